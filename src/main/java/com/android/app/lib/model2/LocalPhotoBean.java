/*
 * Describes a local photo entry by URI string, file path, type and checked state, plus a view
 * reference that JSON serialization skips. Only three fields survive parcelling, so filePath,
 * pictureIcon and the inherited kind are absent after a round trip. type holds TYPE_PHOTO or
 * TYPE_ADD.
 */
package com.android.app.lib.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.app.lib.model.Option;

public
class LocalPhotoBean extends Option implements Parcelable {

    public static final int TYPE_PHOTO = 0;

    public static final int TYPE_ADD = 1;

    public String       uriStr;

    public int          type;

    public boolean      checked;

    public String       filePath;

    /**
     * This is a live view reference; fastjson excludes it, and it is not parcelled either.
     */
    @JSONField(serialize = false)
    public View pictureIcon;

    @Override
    public boolean equals( Object obj ) {
        // A String argument is compared with uriStr, so bean.equals("abc") is true when uriStr is
        // "abc". uriStr must be non-null for this branch. Any other argument uses Option's
        // equality.
        if (obj instanceof String) {
            return uriStr.equals( obj.toString() );
        }
        return super.equals( obj );
    }

    @Override
    public String toString() {
        // kind is inherited from Option and is labelled viewType in the output.
        return "LocalPhotoBean{"
            + "viewType='" + kind + '\''
            + "uriStr='" + uriStr + '\''
            + ", type=" + type
            + ", checked=" + checked
            + ", filePath='" + filePath + '\''
            + ", mPictureLocalIcon=" + pictureIcon
            + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only uriStr, type and checked are parcelled
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( this.uriStr );
        dest.writeInt( this.type );
        // checked is written as 1 or 0 and read back below by comparing with 1.
        dest.writeInt( this.checked ? 1 : 0 );
    }

    public static final Creator< LocalPhotoBean > CREATOR = new Creator< LocalPhotoBean >() {
        @Override
        public LocalPhotoBean createFromParcel( Parcel source ) {
            // Fields missing from the parcel keep their defaults: filePath and pictureIcon are
            // null.
            LocalPhotoBean lb = new LocalPhotoBean();
            lb.uriStr = source.readString();
            lb.type = source.readInt();
            lb.checked = source.readInt() == 1;
            return lb;
        }

        @Override
        public LocalPhotoBean[] newArray( int size ) {
            return new LocalPhotoBean[size];
        }
    };
}
