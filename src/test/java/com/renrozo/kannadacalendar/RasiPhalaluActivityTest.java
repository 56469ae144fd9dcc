/*
 * Drives the forecast screen against a local HTTP server that the test starts and publishes
 * through the rasiphalalu.url system property. The server answers /forecast with a fixed JSON
 * body, and any other path with status 500, so one test can see both an answer and a failure.
 * Tests open the screen from the main screen, poll the looper until the text changes, tap signs,
 * and check BackendServicesCall's loading dialogs and the offline toast. After each test the
 * property is cleared, the server stopped and the databases closed.
 */
package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.renrozo.kannadacalendar.Activity.MainActivity;
import com.renrozo.kannadacalendar.Activity.RasiPhalaluActivity;
import com.renrozo.kannadacalendar.Service.BackendServicesCall;
import com.renrozo.kannadacalendar.Service.Enums.RequestCode;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RasiPhalaluActivityTest {
    /**
     * The tests expect Mesham's text from the second entry, and Message and Karkatakam, which are
     * empty in the second entry, from the first.
     */
    private static final String FORECASTS = "{\"Kannada\":["
            + "{\"Mesham\":\"Old Mesham text\",\"Karkatakam\":\"Karkatakam text\",\"Message\":\"Shubha dina\"},"
            + "{\"Mesham\":\"Mesham text\",\"Karkatakam\":\"\",\"Message\":\"\"}]}";
    /**
     * Stays null in tests that never call serve, which is why stop checks it.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Clearing the property keeps a later test from seeing the address of a server that is
        // already stopped.
        System.clearProperty("rasiphalalu.url");
        if (server != null) {
            server.stop(0);
        }
        TestDays.closeDatabases();
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s, idling the main looper each time so posted
     * responses are handled. The final assertion reports expected against actual on timeout.
     */
    private static void waitForText(RasiPhalaluActivity activity, int id, String expected) throws InterruptedException {
        for (int i = 0; i < 200 && !text(activity, id).equals(expected); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(expected, text(activity, id));
    }

    /** Serves the forecasts on /forecast, and a server error on any other path. */
    private String serve() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = FORECASTS.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Every path gets the same body, but only the exact path /forecast gets 200; url plus
            // "/missing" gets 500 with that body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/forecast") ? 200 : 500, body.length);
            // Closing the response body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/forecast";
        System.setProperty("rasiphalalu.url", url);
        return url;
    }

    @Test
    public void showsTheFirstSignThenATappedSign() throws Exception {
        serve();

        MainActivity main = startMain();
        click(main, R.id.Id_RasiPhalaluButton);
        // The first intent started after the click must target the forecast screen, and it is
        // reused to build that screen.
        Intent started = started(main).get(0);
        assertEquals(RasiPhalaluActivity.class.getName(), started.getComponent().getClassName());
        RasiPhalaluActivity rasi = Robolectric.buildActivity(RasiPhalaluActivity.class, started).setup().get();
        idle();
        String[] names = rasi.getResources().getStringArray(R.array.AstrologyNames);
        RecyclerView icons = rasi.findViewById(R.id.recycler_view);
        // The icon strip holds one item per sign, twelve in all.
        assertEquals(12, icons.getAdapter().getItemCount());

        // The first sign's forecast loads without any tap, and its name comes from index 0 of
        // AstrologyNames.
        waitForText(rasi, R.id.Id_RasiphalaluText, "Mesham text");
        assertEquals(names[0], text(rasi, R.id.Id_RasiNameWithMonth));
        assertEquals("Shubha dina", text(rasi, R.id.Id_textMessage));

        // Tapping position 3 shows names[3] with the Karkatakam text taken from the first entry.
        icons.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitForText(rasi, R.id.Id_RasiphalaluText, "Karkatakam text");
        assertEquals(names[3], text(rasi, R.id.Id_RasiNameWithMonth));

        click(rasi, R.id.Id_CloseRasipalalu);
        assertTrue(rasi.isFinishing());
        // A second screen built from the same intent is used to check that Back finishes it too.
        rasi = Robolectric.buildActivity(RasiPhalaluActivity.class, started).setup().get();
        rasi.onBackPressed();
        assertTrue(rasi.isFinishing());
    }

    @Test
    public void loadingDialogsCloseForAnAnswerAndForAFailure() throws Exception {
        String url = serve();
        RasiPhalaluActivity rasi = Robolectric.buildActivity(RasiPhalaluActivity.class).setup().get();
        // Two requests are sent in a row, each opening its own loading dialog, checked with
        // assertNotSame. The first gets 200 and the second 500, and both dialogs must close within
        // about 10 s.
        BackendServicesCall call = new BackendServicesCall(rasi, rasi, true);
        call.GetJsonObjectRequest(url, RequestCode.Rasiphalalu, null, Request.Priority.HIGH, "Mesham");
        Dialog answered = ShadowDialog.getLatestDialog();
        call.GetJsonObjectRequest(url + "/missing", RequestCode.Rasiphalalu, null, Request.Priority.HIGH, "Mesham");
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNotSame(answered, failed);
        for (int i = 0; i < 200 && (answered.isShowing() || failed.isShowing()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(answered.isShowing());
        assertFalse(failed.isShowing());
    }

    @Test
    public void withoutANetworkTheMainScreenOnlyToasts() {
        MainActivity main = startMain();
        // With no active network the click must only toast "No Internet Connection..!" and start
        // no activity.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.Id_RasiPhalaluButton);
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, started(main).size());
    }
}
