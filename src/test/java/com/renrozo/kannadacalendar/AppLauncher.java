package com.renrozo.kannadacalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.renrozo.kannadacalendar.Activity.MainActivity;
import com.renrozo.kannadacalendar.Activity.RasiPhalaluActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not a test): does the device's part under Robolectric. It starts the launcher activity
 * from the manifest, lets its first-run data load finish, opens the main screen that it starts and
 * prints what that screen shows. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Read from the manifest, so this follows whichever activity is marked as launcher. If the
        // package has none, this is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before anything is read.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The splash starts the main screen only after its data load, so this polls rather than
        // reading the started activity once.
        Intent next = waitForStartedActivity(splash, MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work queued during the main screen's setup, so the views are filled before they are
        // printed.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Date:  " + text(main, R.id.Id_CurrentDate) + " (" + text(main, R.id.Id_SingleDate) + ")");
        System.out.println("Month: " + text(main, R.id.id_BtnMonth));
        System.out.println("Year:  " + ((Spinner) main.findViewById(R.id.id_yearSpinner)).getSelectedItem());
        // Two levels up from the Sunrise field is the table. Each row must hold a label TextView,
        // then a value TextView, or the casts below fail.
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.Sunrise).getParent().getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            System.out.println(((TextView) row.getChildAt(0)).getText() + ": " + ((TextView) row.getChildAt(1)).getText());
        }

        // Started against a forecast address (-Drasiphalalu.url=...): open rasi phalalu, then tap
        // the second sign.
        if (System.getProperty("rasiphalalu.url") != null) {
            main.findViewById(R.id.Id_RasiPhalaluButton).performClick();
            Activity rasi = Robolectric.buildActivity(RasiPhalaluActivity.class,
                    waitForStartedActivity(main, RasiPhalaluActivity.class.getName())).setup().get();
            printSign(rasi);
            ((RecyclerView) rasi.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
            printSign(rasi);
        }
    }

    /** Waits for the forecast's answer (at most 10 s), then prints the sign's name, text and message. */
    private static void printSign(Activity rasi) throws InterruptedException {
        String before = text(rasi, R.id.Id_RasiphalaluText);
        // 200 rounds of 50 ms give the 10 s limit. Only a change of text ends the wait early, so
        // an answer equal to the old text waits the full time.
        for (int i = 0; i < 200 && text(rasi, R.id.Id_RasiphalaluText).equals(before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(text(rasi, R.id.Id_RasiNameWithMonth) + ": " + text(rasi, R.id.Id_RasiphalaluText)
                + " (" + text(rasi, R.id.Id_textMessage) + ")");
    }

    /** Runs the main looper until the activity has started one of the given class (at most 20 s). */
    static Intent waitForStartedActivity(Activity from, String className) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s limit.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Drains every started intent on each round, so intents for other classes are dropped,
            // not kept for later calls.
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(className)) {
                    return started;
                }
            }
            // The sleep gives work on other threads time to post back before the next idle.
            Thread.sleep(50);
        }
        throw new AssertionError(className + " was not started");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
