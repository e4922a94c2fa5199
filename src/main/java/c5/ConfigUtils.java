package c5;

import android.content.Context;

import java.util.Map;

/** Reads the app's BuildConfig values and numbers out of the parsed config. */
public final class ConfigUtils {
    /** The BuildConfig field of the context's package with that name, or null when there is none. */
    public static Object getValue(Context context, String name) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig").getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The number at path in the nested maps; a missing or non-numeric value throws a RuntimeException. */
    public static int getInt(Map map, String[] path) {
        Object value = map;
        for (String key : path) {
            value = ((Map) value).get(key);
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
    }
}
