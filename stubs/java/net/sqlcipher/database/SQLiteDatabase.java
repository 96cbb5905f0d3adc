// Stand-in for SQLCipher's SQLiteDatabase: loadLibs only, as App calls it. SQLCipher's native
// libraries load on no JVM, and nothing in the app opens an encrypted database, so this does nothing.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {
    public static void loadLibs(Context context) {
    }
}
