// Part of the small LitePal replacement (see LitePal): a query built by where/order/limit/offset
// and run by find. where takes a clause with ? and its values, which are bound as parameters.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String sql = "SELECT * FROM " + Tables.table(modelClass);
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            sql += " WHERE " + conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        if (orderBy != null) sql += " ORDER BY " + orderBy;
        if (limit != null) sql += " LIMIT " + limit + (offset != null ? " OFFSET " + offset : "");
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) list.add(Tables.read(cursor, modelClass));
        }
        return list;
    }
}
