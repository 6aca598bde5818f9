package reflect.libcore;

import reflect.core.ClassFinder;

@SuppressWarnings("unused")
public class OsReflect {

    public static final Class osClass = ClassFinder.find("libcore.io.Os");

}
