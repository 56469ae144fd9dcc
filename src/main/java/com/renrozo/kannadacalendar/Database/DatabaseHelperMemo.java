/*
 * Stores user memos, one text per date, in a separate KannadaMemoDb database, using the same
 * singleton, shared static connection and "dblock" locking as the panchangam helper. Memos are
 * written by date with an update-then-insert step. They are changed or removed by matching their
 * date, and read back all at once as a cursor.
 */
package com.renrozo.kannadacalendar.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;

public class DatabaseHelperMemo extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "KannadaMemoDb";
    public static final int DATABASE_VERSION = 2;
    static String lock = "dblock";
    private static DatabaseHelperMemo mInstance;
    /**
     * Separate from DatabaseHelper.db, because a static field belongs to its own class, so the two
     * databases never share a connection.
     */
    public static SQLiteDatabase db;
    private final Context myContext;

    public DatabaseHelperMemo(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        db = getMyWritableDatabase();
    }

    public static DatabaseHelperMemo getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DatabaseHelperMemo(ctx);
        }
        return mInstance;
    }

    public SQLiteDatabase getMyWritableDatabase() {
        if ((db == null) || !db.isOpen()) {
            db = this.getWritableDatabase();
        }
        return db;
    }

    public void close() {
        super.close();
        if (db != null) {
            db.close();
            db = null;
            mInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            CreateAllTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // An upgrade drops MemoTable and recreates it empty, deleting every saved memo.
            DropAllTables(db);

            CreateAllTables(db);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CreateAllTables(SQLiteDatabase db) {
        try {
            String table_MemoTable = "create table MemoTable (_id integer primary key autoincrement," +
                    " DateMemo text null COLLATE NOCASE," +
                    " MemoValue text null COLLATE NOCASE);";

            db.execSQL(table_MemoTable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DropAllTables(SQLiteDatabase db) {
        try {
            String drop_MemoTable = "DROP TABLE IF EXISTS MemoTable";
            db.execSQL(drop_MemoTable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean Insert_MemoData(String dateMemo, String memoValue) {
        boolean bool = false;
        synchronized (lock) {
            try {

                ContentValues con = new ContentValues();
                con.put("DateMemo", dateMemo);
                con.put("MemoValue", memoValue);

                int value = 0;
                try {
                    // Saving a second memo for a date replaces the first, because the update
                    // matches the existing row; the insert runs only when nothing matched or the
                    // update threw.
                    value = db.update("MemoTable", con, "DateMemo=?   ",
                            new String[]{dateMemo});
                    bool = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No memo for this date yet, so add a new one
                if (value == 0) {
                    db.insert("MemoTable", null, con);
                    bool = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return bool;
    }

    public Cursor GetAllMemoDeatils() {
        Cursor categoyCur = null;
        synchronized (lock) {
            String sql = "SELECT * FROM MemoTable";
            // With no ORDER BY, rows come back in whatever order SQLite returns them; the result
            // is null if the query fails.
            categoyCur = ProjectMethods.Execute_rawQuery(sql, db);
        }
        return categoyCur;
    }

    public void UpdateMemoValue(String updateDate, String updateValue) {
        synchronized (lock) {
            // Changes every row whose DateMemo equals updateDate. A date with no memo is left as
            // is and nothing is inserted, and Execute_execSQL prints any error.
            ProjectMethods.Execute_execSQL("update MemoTable SET " +
                    "MemoValue=?" +
                    " where " + "DateMemo=?",
                    new Object[]{String.valueOf(updateValue), String.valueOf(updateDate)}, db);
           }

    }

    public void DeleteMemo(String deleteDate, String deleteValue) {
        try {
            // A row is deleted only when both the date and the exact memo text match, ignoring
            // ASCII case; with no match nothing changes.
            db.execSQL("DELETE FROM MemoTable Where DateMemo = ?" +
                    " AND MemoValue = ?",
                    new Object[]{String.valueOf(deleteDate), String.valueOf(deleteValue)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
