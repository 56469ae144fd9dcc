/*
 * Stores daily panchangam rows under their date in the KannadaDb SQLite database and answers
 * lookups by date or by MonthInFestival. getInstance hands out one shared helper, and its
 * constructor opens the writable database into the static db field that every query and insert
 * below uses. close tears down both, so the next getInstance reopens them. Writes upsert by Date,
 * and each method holds the shared "dblock" monitor while it uses db. Queries return raw cursors
 * that may be null.
 */
package com.renrozo.kannadacalendar.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Pojo.PanchangamData;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "KannadaDb";
    public static final int DATABASE_VERSION = 2;
    static String lock = "dblock";
    /**
     * Single shared helper; close resets it to null so that getInstance builds a fresh one.
     */
    private static DatabaseHelper mInstance;
    /**
     * Static and public, so every instance and outside code see the same connection; it is null
     * after close until a new helper is built.
     */
    public static SQLiteDatabase db;
    private final Context myContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Opening here makes the framework run onCreate or onUpgrade at once, so the table exists
        // before any method uses db.
        db = getMyWritableDatabase();
    }

    /**
     * The first call's context is kept for the life of the helper; later contexts are ignored
     * until close resets mInstance.
     */
    public static DatabaseHelper getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DatabaseHelper(ctx);
        }
        return mInstance;
    }

    public SQLiteDatabase getMyWritableDatabase() {
        // Reopens only when db is missing or was closed, so repeated calls return the same
        // connection.
        if ((db == null) || !db.isOpen()) {
            db = this.getWritableDatabase();
        }
        return db;
    }

    public void close() {
        // super.close closes the helper's own connection before the static reference is dropped;
        // mInstance is cleared only when db was non-null.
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
            // Moving to a higher version drops PanchangamTable and creates it empty, so every
            // stored row is lost until the rows are inserted again.
            DropAllTables(db);

            CreateAllTables(db);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CreateAllTables(SQLiteDatabase db) {
        try {
            // _id is the only key. Date is plain text with no unique constraint, so one row per
            // date holds only because writes go through the update-then-insert step below. NOCASE
            // makes comparisons on these columns ignore ASCII case.
            String table_PanchangamTable = "create table PanchangamTable (_id integer primary key autoincrement," +
                    " Date text null COLLATE NOCASE," +
                    " Month text null COLLATE NOCASE," +
                    " Week text null COLLATE NOCASE," +
                    " Sunrise text null COLLATE NOCASE," +
                    " Sunset text null COLLATE NOCASE," +
                    " Moonrise text null COLLATE NOCASE," +
                    " Moonset text null COLLATE NOCASE," +
                    " Sunsign text null COLLATE NOCASE," +
                    " Moonsign text null COLLATE NOCASE," +
                    " Masam text null COLLATE NOCASE," +
                    " Paksham text null COLLATE NOCASE," +
                    " Abhijith text null COLLATE NOCASE," +
                    " Amruthkalam text null COLLATE NOCASE," +
                    " Anandadiyoga text null COLLATE NOCASE," +
                    " Rahuv text null COLLATE NOCASE," +
                    " Yama text null COLLATE NOCASE," +
                    " Varjyam text null COLLATE NOCASE," +
                    " Gulika text null COLLATE NOCASE," +
                    " Dhurmuhurth text null COLLATE NOCASE," +
                    " Thidi text null COLLATE NOCASE," +
                    " Nakshatram text null COLLATE NOCASE," +
                    " Karanam text null COLLATE NOCASE," +
                    " Yogam text null COLLATE NOCASE," +
                    " Amavasya_Pornami text null COLLATE NOCASE," +
                    " Festivals text null COLLATE NOCASE," +
                    " MonthInFestival text null COLLATE NOCASE);";

            db.execSQL(table_PanchangamTable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DropAllTables(SQLiteDatabase db) {
        try {
            String drop_PanchangamTable = "DROP TABLE IF EXISTS PanchangamTable";
            db.execSQL(drop_PanchangamTable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean Insert_PanchangamData(ArrayList<PanchangamData> dataList) {
        boolean bool = false;
        synchronized (lock) {
            // Each entry is written on its own; a failure on one is printed and the loop moves to
            // the next, so part of a list can end up stored.
            for (int i = 0; i < dataList.size(); i++) {
                try {


                    ContentValues con = new ContentValues();
                    con.put("Date", dataList.get(i).getDate());
                    con.put("Month", dataList.get(i).getMonth());
                    con.put("Week", dataList.get(i).getWeek());
                    con.put("Sunrise", dataList.get(i).getSunrise());
                    con.put("Sunset", dataList.get(i).getSunset());
                    con.put("Moonrise", dataList.get(i).getMoonrise());
                    con.put("Moonset", dataList.get(i).getMoonset());
                    con.put("Sunsign", dataList.get(i).getSunsign());
                    con.put("Moonsign", dataList.get(i).getMoonsign());
                    con.put("Masam", dataList.get(i).getMasam());
                    con.put("Paksham", dataList.get(i).getPaksham());
                    con.put("Abhijith", dataList.get(i).getAbhijith());
                    con.put("Amruthkalam", dataList.get(i).getAmruthkalam());
                    con.put("Anandadiyoga", dataList.get(i).getAnandadiyoga());
                    con.put("Rahuv", dataList.get(i).getRahuv());
                    con.put("Yama", dataList.get(i).getYama());
                    con.put("Varjyam", dataList.get(i).getVarjyam());
                    con.put("Gulika", dataList.get(i).getGulika());
                    con.put("Dhurmuhurth", dataList.get(i).getDhurmuhurth());
                    con.put("Thidi", dataList.get(i).getThidi());
                    con.put("Nakshatram", dataList.get(i).getNakshatram());
                    con.put("Karanam", dataList.get(i).getKaranam());
                    con.put("Yogam", dataList.get(i).getYogam());
                    con.put("Amavasya_Pornami", dataList.get(i).getAmavasya_Pornami());
                    con.put("Festivals", dataList.get(i).getFestivals());
                    con.put("MonthInFestival", dataList.get(i).getMonthInFestival());

                    int value = 0;
                    try {
                        // Updates by Date first. If a list holds two entries for the same date,
                        // the first is inserted and the second overwrites that row. If update
                        // throws, value stays 0 and an insert is tried.
                        value = db.update("PanchangamTable", con, "Date=?   ",
                                new String[]{dataList.get(i).getDate()});
                        // bool turns true once any write call returns, even if no row matched or
                        // insert reported failure, so it means a write was attempted; an empty
                        // list returns false.
                        bool = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // No existing row for this date, so add a new one
                    if (value == 0) {
                        db.insert("PanchangamTable", null, con);
                        bool = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
        return bool;
    }

    /**
     * The date must match the stored Date text exactly apart from ASCII case; a null date is bound
     * as the text "null".
     */
    public Cursor GetPanchangamByDate(String date) {
        Cursor categoyCur = null;
        synchronized (lock) {
            String sql = "SELECT * FROM PanchangamTable Where Date = ?";
            // Execute_rawQuery takes the same "dblock" monitor again, which Java allows for the
            // thread already holding it; it returns null if the query fails.
            categoyCur = ProjectMethods.Execute_rawQuery(sql, new String[]{String.valueOf(date)}, db);
        }
        return categoyCur;
    }
    public Cursor GetAmavasyaPournami(String monthInFestival) {
        Cursor categoyCur = null;
        synchronized (lock) {
            // This and the two methods below run the same query on MonthInFestival.
            String sql = "SELECT * FROM PanchangamTable Where MonthInFestival = ?";
            categoyCur = ProjectMethods.Execute_rawQuery(sql, new String[]{String.valueOf(monthInFestival)}, db);
        }
        return categoyCur;
    }

    public Cursor GetMonthByFestival(String monthInFestival) {
        Cursor categoyCur = null;
        synchronized (lock) {
            String sql = "SELECT * FROM PanchangamTable Where MonthInFestival = ?";
            categoyCur = ProjectMethods.Execute_rawQuery(sql, new String[]{String.valueOf(monthInFestival)}, db);
        }
        return categoyCur;
    }

    public Cursor GetRasiByMonth(String monthInFestival) {
        Cursor categoyCur = null;
        synchronized (lock) {
            String sql = "SELECT * FROM PanchangamTable Where MonthInFestival = ?";
            categoyCur = ProjectMethods.Execute_rawQuery(sql, new String[]{String.valueOf(monthInFestival)}, db);
        }
        return categoyCur;
    }
}
