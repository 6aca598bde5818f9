/*
 * Gathers device identifiers and descriptions (device id, subscriber id, Wi-Fi MAC address and
 * model name) through one shared instance, and keeps each value in a field once it has been read.
 * Every getter first returns its field if it is non-empty. Otherwise it queries the platform,
 * stores what it finds, and returns either that value or a fixed fallback text. The fallback is
 * never stored, so a later call queries the platform again. Telephony values are only read when
 * READ_PHONE_STATE is granted. encodeUrl and formatVersion are stateless helpers that hold no
 * state.
 */
package com.android.app.lib.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.app.lib.app.LibApplication;

import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {
	/**
	 * An empty string in any of these fields means the value has not been resolved yet. The
	 * getters below fill them lazily and never reset them.
	 */
	private String imei = "", subscriberId = "", serialNumber = "", osVersion = "",
			brandName = "", macAddress = "", deviceModel = "";
	
	/**
	 * volatile makes a fully constructed instance visible to every thread once the double-checked
	 * block in getInstance publishes it.
	 */
	private static volatile DeviceInfo instance = null;
	
	public static DeviceInfo getInstance() {
	    if (instance == null) {
	        synchronized (DeviceInfo.class) {
	            // The second null check inside the lock stops two threads that both passed the
	            // first check from creating two instances.
	            if (instance == null) {
	                instance = new DeviceInfo();
	            }
	        }
	    }
	    return instance;
	}
	
	private Application application;
	
	private DeviceInfo() {
	  // The application is captured once, at the first getInstance call. LibApplication.instance
	  // must already be set by then, because the getters use this field outside their try blocks.
	  application = LibApplication.instance;
	}
	
	/**
	 * TelephonyManager
	 * @return
	 */
	public String getDeviceId() {
		// A cached non-empty id skips the permission check and the telephony lookup on every later
		// call.
		if (!TextUtils.isEmpty(imei)) return imei;

		TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
		if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				if (telephonyManager != null) {
					// Any exception from the telephony calls is swallowed, and imei stays empty so
					// the fallback is returned.
					imei = telephonyManager.getDeviceId();
				}
				// When the device id is empty or null, the SIM serial number is stored in the same
				// field instead.
				if (telephonyManager != null && TextUtils.isEmpty(imei)) {
					imei = telephonyManager.getSimSerialNumber();
				}
			} catch (Exception e) { }
		}

		// The fallback is returned but not cached, so a call made after the permission is granted
		// can still find a real id.
		if (TextUtils.isEmpty(imei)) {
			return "0000000000000000";
		}
		return imei;
	}

	/**
	 * getSubscriberId
	 * @return
	 */
	public String getSubscriberId() {
		if (!TextUtils.isEmpty(subscriberId)) return subscriberId;

		TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
		if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				// A null manager leaves subscriberId null, which the isEmpty check below treats
				// the same as empty.
				subscriberId = telephonyManager != null ?
						telephonyManager.getSubscriberId() : null;
			} catch (Exception e) { }
		}

		if (TextUtils.isEmpty(subscriberId)) {
			// This is the literal four-letter text, not a null reference. StringUtils.nullToEmpty
			// and defaultIfNullString turn it back into an empty or default value.
			return "null";
		}
		return subscriberId;
	}

	/**
	 * mac addr
	 * @return
	 */
	public String getMacAddress() {
		if (!TextUtils.isEmpty(macAddress)) {
			return macAddress;
		}
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				// Only the interface named wlan0 (ignoring case) is used. All other interfaces are
				// skipped.
				if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}
				byte[] macBytes = networkInterface.getHardwareAddress();
				if (macBytes == null) {
					// If wlan0 reports no hardware address, the loop ends and macAddress stays
					// empty, which leads to the fallback text.
					break;
				}
				StringBuilder builder = new StringBuilder();
				for (byte mac : macBytes) {
					// Each byte becomes two uppercase hex digits plus a colon. For example, bytes
					// 0x0A, 0x1B build "0A:1B:", and the step below trims that to "0A:1B".
					builder.append(String.format("%02X:", mac));
				}

				// This guard keeps deleteCharAt from failing when the hardware address array is
				// empty.
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
				}

				macAddress =  builder.toString();
			}
		} catch (Exception ex) {
		}

		if (TextUtils.isEmpty(macAddress)) {
			return "null";
		}
		return macAddress;
	}

	/**
	 * encode url
	 * @param key
	 * @return
	 */
	public static String encodeUrl(String key) {
	    // Empty or null input gives the literal "null" text rather than an empty parameter.
	    if (TextUtils.isEmpty(key)) return "null";
	    // Surrounding whitespace is trimmed before encoding, so " a b " encodes as "a+b".
	    return URLEncoder.encode(key.trim());
	}
	
/**
 * get device model
 * @return
 */
public String getDeviceModel() {
    if (!TextUtils.isEmpty(deviceModel)) return deviceModel;
    try {
		String manufact = Build.MANUFACTURER;
		String model = Build.MODEL;
		// When the model already begins with the manufacturer name, only the model is shown, so
		// the name does not appear twice.
		if (model.startsWith(manufact)) {
			deviceModel = StringUtils.capitalize(model);
		} else {
			// For example, manufacturer "acme" and model "X1" give "Acme X1".
			deviceModel = StringUtils.capitalize(manufact) + " " + model;
		}
	} catch (Exception e) {
	}
    
    // An empty result here (for example, when the build fields are empty) returns the fallback
    // text without caching it.
    if (TextUtils.isEmpty(deviceModel)) return "null";
    return deviceModel;
}

	/**
	 * app version : apk version name format :V1.0.0
	 * 
	 * @param version version name, "V1.0" is returned when empty
	 * @return
	 */
	public static String formatVersion(String version) {
		// For example, an empty or null version gives "V1.0", "1.2" gives "V1.2", and "v1.2" is
		// returned unchanged because the prefix check ignores case.
		if (TextUtils.isEmpty(version)) {
			return "V1.0";
		}

		if (!version.toUpperCase().startsWith("V")) {
			return "V" + version;
		}
		
		return version;
	}

}
