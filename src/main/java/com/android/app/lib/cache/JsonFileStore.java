/*
 * Loads one bean from a JSON file under the app files directory when a subclass is constructed,
 * and writes it back on save. The constructor runs the subclass hooks in a fixed order:
 * getBeanType and getFileName, then transformContent on the raw text, then parsing, then onLoaded.
 * These hooks run before the subclass's own field initializers, so they must not depend on
 * subclass fields.
 */
package com.android.app.lib.cache;

import com.android.app.lib.app.LibApplication;
import com.android.app.lib.model.legacy.LegacyOption;
import com.android.app.lib.util.FileUtils;
import com.android.app.lib.util.JsonParser;
import com.app.android.callback.ListenerRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

/**
 * Bean stored as JSON in a file under the app files dir.
 */
@SuppressWarnings( "ResultOfMethodCallIgnored" )
public abstract
class JsonFileStore< Bean extends LegacyOption, T >
            extends ListenerRegistry< T > {
    protected File file;

    protected Bean bean;

    protected Type beanType;

    protected JsonFileStore() {
        beanType = getBeanType();
        file = new File( LibApplication.instance.getFilesDir(),
                        getFileName() );

        final File parentFile = file.getParentFile();

        // Missing parent folders are created, so a file name that contains subfolders can be
        // written by save.
        if( !(parentFile.exists()) ) {
            parentFile.mkdirs();
        }

        String     stored = FileUtils.readFileText( file );

        stored = transformContent( stored );

        this.bean = (Bean) JsonParser.parseValue( stored, beanType );
        onLoaded();
    }

    protected String transformContent( String content ) {
        return content;
    }

    protected void onLoaded() {

    }

    protected abstract Class getBeanType();

    protected abstract String getFileName();

    protected void save() {
        // The bean is serialized with the same beanType used for parsing, so a reload yields the
        // same type.
        final String json = JsonParser.toJson( bean, beanType );
        try {
            FileOutputStream fos = new FileOutputStream( file );
            fos.write( json.getBytes() );
            fos.flush();
            fos.close();
        } catch( Exception ignore ) {
        }
    }

    public Bean getBean() {
        return bean;
    }
}
