/*
 * Reports free and total byte counts for the data partition, the download cache partition and
 * external storage. Each count comes from a StatFs snapshot taken on every call, computed as block
 * size times block count. External queries first check that external storage is mounted, and
 * return -1 when it is not. hasEnoughSpace builds on getExternalFreeSpace, and formatSize turns
 * byte counts into short text with a unit.
 */
package com.android.app.lib.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class StorageUtils {
	/** get unused size of download cache folder **/
	public static long getDownloadCacheFreeSpace() {
		StatFs stat = new StatFs(Environment.getDownloadCacheDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		// Both values are long, so the product does not overflow for realistic partition sizes.
		return availableBlocks * blockSize;
	}
	
	/** get unused size of data folder **/
	public static long getDataFreeSpace() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		return availableBlocks * blockSize;
	}
	
	/** 可用于存储数据的存储空间大小 **/
	public static long getAvailableStorageSize(Context context) {
		long availableSize = -1;
		
		// Without mounted external storage, the result falls back to free space on the data
		// partition rather than -1.
		if (isExternalStorageMounted()) {
			String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			StatFs stat = new StatFs(rootPath);
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			
			availableSize = availableBlocks * blockSize;
		} else {
			availableSize = getDataFreeSpace();
		}
		
		return availableSize;
	}
	
	/** 判断SD卡是否挂载 **/
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Only the plain mounted state counts. A read-only mount returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		
		return false;
	}
	
	/** 获取data可用存储空间 **/
	public static long getDataAvailableBytes() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		return blockSize * availableBlocks;
	}
	
	/** 获取data的总空间 **/
	public static long getDataTotalSpace() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		
		return blockSize * totalBlocks;
	}

	/** 获取外部存储的空闲空间 **/
	public static long getExternalFreeSpace() {
		if (!isExternalStorageMounted()) {
			// -1 marks "not mounted" and is never a real size. Callers must check for it before
			// doing arithmetic.
			return -1;
		}
		
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		return blockSize * availableBlocks;
	}

	/** 获取外部存储的总空间 **/
	public static long getExternalTotalSpace() {
		if (!isExternalStorageMounted()) {
			return -1;
		}
		
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();

		return blockSize * totalBlocks;
	}
	
	/** 格式化大小显示 **/
	public static String formatSize(long size) {
		// Zero and negative sizes, including the -1 "not mounted" marker, are shown as "0".
		if (size <= 0) {
			return "0";
		}
		
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// The unit index is floor(log base 1024 of size). For example, 1536 gives 1.06, truncated
		// to 1 (KB), and 1023 gives 0 (B).
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		// Continuing the example, 1536 / 1024 = 1.5, which formats as "1.50KB", and 1023 formats
		// as "1,023.00B".
		String sizeStr = new DecimalFormat("#,##0.00").format(size / Math.pow(1024, digitGroups)) + units[digitGroups];
		return sizeStr;
	}
	
	/** 验证存储空间是否足够 **/
	public static boolean hasEnoughSpace(long miniSize) {
		long externalFreeSpace = getExternalFreeSpace();
		// Free space must be positive and strictly larger than the requested size. An unmounted
		// external store always answers false.
		if (externalFreeSpace > 0 && miniSize < externalFreeSpace) {
			return true;
		}
		
		return false;
	}
	
}
