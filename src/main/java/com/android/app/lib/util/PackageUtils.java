/*
 * Resolves application metadata through the PackageManager of LibApplication.instance. It looks
 * up installed packages by name or reads an archive file by path, and loads an icon or label from
 * a PackageInfo. Every lookup catches its exceptions and answers with null, false or the package
 * name instead of throwing.
 */
package com.android.app.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.android.app.lib.app.LibApplication;

public class PackageUtils {
	/**
	 * get app icon
	 * 
	 * @param info
	 * @return
	 */
	public static Drawable getAppIcon(PackageInfo info) {
		try {
			// Any failure, including a null applicationInfo, is caught and gives null.
			PackageManager pm = LibApplication.instance.getPackageManager();
			Drawable icon = info.applicationInfo.loadIcon(pm);
			
			if (icon != null) {
				return icon;
			}
			
			// The logo is tried only when no icon loads. Null is returned only when neither is
			// available.
			Drawable logo = info.applicationInfo.loadLogo(pm);
			
			if (logo != null) {
				return logo;
			}
		} catch (Exception e) {
			return null;
		}
		
		return null;
	}
	
	/**
	 * get app name
	 * 
	 * @param info
	 * @return
	 */
	public static String getAppName(PackageInfo info) {
		try {
			PackageManager pm = LibApplication.instance.getPackageManager();
			CharSequence seq = info.applicationInfo.loadLabel(pm);
			
			// If loading the label throws, the package name from the same PackageInfo is returned
			// instead.
			return seq.toString();
		} catch (Exception e) {
		}
		
		return info.packageName;
	}
	
	/**
	 * get installed packageinfo
	 * 
	 * @param packageName
	 * @return
	 */
	public static PackageInfo getInstalledPackageInfo(String packageName) {
		try {
			PackageManager pm = LibApplication.instance.getPackageManager();
			// The flags are 0, so only the basic fields are filled. Unknown names throw, which is
			// turned into null.
			PackageInfo info = pm.getPackageInfo(packageName,  0);
			
			return info;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * get uninstalled packageinfo
	 * 
	 * @param packFilePath
	 * @return
	 */
	public static PackageInfo getArchivePackageInfo(String packFilePath) {
		try {
			PackageManager pm = LibApplication.instance.getPackageManager();
			// This reads an archive file that has not been installed. A path that cannot be parsed
			// gives null.
			PackageInfo info = pm.getPackageArchiveInfo(packFilePath, 0);
			
			return info;
		} catch (Exception e) { }
		
		return null;
	}

	/**
	 * check to see if app installed
	 * 
	 * @param context
	 * @param pkName
	 * @return
	 */
	public static boolean isInstalled(Context context, String pkName) {
		try {
			// The returned info is discarded. Success alone means installed, and the exception
			// thrown for an unknown name yields false.
			context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES);

			return true;
		} catch (Exception e) {
		}

		return false;
	}

}
