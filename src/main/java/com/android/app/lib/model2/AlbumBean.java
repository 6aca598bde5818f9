/*
 * Parcelable holder of a name and a list of PermissionRequest items. The parcel constructor reads
 * the fields in the order writeToParcel writes them: name, then the typed list. Adding a field
 * requires the same change on both sides. A null list is read back as null.
 */
package com.android.app.lib.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.app.lib.model.PermissionRequest;

import java.util.List;

public class AlbumBean implements Parcelable {


    public String name;

    public List< PermissionRequest > folders;

    public AlbumBean() {
    }

    protected AlbumBean( Parcel in ) {
        name = in.readString();
        folders = in.createTypedArrayList( PermissionRequest.CREATOR );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( name );
        dest.writeTypedList( folders );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator< AlbumBean > CREATOR = new Creator< AlbumBean >() {
        @Override
        public AlbumBean createFromParcel( Parcel in ) {
            return new AlbumBean( in );
        }

        @Override
        public AlbumBean[] newArray( int size ) {
            return new AlbumBean[size];
        }
    };
}
