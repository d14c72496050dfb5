// Stand-in for the LitePal ORM (not served by Maven Central): the static calls the app makes, over
// Android's SQLite. The database name and the model classes come from assets/litepal.xml; each listed
// class gets a table named after it when it is first used (see org.litepal.crud.Table).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.Table;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> mappings = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    /** Opens the database named in litepal.xml on first use (and again after it was closed); its tables are made by Table. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            String name = "litepal";
            mappings.clear();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml cannot be read", e);
            }
            database = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Whether litepal.xml lists the class as a model. */
    public static synchronized boolean isMapped(Class<?> type) {
        getDatabase();
        return mappings.contains(type.getName());
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> rows = Table.of(modelClass).query(new String[]{"id = ?", String.valueOf(id)}, isEager);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return Table.of(modelClass).query(new String[0], isEager);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Table.of(modelClass).delete(conditions);
    }
}
