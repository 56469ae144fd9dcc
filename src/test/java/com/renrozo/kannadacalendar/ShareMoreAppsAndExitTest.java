/*
 * Checks three main-screen actions that leave the app: sharing the app's store link through a
 * chooser, and opening the developer page online while only toasting offline. The third is Back,
 * which asks through a dialog before exiting. Each test starts the main screen through TestDays,
 * clicks a view, and reads the started intents, the latest dialog or the latest toast.
 */
package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.renrozo.kannadacalendar.Activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareMoreAppsAndExitTest {

    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }

    @Test
    public void shareAppOffersTheStoreLink() {
        MainActivity main = startMain();
        click(main, R.id.Id_Shareapp);
        // The share button starts a chooser titled "Share this app !" around an ACTION_SEND
        // intent. It sends plain text with the app name as subject and a store link that ends with
        // this package's details id.
        Intent chooser = started(main).get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this app !", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renrozo.kannadacalendar"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOnlineAndToastsOffline() {
        MainActivity main = startMain();
        click(main, R.id.Id_MoreAppsButton);
        // Online, the button starts an ACTION_VIEW intent for the developer's store page.
        Intent view = started(main).get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), view.getData());

        // Removing the active network makes the same button only toast and start nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.Id_MoreAppsButton);
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, started(main).size());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = startMain();
        // Back shows an exit dialog instead of finishing; No closes it, leaves the activity
        // running and kills no process.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.Id_ButtonNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        // Under Robolectric, ShadowProcess records a killProcess call rather than ending the test
        // run, so wasKilled can be checked.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // Yes kills the process, finishes the activity, and first starts the home screen, an
        // ACTION_MAIN intent with CATEGORY_HOME.
        exit.findViewById(R.id.Id_ButtonYes).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(main.isFinishing());
        List<Intent> intents = started(main);
        assertEquals(Intent.ACTION_MAIN, intents.get(0).getAction());
        assertTrue(intents.get(0).hasCategory(Intent.CATEGORY_HOME));
    }
}
