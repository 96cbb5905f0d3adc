// Part of the small LitePal replacement (see org.litepal.LitePal): the base of stored classes,
// with save and saveOrUpdate. Each object keeps the id of its row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {
    long baseObjId;

    /** Inserts this object, or updates its row if it was saved or read before. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = Tables.table(getClass());
        ContentValues values = Tables.values(this);
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) return true;
        baseObjId = db.insert(table, null, values);
        return baseObjId > 0;
    }

    /** Updates the rows the conditions (a clause with ?, then its values) match, or saves a new row if none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        int updated = LitePal.getDatabase().update(Tables.table(getClass()), Tables.values(this), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
        return updated > 0 || save();
    }
}
