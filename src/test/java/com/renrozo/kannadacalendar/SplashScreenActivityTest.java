/*
 * Checks the splash screen's first run against a later run. The first launch must load the bundled
 * panchangam data, so a known date row exists, and store 2 under VerSionKey in the registered
 * preferences. A later launch, with that value already stored, must load nothing and only start
 * the main screen after its delay.
 */
package com.renrozo.kannadacalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.renrozo.kannadacalendar.Activity.MainActivity;
import com.renrozo.kannadacalendar.Activity.SplashScreenActivity;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }


    @Test
    public void firstRunLoadsBundledDataThenLaterRunsOnlyWait() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SplashScreenActivity first = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waiting until the main screen is started means the first-run load has finished before
        // the table is read.
        AppLauncher.waitForStartedActivity(first, MainActivity.class.getName());

        DatabaseHelper helper = new DatabaseHelper(app);
        // The row for 24122026 must exist once, and its Amavasya_Pornami column must hold the
        // Kannada marker asserted here.
        Cursor day = helper.GetPanchangamByDate("24122026");
        assertEquals(1, day.getCount());
        day.moveToFirst();
        assertEquals("ಪೌರ್ಣಮಿ", day.getString(day.getColumnIndex("Amavasya_Pornami")));
        // getInt defaults to 0, so a missing key fails this check just as a wrong value would.
        assertEquals(2, app.getSharedPreferences(SplashScreenActivity.REGISTERED_PREF_NAME, 0)
                .getInt(SplashScreenActivity.VerSionKey, 0));

        // A later launch loads nothing: the emptied table stays empty, and the main screen opens
        // once the splash time is over.
        DatabaseHelper.db.delete("PanchangamTable", null, null);
        SplashScreenActivity second = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the main looper's clock by 1000 ms lets the delayed start run; the test relies
        // on the splash delay fitting in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The table emptied before the second launch is still empty, so that launch loaded no
        // data.
        assertEquals(0, helper.GetPanchangamByDate("24122026").getCount());
    }
}
