/*
 * Launch settings for a library activity, carried between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order.
 * activityClass is not parceled, so it is null after unparceling until getComponentName fills it
 * in. getComponentName picks one of six host activity classes from transparent, fullScreen and
 * orientation, and builds a ComponentName against the context of LibApplication.instance.
 */
package com.android.app.lib.model;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.app.lib.activity.BaseActivity;
import com.android.app.lib.activity.BaseFullScreenActivity;
import com.android.app.lib.activity.BaseFullScreenLandScapeActivity;
import com.android.app.lib.activity.BaseLandSpaceActivity;
import com.android.app.lib.activity.TransparentActivity;
import com.android.app.lib.activity.TransparentLandSpaceActivity;
import com.android.app.lib.app.LibApplication;

public class ActivityConfig implements Parcelable {
	public String tag;

	public boolean showBackButton = true;
	public boolean showTitleBar = true;
	public boolean showStatusBar = true;

	/**
	 * 1 is portrait; any other value, such as 0 or 2, counts as landscape in isLandscape.
	 */
	public int orientation = 1;
	public boolean transparent;
	public boolean fullScreen;
	public boolean fullyTransparent = false;

	/**
	 * Never parceled, and overwritten by every getComponentName call.
	 */
	public Class<?> activityClass = null;

	public String action;
	public IBinder token;
	public int requestCode;
	public String data;
	public long delay;
	public Parcelable extra;
	public int flags;
	public String category;
	public boolean finishOnResult;

	public ActivityConfig() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes; a new field has to go at the same
	 * position in both methods.
	 */
	protected ActivityConfig(Parcel in) {
		this.tag = in.readString();
		this.showBackButton = in.readByte() != 0;
		this.showTitleBar = in.readByte() != 0;
		this.showStatusBar = in.readByte() != 0;

		this.orientation = in.readInt();
		this.transparent = in.readByte() != 0;
		this.fullScreen = in.readByte() != 0;
		this.fullyTransparent = in.readByte() != 0;

		this.action = in.readString();
		this.token = in.readStrongBinder();
		this.requestCode = in.readInt();
		this.data = in.readString();
		this.delay = in.readLong();
		// The class of extra must be loadable through the class loader of ActivityConfig, or
		// unparceling fails.
		this.extra = in.readParcelable(ActivityConfig.class.getClassLoader());
		this.flags = in.readInt();
		this.category = in.readString();
		this.finishOnResult = in.readByte() != 0;

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tag);
		dest.writeByte((byte) (this.showBackButton ? 1 : 0));
		dest.writeByte((byte) (this.showTitleBar ? 1 : 0));
		dest.writeByte((byte) (this.showStatusBar ? 1 : 0));
		dest.writeInt(this.orientation);
		dest.writeByte((byte) (this.transparent ? 1 : 0));
		dest.writeByte((byte) (this.fullScreen ? 1 : 0));
		dest.writeByte((byte) (this.fullyTransparent ? 1 : 0));
		dest.writeString(this.action);
		dest.writeStrongBinder(this.token);
		dest.writeInt(this.requestCode);
		dest.writeString(this.data);
		dest.writeLong(this.delay);
		// The incoming write flags pass through unchanged to the nested parcelable.
		dest.writeParcelable(this.extra, flags);
		dest.writeInt(this.flags);
		dest.writeString(this.category);
		dest.writeByte((byte) (this.finishOnResult ? 1 : 0));

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ActivityConfig> CREATOR = new Parcelable.Creator<ActivityConfig>() {
		public ActivityConfig createFromParcel(Parcel source) {
			return new ActivityConfig(source);
		}

		public ActivityConfig[] newArray(int size) {
			return new ActivityConfig[size];
		}
	};

	public boolean isLandscape() {
		return 1 != orientation;
	}

	public boolean hasActivityClass() {
		return activityClass != null;
	}

	/**
	 * transparent wins over fullScreen: transparent=true, fullScreen=true, orientation=2 gives
	 * TransparentLandSpaceActivity. fullyTransparent plays no part. Afterwards hasActivityClass
	 * returns true, and LibApplication.instance must already be set.
	 */
	public ComponentName getComponentName() {
		if (transparent) {
			if (isLandscape()) {
				activityClass = TransparentLandSpaceActivity.class;
			} else {
				activityClass = TransparentActivity.class;
			}
		} else if (fullScreen) {
			if (isLandscape()) {
				activityClass = BaseFullScreenLandScapeActivity.class;
			} else {
				activityClass = BaseFullScreenActivity.class;
			}
		} else {
			if (isLandscape()) {
				activityClass = BaseLandSpaceActivity.class;
			} else {
				activityClass = BaseActivity.class;
			}
		}
		return new ComponentName(LibApplication.instance.getAppContext(), activityClass);
	}
}
