// Part of the small LitePal replacement (see org.litepal.LitePal): a stored class's table is named
// after the class, with an id column and one column for each of its String, boolean, int, long,
// float and double fields (read by reflection).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tables {
    /**
     * Only these types get columns; LitePal also stores byte, short, char and Date fields, which
     * are skipped here.
     */
    private static final Map<Class<?>, String> TYPES = new HashMap<>();

    static {
        TYPES.put(String.class, "TEXT");
        for (Class<?> c : new Class<?>[]{boolean.class, Boolean.class, int.class, Integer.class, long.class, Long.class})
            TYPES.put(c, "INTEGER");
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class}) TYPES.put(c, "REAL");
    }

    public static String table(Class<?> c) {
        return c.getSimpleName();
    }

    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !TYPES.containsKey(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    public static String createSql(Class<?> c) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(c) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) sql.append(", ").append(f.getName()).append(' ').append(TYPES.get(f.getType()));
        return sql.append(')').toString();
    }

    static ContentValues values(Object o) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                String name = f.getName();
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(name, ((Number) v).longValue());
                else values.put(name, (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Makes an object of the row, through its constructor with empty or zero arguments, then sets its fields. */
    public static <T> T read(Cursor cursor, Class<T> c) {
        try {
            Constructor<?> make = null;
            for (Constructor<?> k : c.getDeclaredConstructors()) if (!k.isSynthetic() && (make == null || k.getParameterCount() < make.getParameterCount())) make = k;
            Class<?>[] types = make.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++)
                args[i] = types[i] == String.class ? "" : types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
            make.setAccessible(true);
            T o = c.cast(make.newInstance(args));
            for (Field f : fields(c)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i) && f.getType().isPrimitive()) continue;
                Class<?> t = f.getType();
                f.set(o, cursor.isNull(i) ? null : t == String.class ? cursor.getString(i)
                        : t == boolean.class || t == Boolean.class ? (Object) (cursor.getInt(i) != 0)
                        : t == int.class || t == Integer.class ? (Object) cursor.getInt(i)
                        : t == long.class || t == Long.class ? (Object) cursor.getLong(i)
                        : t == float.class || t == Float.class ? (Object) cursor.getFloat(i) : (Object) cursor.getDouble(i));
            }
            ((LitePalSupport) o).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
