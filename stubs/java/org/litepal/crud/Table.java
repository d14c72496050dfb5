// Part of the LitePal stand-in (LitePal is not served by Maven Central): maps one model class to one
// SQLite table by reflection. Columns are the class's own fields (superclasses up to LitePalSupport)
// of type int, long, boolean, float, double or String, minus static, transient and @Column(ignore)
// ones; a field named id is the row id. A List of another model is a one-to-many association kept in
// the child's <owner>_id column and filled on eager reads. Identifiers are quoted, so field names that
// are SQL words (is, desc) work. Columns a model gains are added to an existing table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Table {
    private static final Map<Class<?>, Table> tables = new HashMap<>();
    private static final Set<Class<?>> created = new HashSet<>();
    private static SQLiteDatabase createdIn;

    private final Class<?> type;
    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private final List<Field> children = new ArrayList<>();
    private Field idField;

    private Table(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || (column != null && column.ignore())) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id") && (f.getType() == long.class || f.getType() == int.class)) {
                    idField = f;
                } else if (sqlType(f.getType()) != null) {
                    columns.add(f);
                } else if (childType(f) != null) {
                    children.add(f);
                }
            }
        }
    }

    /** The table of a model class, created in the open database on first use. */
    public static synchronized Table of(Class<?> type) {
        SQLiteDatabase db = LitePal.getDatabase();
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(type);
            tables.put(type, table);
        }
        if (db != createdIn) {
            created.clear();
            createdIn = db;
        }
        if (created.add(type)) {
            if (!LitePal.isMapped(type)) {
                created.remove(type);
                throw new IllegalStateException(type.getName() + " is not listed in assets/litepal.xml");
            }
            table.create(db);
        }
        return table;
    }

    private void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + q(name) + " (id integer primary key autoincrement)");
        for (Field f : columns) {
            addColumn(db, f.getName(), sqlType(f.getType()));
        }
        for (Field f : children) {
            Table child = of(childType(f));
            child.addColumn(db, foreignKey(), "integer");
        }
    }

    private void addColumn(SQLiteDatabase db, String column, String sqlType) {
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(name) + ")", null)) {
            while (c.moveToNext()) {
                if (c.getString(c.getColumnIndexOrThrow("name")).equalsIgnoreCase(column)) return;
            }
        }
        db.execSQL("ALTER TABLE " + q(name) + " ADD COLUMN " + q(column) + " " + sqlType);
    }

    boolean save(LitePalSupport model) {
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = values(model, false);
        boolean updated = model.baseObjId > 0
                && db.update(q(name), values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
        if (!updated) {
            long id = db.insert(q(name), "id", values);
            if (id == -1) return false;
            setId(model, id);
        }
        for (Field f : children) {
            String sql = "UPDATE " + q(childType(f).getSimpleName()) + " SET " + q(foreignKey()) + " = ? WHERE id = ?";
            List<?> list = (List<?>) get(f, model);
            for (Object child : list == null ? new ArrayList<>() : list) {
                if (child != null && ((LitePalSupport) child).isSaved()) {
                    db.execSQL(sql, new Object[]{model.baseObjId, ((LitePalSupport) child).baseObjId});
                }
            }
        }
        return true;
    }

    int update(LitePalSupport model, String[] conditions) {
        ContentValues values = values(model, true);
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(q(name), values, where(conditions), args(conditions));
    }

    public int delete(String[] conditions) {
        return LitePal.getDatabase().delete(q(name), where(conditions), args(conditions));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> query(String[] conditions, boolean eager) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(q(name), null, where(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                LitePalSupport model = (LitePalSupport) newInstance();
                setId(model, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) set(f, model, read(c, i, f.getType()));
                }
                rows.add((T) model);
            }
        }
        if (eager) {
            for (T row : rows) {
                for (Field f : children) {
                    String id = String.valueOf(((LitePalSupport) row).baseObjId);
                    List<Object> list = of(childType(f)).query(new String[]{q(foreignKey()) + " = ?", id}, false);
                    set(f, row, list);
                }
            }
        }
        return rows;
    }

    private String foreignKey() {
        return name.toLowerCase(Locale.ROOT) + "_id";
    }

    private ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        for (Field f : columns) {
            Object v = get(f, model);
            if (skipDefaults && (v == null || Boolean.FALSE.equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                continue;
            }
            String key = q(f.getName());
            if (v == null) values.putNull(key);
            else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
            else if (v instanceof Integer) values.put(key, (Integer) v);
            else if (v instanceof Long) values.put(key, (Long) v);
            else if (v instanceof Float) values.put(key, (Float) v);
            else if (v instanceof Double) values.put(key, (Double) v);
            else values.put(key, v.toString());
        }
        return values;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getString(i);
    }

    private void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField != null) set(idField, model, idField.getType() == int.class ? (Object) (int) id : (Object) id);
    }

    /** Through the constructor with the fewest parameters, given default values (as models need no no-arg one). */
    private Object newInstance() {
        Constructor<?> best = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (best == null || c.getParameterCount() < best.getParameterCount()) best = c;
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            args[i] = p == boolean.class ? Boolean.FALSE : p == char.class ? Character.valueOf((char) 0)
                    : p.isPrimitive() ? numberOf(p) : null;
        }
        try {
            best.setAccessible(true);
            return best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private static Object numberOf(Class<?> p) {
        if (p == long.class) return 0L;
        if (p == float.class) return 0f;
        if (p == double.class) return 0d;
        if (p == short.class) return (short) 0;
        if (p == byte.class) return (byte) 0;
        return 0;
    }

    /**
     * Only these types map to a column, so fields such as short, char, byte or java.util.Date are
     * left out of the table. LitePal stores those types as columns.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class) return "text";
        return null;
    }

    private static Class<?> childType(Field f) {
        Type g = f.getGenericType();
        if (List.class.isAssignableFrom(f.getType()) && g instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (arg instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
        }
        return null;
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        if (v == null && f.getType().isPrimitive()) return;
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String where(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static String q(String identifier) {
        return "\"" + identifier + "\"";
    }
}
