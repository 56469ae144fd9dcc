package com.renrozo.kannadacalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renrozo.kannadacalendar.Activity.MainActivity;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.Database.DatabaseHelperMemo;
import com.renrozo.kannadacalendar.Pojo.PanchangamData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Test rows put in through the app's own DatabaseHelper, and small readers of what a screen shows. */
final class TestDays {
    static final String POURNAMI = "ಪೌರ್ಣಮಿ";
    static final String AMAVASYA = "ಅಮಾವಾಸ್ಯ";

    /** ddMMyyyy of today moved by the given months, on the given day (0 keeps today's day). */
    static String key(int monthsFromNow, int day) {
        Calendar c = Calendar.getInstance();
        if (day > 0) {
            c.set(Calendar.DAY_OF_MONTH, day);
        }
        c.add(Calendar.MONTH, monthsFromNow);
        return new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(c.getTime());
    }

    static String today() {
        return key(0, 0);
    }

    /** A day other than today in this month. */
    static int otherDay(int day) {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == day ? day + 1 : day;
    }

    /** Stores a day whose every field reads "Field-ddMMyyyy". */
    static void insert(String date, String moon, String festival) throws Exception {
        PanchangamData data = new PanchangamData();
        for (Method setter : PanchangamData.class.getMethods()) {
            if (setter.getName().startsWith("set")) {
                setter.invoke(data, setter.getName().substring(3) + "-" + date);
            }
        }
        data.setDate(date);
        data.setMonthInFestival(date.substring(2));
        data.setAmavasya_Pornami(moon);
        data.setFestivals(festival);
        ArrayList<PanchangamData> list = new ArrayList<>();
        list.add(data);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).Insert_PanchangamData(list);
    }

    /** dd/MM/yyyy, as the moon date fields show a ddMMyyyy key. */
    static String slashed(String date) {
        return date.substring(0, 2) + "/" + date.substring(2, 4) + "/" + date.substring(4) + ",";
    }

    /** The main screen, built and shown as the splash screen opens it. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The helpers keep their database in a static field; each test starts on a new one. */
    static void closeDatabases() {
        if (DatabaseHelper.db != null) {
            DatabaseHelper.db.close();
            DatabaseHelper.db = null;
        }
        if (DatabaseHelperMemo.db != null) {
            DatabaseHelperMemo.db.close();
            DatabaseHelperMemo.db = null;
        }
    }

    /** The activity's started intents since the last call, latest first, less the permission requests. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                intents.add(intent);
            }
        }
        return intents;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
