// Small replacement of LitePal (the library is on no registry here) over android.database.sqlite:
// initialize, and the queries the app makes (where/order/limit/offset/find through FluentQuery).
// The database and its tables come from assets/litepal.xml: <dbname value>, <version value> and
// <list><mapping class/></list>; each mapped class gets a table (see crud.Tables) when it is opened.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Tables;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
        helper = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = p.getAttributeValue(null, "value");
                    if (p.getName().equals("dbname")) name = value;
                    else if (p.getName().equals("version")) version = Integer.parseInt(value);
                    else if (p.getName().equals("mapping")) classes.add(Class.forName(p.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("can't read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Empty here, so raising the version adds no new columns to existing tables;
                // LitePal itself alters mapped tables on upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                // Tables are made on every open with IF NOT EXISTS, not once in onCreate as
                // LitePal does.
                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (Class<?> c : classes) db.execSQL(Tables.createSql(c));
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
