/*
 * Formats timestamps in milliseconds as fixed-pattern dates, relative "time ago" text, weekday
 * names and durations. Instances come from getInstance, which holds a Calendar used by getWeekDay,
 * and weekDayNames, which stays null until init loads it from resources. Relative formatters
 * compare against the current clock and fall back to formatDate or formatMonthDay for older dates.
 * A new SimpleDateFormat is built on every call and uses the default time zone.
 */
package com.android.app.lib.util;

import android.app.Application;

import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.app.android.callback.ListenerRegistry;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 该类用于Android应用程序中时间格式获取等的一个类。
 * 
 */
public class DateFormatter<T> extends ListenerRegistry<T> {
	public final static long SECOND_MILLIS = 1000;
	public final static long MINUTE_MILLIS = SECOND_MILLIS * 60;
	public final static long HOUR_MILLIS = MINUTE_MILLIS * 60;
	/**
	 * One day is taken as exactly 24 hours, with no adjustment for daylight saving changes.
	 */
	public final static long DAY_MILLIS = HOUR_MILLIS * 24;

	protected Application application = null;

	private Calendar calendar;
	private String[] weekDayNames;
	
	protected DateFormatter() {
		calendar = Calendar.getInstance();
		weekDayNames = null;
	}
	
	private static volatile DateFormatter instance = null;
	public static DateFormatter getInstance() {
	    if (instance == null) {
	        synchronized (DateFormatter.class) {
	            if (instance == null) {
	                instance = new DateFormatter();
	                instance.init(LibApplication.instance);
	            }
	        }
	    }
	    
	    return instance;
	}
	
	private void init(Application application) {
		this.application = application;
		// The array is indexed by Calendar.DAY_OF_WEEK minus one, so it must hold the names
		// starting from Sunday.
		weekDayNames = application.getResources().getStringArray(AppResources.array.day_of_week);
	}

	/**
	 * 获取 yyyy-MM-dd HH:mm:ss格式的 String.
	 * @param date
	 * @return
	 */
	public String formatDateTime(Long date) {
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date(date));
	}
	
	/**
	 * 获取 yyyy-MM-dd HH:mm格式的 String.
	 * @param date
	 * @return
	 */
	public String formatDateTimeShort(long date) {
		Date valueDate = new Date(date);
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("yyyy-MM-dd HH:mm");
		return df.format(valueDate);
	}

	/**日期格式可以改*/
	public String formatDate(Long date) {
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("yyyy-MM-dd");
		return df.format(new Date(date));
	}

	/**日期格式可以改*/
	public String formatMonthDay(Long date) {
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("MM-dd");
		return df.format(new Date(date));
	}

	/**日期格式可以改*/
	public String formatHourMinute(Long date) {
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("HH-mm");
		return df.format(new Date(date));
	}
	
	/**格式化为每周名称*/
	public String getWeekDay(long date) {
		calendar.setTimeInMillis(date);
		// Sunday (DAY_OF_WEEK 1) maps to index 0, and Saturday (7) maps to index 6. The single
		// Calendar on the instance is reused on every call.
		return weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**yyyy-MM-dd，yyyy-MM-dd*/
	public String formatRelativeTime(Long date) {
		// A date in the future gives a negative difference and falls into the first branch.
		long ts = System.currentTimeMillis() - date;
		
		if (ts < MINUTE_MILLIS) {
			return "刚刚";
		} else if (ts < HOUR_MILLIS) {
			// Minutes are truncated. For example, a difference of 150000 ms gives 2.
			return String.format("%d分钟前", ts / MINUTE_MILLIS);
		} else if (ts < DAY_MILLIS) {
			return String.format("%d小时前", ts / HOUR_MILLIS);
		}

		Date dString = new Date(date);
		Date nowDate = new Date(System.currentTimeMillis());
		// The year difference uses calendar years, so a date from late last year shows the full
		// year even when it is only a day old.
		if (nowDate.getYear() > dString.getYear()) {
			return formatDate(date);
		}

		return formatMonthDay(date);
	}

	/**yyyy-MM-dd，yyyy-MM-dd*/
	public String formatRelativeTimeWithYesterday(Long date) {
		long currTimestamp = System.currentTimeMillis();
		long ts = currTimestamp - date;
		
		if (ts < MINUTE_MILLIS) {
			return "刚刚";
		} else if (ts < HOUR_MILLIS) {
			return String.format("%d分钟前", ts / MINUTE_MILLIS);
		}

		// The local day boundary: the current time is moved into the default zone by its raw
		// offset, cut to the day and moved back. Daylight saving is not part of that offset.
		long midnight = (currTimestamp + TimeZone.getDefault().getRawOffset()) / DAY_MILLIS * DAY_MILLIS - TimeZone.getDefault().getRawOffset();
		// Dates at or after the boundary get an hour count. Dates less than a day before it get
		// the yesterday text, and older dates fall through to full or month-day formatting.
		if (midnight > date) {
			if (midnight - date < DAY_MILLIS) {
				return "昨天";
			}
		} else {
			return String.format("%d小时前", ts / HOUR_MILLIS);
		}
		
		Date dString = new Date(date);
		Date nowDate = new Date(System.currentTimeMillis());
		if (nowDate.getYear() > dString.getYear()) {
			return formatDate(date);
		}

		return formatMonthDay(date);
	}

	/**yyyy-MM-dd，yyyy-MM-dd*/
	public String formatDateSmart(long date) {
		Date dString = new Date(date);
		Date nowDate = new Date(System.currentTimeMillis());

		if (nowDate.getYear() > dString.getYear()) {
			return formatDate(date);
		}

		return formatMonthDay(date);
	}

	/**小时 分钟 秒 00:00:00*/
	public static String formatDuration(long seconds, boolean formatHour) {
		// For example, 3661 seconds gives "01:01:01" and 125 gives "02:05". Exactly 3600 seconds
		// without formatHour gives "60:00".
		if (formatHour || seconds > 3600L) {
			return String.format("%02d:%02d:%02d", seconds / 3600L,
					(seconds / 60L) % 60, seconds % 60);
		} else {
			return String.format("%02d:%02d", seconds / 60L, seconds % 60);
		}
	}
	
	/**格式化为8月30日开测*/
	public static String formatOpenTestDate(long ts) {
		Date date = new Date(ts);
		// getMonth is zero-based, so 1 is added. getDate is already the day of the month.
		return String.format("%s月%s日开测", date.getMonth() + 1, date.getDate());
	}
	
	/**格式化为8月30日截止测试*/
	public static String formatDeadlineDate(long ts) {
		Date date = new Date(ts);
		return String.format("%s月%s日截止测试", date.getMonth() + 1, date.getDate());
	}

	/**日期格式可以改*/
	public String formatChineseDate(long date) {
		SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("yyyy年MM月dd日");
		return df.format(new Date(date));
	}

	/**yyyyMMdd，8位*/
	public static String formatCompactDate(Long date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyMMdd", Locale.ENGLISH);
		return format.format(new Date(date));
	}

}
