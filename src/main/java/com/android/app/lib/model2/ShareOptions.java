/*
 * Parcelable set of display and link fields: two flags, two strings and two URIs. The parcel
 * constructor reads exactly the order writeToParcel writes: enabled, label, visible, description,
 * iconUri, targetUri. Changing either side requires the same change on the other.
 */
package com.android.app.lib.model2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public
class ShareOptions implements Parcelable {

    public boolean  enabled;

    public String  label;

    public boolean visible;

    public String  description;

    public Uri     iconUri;

    public Uri     targetUri;

    public ShareOptions() {
    }

    protected ShareOptions( Parcel parcel ) {
        // Booleans are written as single bytes with 1 for true, and any nonzero byte reads back as
        // true.
        enabled = parcel.readByte() != 0;
        label = parcel.readString();
        visible = parcel.readByte() != 0;
        description = parcel.readString();
        // Uri's class loader is passed so the Uri can be recreated. A null Uri written by
        // writeParcelable reads back as null.
        iconUri = parcel.readParcelable( Uri.class.getClassLoader() );
        targetUri = parcel.readParcelable( Uri.class.getClassLoader() );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeByte( (byte) (enabled ? 1 : 0) );
        dest.writeString( label );
        dest.writeByte( (byte) (visible ? 1 : 0) );
        dest.writeString( description );
        dest.writeParcelable( iconUri, flags );
        dest.writeParcelable( targetUri, flags );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareOptions> CREATOR = new Creator<ShareOptions>() {
        @Override
        public ShareOptions createFromParcel( Parcel in ) {
            return new ShareOptions( in );
        }

        @Override
        public ShareOptions[] newArray( int size ) {
            return new ShareOptions[size];
        }
    };
}
