/*
 * Static helpers used across the app for asset text, date text, intents, connectivity and zero
 * padding, plus thin SQL wrappers that run on a caller's SQLiteDatabase. Every SQL wrapper locks
 * on the string literal "dblock". Equal string literals are interned to one object, so they share
 * that monitor with the lock fields of both database helpers. Most helpers print and swallow their
 * exceptions and return null or do nothing instead, so callers must check results.
 */
package com.renrozo.kannadacalendar.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProjectMethods {

    public static String LocaleName = "kn";
    public static String FullScreenId = "YOUR_FULLSCREEN_AD_UNIT_ID";
    public static String BannerId = "YOUR_BANNER_AD_UNIT_ID";
    public void ProjectMethodes() {
    }

    public static String loadJSONFromAsset(Context context, String jsonFileName) {
        String json = null;
        try {
            // The whole asset is read in one read call into a buffer sized by available(), then
            // decoded as UTF-8; any IOException makes the method return null.
            InputStream is = context.getAssets().open(jsonFileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    public static void Execute_execSQL(String sql, SQLiteDatabase database) {
        // Locking on the literal "dblock" shares one monitor with every other block on that
        // literal, including DatabaseHelper.lock and DatabaseHelperMemo.lock; a failed statement
        // is printed and not rethrown.
        synchronized ("dblock") {
            try {
                database.execSQL(sql);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Same as Execute_execSQL, with the values bound to the statement's placeholders
    public static void Execute_execSQL(String sql, Object[] args, SQLiteDatabase database) {
        synchronized ("dblock") {
            try {
                database.execSQL(sql, args);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String GetCurrentDate() {
        String formattedDate = null;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat DateFor = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = DateFor.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static void MoreApps(Context context, String Url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
            // If no activity can handle the URL, the exception is printed and nothing opens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // True only when an active network exists and reports itself connected; a missing
            // ConnectivityManager also yields false.
            if (activeNetwork != null && activeNetwork.isConnected())
                return true;
            else
                return false;

        } else return false;

    }


    public static Cursor Execute_rawQuery(String sql, SQLiteDatabase database) {
        Cursor Cur = null;
        synchronized ("dblock") {
            try {

                // Returns null when the query throws, so callers must check for null; a returned
                // cursor belongs to the caller, who must close it.
                Cur = database.rawQuery(sql, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return Cur;
    }

    // Same as Execute_rawQuery, with the values bound to the query's placeholders
    public static Cursor Execute_rawQuery(String sql, String[] args, SQLiteDatabase database) {
        Cursor Cur = null;
        synchronized ("dblock") {
            try {

                Cur = database.rawQuery(sql, args);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return Cur;
    }

    public static String SetZerosBeforeInteger(String numberToBeCalculated, int size) {
        String newValue = numberToBeCalculated;
        // Each pass prepends one zero until the length reaches size, so size passes are enough:
        // "7" with size 3 becomes "07", then "007", then the loop breaks. A value that is already
        // size long or longer is returned unchanged. A null value stays null, because the length
        // call throws inside the empty catch.
        for (int i = 1; i <= size; i++) {
            try {
                if (newValue.length() < size) {
                    newValue = "0" + newValue;
                } else {
                    break;
                }
            } catch (Exception e) {

            }
        }
        return newValue;
    }

}
