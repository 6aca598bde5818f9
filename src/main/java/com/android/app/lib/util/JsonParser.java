/*
 * Wraps fastjson parsing and serialization so callers get a value, an empty list or a fresh
 * instance instead of an exception. Loading the class ORs three null-handling features into
 * fastjson's global default generate features. These then apply to every JSON.toJSONString call in
 * the process, including toJson here.
 */
package com.android.app.lib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <b>JSON 解析</b>
 *
 */

public class JsonParser {
    static {
        // With these features, null strings, lists and numbers are written as "", [] and 0 instead
        // of null.
        int mask = SerializerFeature.WriteNullStringAsEmpty.getMask();
        JSON.DEFAULT_GENERATE_FEATURE |= mask;
        int mask1 = SerializerFeature.WriteNullListAsEmpty.getMask();
        JSON.DEFAULT_GENERATE_FEATURE |= mask1;
        int mask2 = SerializerFeature.WriteNullNumberAsZero.getMask();
        JSON.DEFAULT_GENERATE_FEATURE |= mask2;
    }

    public static <T> List<T> parseArray(String json, Class clazz) {
        List<T> value = null;
        try {
            // A null input becomes an empty string; if parsing throws or yields null, an empty
            // ArrayList is returned.
            value = JSON.parseArray((null == json) ? "" : json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == value) {
            value = new ArrayList<T>();
        }
        return value;
    }

    public static <T> T parseValue(String json, Type type) {
        T value = null;
        try {
            if (null == json) {
                json = "";
            }
            // Known scalar types bypass fastjson and use the wrapper valueOf methods, so "42" with
            // Integer.class gives 42. A null json becomes "", which makes the numeric parsers
            // throw, so null is returned. Boolean.valueOf returns false for "" and for any text
            // other than "true", ignoring case.
            if (type == String.class) {
                return (T) json;
            } else if (type == int.class || type == Integer.class) {
                return (T) Integer.valueOf(json);
            } else if (type == boolean.class || type == Boolean.class) {
                return (T) Boolean.valueOf(json);
            } else if (type == long.class || type == Long.class) {
                return (T) Long.valueOf(json);
            } else if (type == short.class || type == Short.class) {
                return (T) Short.valueOf(json);
            } else if (type == double.class || type == Double.class) {
                return (T) Double.valueOf(json);
            } else if (type == float.class || type == Float.class) {
                return (T) Float.valueOf(json);
            } else {
                value = JSON.parseObject(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static <T> T parseOrCreate(String json, Type type) {
        T t = null;
        try {
            String source = (null == json) ? "" : json;
            t = JSON.parseObject(source, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == t) {
            try {
                // The fallback needs type to be a Class with an accessible no-arg constructor; if
                // type is no Class or construction fails, the result stays null.
                t = (T) ((Class<?>) type).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException | ClassCastException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public static String toJson(Object object, Type type) {
        return JSON.toJSONString(object);
    }

    /**
     * Returns t cast to T when it is non-null. Otherwise it returns a new instance from clazz's
     * no-arg constructor, or null if that fails.
     */
    public static <T> T newInstanceIfNull(Class<T> clazz, Object t) {
        if (null == t) {
            try {
                t = (T) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (T) t;
    }

}//end class
