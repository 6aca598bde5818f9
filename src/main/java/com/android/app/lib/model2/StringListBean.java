/*
 * Parcelable pair of a string list and an int count, written and read in that order. count is
 * stored as given rather than taken from items, so the two can differ. A null list reads back as
 * null.
 */
package com.android.app.lib.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public
class StringListBean implements Parcelable {

    public List< String > items;

    public int count;

    public StringListBean() {
    }

    protected StringListBean( Parcel in ) {
        items = in.createStringArrayList();
        count = in.readInt();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeStringList( items );
        dest.writeInt( count );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator< StringListBean > CREATOR = new Creator< StringListBean >() {
        @Override
        public StringListBean createFromParcel( Parcel in ) {
            return new StringListBean( in );
        }

        @Override
        public StringListBean[] newArray( int size ) {
            return new StringListBean[size];
        }
    };
}
