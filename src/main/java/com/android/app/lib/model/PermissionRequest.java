/*
 * Describes one permission prompt: a localized title and description, a list of Android permission
 * names, and flags for special-access kinds that carry no permission names. The static factories
 * fill each kind from string resources of LibApplication.instance, so they need the application to
 * be initialized first. Instances travel as a Parcelable. callback and enabled are not parceled
 * and come back at their defaults, null and false.
 */
package com.android.app.lib.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.app.lib.R;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.os.BuildProperties;
import com.android.app.lib.binding.PermissionItemBinder;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest implements Parcelable {
	public String title;
	public String description;
	/**
	 * Starts empty, not null; the notice, floating, background and vibrate factories leave it
	 * empty, so a flag alone identifies those kinds.
	 */
	public List<String> permissions = new ArrayList<>();
	public PermissionItemBinder callback;

	public boolean floating;
	public boolean notice;
	public boolean enabled;
	public boolean background;
	// set when all-files access is requested instead of read/write storage
	public boolean manageStorage;

	public PermissionRequest() {
	}

	/**
	 * Must match writeToParcel field for field: permissions, title, description, then floating,
	 * background, notice and manageStorage as bytes. background comes before notice here, unlike
	 * the order the fields are declared in.
	 */
	protected PermissionRequest(Parcel in) {
		this.permissions = in.createStringArrayList();
		this.title = in.readString();
		this.description = in.readString();
		this.floating = in.readByte() != 0;
		this.background = in.readByte() != 0;
		this.notice = in.readByte() != 0;
		this.manageStorage = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.permissions);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeByte((byte) (this.floating ? 1 : 0));
		dest.writeByte((byte) (this.background ? 1 : 0));
		dest.writeByte((byte) (this.notice ? 1 : 0));
		dest.writeByte((byte) (this.manageStorage ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PermissionRequest> CREATOR = new Parcelable.Creator<PermissionRequest>() {
		public PermissionRequest createFromParcel(Parcel source) {
			return new PermissionRequest(source);
		}

		public PermissionRequest[] newArray(int size) {
			return new PermissionRequest[size];
		}
	};

	public static PermissionRequest forStorage() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_storage_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_storage_desc);
		// Both conditions must hold. For example, targetSdkVersion 29 on an Android 11 device
		// fails the first check and still gets the read/write pair. Otherwise the outcome depends
		// on what BuildProperties reports for the device.
		if (LibApplication.instance.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
				&& BuildProperties.isAndroid11OrLater()) {
			request.manageStorage = true;
			// MANAGE_EXTERNAL_STORAGE cannot be granted through the normal runtime permission
			// dialog; manageStorage marks this case for whoever handles the request.
			request.permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
		} else {
			request.permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
			request.permissions.add("android.permission.READ_EXTERNAL_STORAGE");
		}
		return request;
	}

	public static PermissionRequest forAudio() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_audio_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_audio_desc);
		request.permissions.add("android.permission.RECORD_AUDIO");
		return request;
	}

	public static PermissionRequest forCamera() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_camera_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_camera_desc);
		request.permissions.add("android.permission.CAMERA");
		return request;
	}

	public static PermissionRequest forNotice() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_notice_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_notice_desc);
		// Only the flag is set, so a handler detects this kind by notice rather than by a
		// permission name.
		request.notice = true;
		return request;
	}

	public static PermissionRequest forFloating() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_floating_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_floating_desc);
		request.floating = true;
		return request;
	}

	public static PermissionRequest forBackground() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_background_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_background_desc);
		request.background = true;
		return request;
	}

	public static PermissionRequest forVibrate() {
		PermissionRequest request = new PermissionRequest();
		request.title = LibApplication.instance.getResources().getString(R.string.permission_vibrate_title);
		request.description = LibApplication.instance.getResources().getString(R.string.permission_vibrate_desc);
		// Sets notice, the same flag as forNotice, so the two requests differ only in title and
		// description.
		request.notice = true;
		return request;
	}
}
