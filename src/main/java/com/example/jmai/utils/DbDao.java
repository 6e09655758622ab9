/*
 * Stores search texts in a SQLite table with an autoincrement id and a name column, created in
 * search_history.db on first access. Reads run through queryData and hasData, writes through
 * insertData, delete and deleteData; each call gets the database from the helper, and query
 * cursors are closed before returning.
 */
package com.example.jmai.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: one row per searched text in the records table, newest first.
 */
public class DbDao {
    private static final String TABLE = "records";
    private SQLiteOpenHelper helper;

    public DbDao(Context context) {
        helper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * The texts that contain tempName, newest first; "" gives the whole history.
     */
    public List<String> queryData(String tempName) {
        List<String> data = new ArrayList<>();
        // The text is a bound argument wrapped in % signs, so "ab" matches any name containing
        // "ab"; ordering by id descending puts the latest insert first. A null tempName would
        // concatenate to "%null%".
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"},
                "name like ?", new String[]{"%" + tempName + "%"}, null, null, "id desc");
        while (cursor.moveToNext()) {
            data.add(cursor.getString(0));
        }
        cursor.close();
        return data;
    }

    public boolean hasData(String record) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"},
                "name = ?", new String[]{record}, null, null, null);
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    public void insertData(String record) {
        ContentValues values = new ContentValues();
        values.put("name", record);
        // Adds a row even when the same text already exists; hasData is the check for an exact
        // match.
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(String record) {
        // Removes every row whose name equals the text exactly, duplicates included.
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{record});
    }

    public void deleteData() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

        RecordSQLiteOpenHelper(Context context) {
            super(context, "search_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE + "(id integer primary key autoincrement, name varchar(200))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
