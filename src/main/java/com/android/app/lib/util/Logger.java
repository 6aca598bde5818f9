/*
 * Wraps android.util.Log behind the compile-time ENABLED switch and the default TAG. Tags and
 * messages are converted with String.valueOf, so nulls print as "null". Besides logcat output, it
 * dumps Bundles and object fields, logs the current stack, and appends timestamped entries to a
 * log file on external storage. The file's stream is opened lazily once and kept open for every
 * later write.
 */
package com.android.app.lib.util;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;

/**
 * <p>
 * <b>日志工具</b>
 *
 * Logger 的日志输出宏开关 ENABLED 只对简单的日志有效，如果在程序中有复杂的运算操作之后再输出日志
 * ，那么不论 ENABLED 是不是 true，都会有性能的损耗
 */

public final class Logger {

    /* 默认日志输出开关 */
    public static final boolean ENABLED = true;
    /* 默认日志的 TAG */
    public static final String TAG = "GamePluginLog";

    /**
     * Opened in append mode on first use and not closed anywhere in this class, so entries from
     * all calls go into one file.
     */
    private static FileOutputStream logStream = null;

    private Logger() {
    }

    public static final void setDebugEnabled(boolean on) {
    }

    public static final void verbose(Object message) {
        verbose(TAG, message);
    }

    public static final void verbose(Object tag, Object message) {
        try {
            if (ENABLED) {
                // The try block stops a failing log call from reaching the caller; the exception
                // is only printed.
                Log.v(String.valueOf(tag), String.valueOf(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void info(Object message) {
        // With two arguments this resolves to the varargs overload, so TAG becomes the first piece
        // of the logged message.
        info(TAG, message);
    }

    public static final void info(Object... logContents) {
        StringBuffer sb = new StringBuffer();
        for (Object content : logContents) {
            sb.append(String.valueOf(content));
            // The separator follows every piece, including the last: info("a", 1) logs "a , 1 , ".
            sb.append(" , ");
        }
        if (ENABLED) {
            Log.i(TAG, sb.toString());
        }
    }

    public static final void logCurrentStack() {
        logStackTrace(TAG);
    }

    public static final void logStackTrace(String tag) {
        if (!ENABLED) {
            return;
        }
        // A fresh Throwable captures the current stack. Its first element is logStackTrace itself,
        // followed by its callers, each logged as method_class.
        Throwable ex = new Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();
        for (int i = 0; i < stackElements.length; i++) {
            Log.i(tag, stackElements[i].getMethodName() + "_" + stackElements[i].getClassName());
        }
    }

    public static final void debug(Object message) {
        debug(TAG, message);
    }

    public static final void debug(Object tag, Object message) {
        try {
            if (ENABLED) {
                Log.d(String.valueOf(tag), String.valueOf(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void error(Object message) {
        error(TAG, message);
    }

    public static final void error(Object tag, Object message) {
        error(tag, message, null);
    }

    public static final void error(Object tag, Object message, Throwable tr) {
        try {
            if (ENABLED) {
                // tr may be null, in which case only the message is logged.
                Log.e(String.valueOf(tag), String.valueOf(message), tr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void warn(Object message) {
        warn(TAG, message);
    }

    public static final void warn(Object tag, Object message) {
        warn(tag, message, null);
    }

    public static final void warn(Object tag, Object message, Throwable tr) {
        try {
            if (ENABLED) {
                Log.w(String.valueOf(tag), String.valueOf(message), tr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String bundleToString(Bundle bundle) {
        if (null == bundle)
            return "bundle == null";

        StringBuilder sb = new StringBuilder();
        try {
            // Any exception while reading keys stops the loop and returns what was built so far.
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                sb.append(key).append(" >>>>> ");
                sb.append(bundle.get(key));
                sb.append("\n");
            }
        } catch (Exception e) {

        }

        return sb.toString();
    }

    public static String objectFieldsToString(Object o) {
        if (null == o)
            return "o == null";

        StringBuffer sBuffer = new StringBuffer();
        try {
            Class<?> clazz = o.getClass();
            // Only fields declared by the runtime class itself are listed, static ones included;
            // inherited fields are not.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Object value = field.get(o);
                if (value != null && value.getClass().isArray()) {
                    value = Arrays.asList(value);
                }
                sBuffer.append(field.getName()).append(":").append(value)
                        .append("\n");
            }
        } catch (Exception e) {

        }
        return sBuffer.toString();
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * 保存到文件
     *
     * @param msg 日志内容
     */
    public static void writeToLogFile(String msg) {
        try {
            if (logStream == null) {
                synchronized (Logger.class) {
                    if (logStream == null) {
                        // Appends to virtual.log at the root of external storage.
                        logStream = new FileOutputStream(new File(
                                Environment.getExternalStorageDirectory(),
                                "virtual.log"), true);
                    }
                }
            }
            // Each entry is a timestamp line followed by the message, each ending in a newline,
            // and is flushed at once. getBytes uses the platform default charset.
            String data = formatTimestamp(System.currentTimeMillis()) +
                    ":====================================================";
            logStream.write(data.getBytes());
            logStream.write("\n".getBytes());
            logStream.write(msg.getBytes());
            logStream.write("\n".getBytes());
            logStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取日期格式
     *
     * @return 日期格式化
     */
    public static String formatTimestamp(Long timestamp) {
        Long millis = timestamp;
        // Values below 10000000000 are taken as seconds and scaled to milliseconds, so 1500
        // becomes 1500000; larger values are used as milliseconds. Formatting uses the default
        // time zone.
        if (timestamp < 10000000000L) {
            millis = timestamp * 1000;
        }
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date(millis));
    }
}
