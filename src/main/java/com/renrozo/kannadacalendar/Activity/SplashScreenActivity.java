/*
 * Decides at launch whether the bundled calendar data must be loaded into the local database
 * before opening MainActivity. A version number stored in the "DownLoadPrfeNme" preferences is
 * compared with a constant of 2. If the stored one is lower, LoadOfflineDataTask parses a JSON
 * asset into PanchangamData objects, inserts them through DatabaseHelper and, on success, saves
 * the new version; otherwise a Handler opens MainActivity after SPLASH_TIME_OUT milliseconds.
 * Network permissions are requested first on Android 6.0 and later, but the data check does not
 * wait for the answer.
 */
package com.renrozo.kannadacalendar.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;

import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.Pojo.PanchangamData;
import com.renrozo.kannadacalendar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends Activity {
    /**
     * Delay in milliseconds before opening the main screen when no load is needed.
     */
    private static int SPLASH_TIME_OUT = 1000;
    /**
     * Preference key for the data version last loaded; it is written only after a successful
     * insert.
     */
    public static final String VerSionKey = "VerSionKey";
    public static final String REGISTERED_PREF_NAME = "DownLoadPrfeNme";
    public static final String REGISTER_KEY = "Downloaded";
    private SharedPreferences downloadpreference;
    /**
     * Filled by LoadOfflineDataTask on its background thread, then handed whole to the database
     * insert.
     */
    private ArrayList<PanchangamData> panchangamDataArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        checkPermission();

        panchangamDataArrayList = new ArrayList<>();
        downloadpreference = getSharedPreferences(REGISTERED_PREF_NAME, MODE_PRIVATE);
        boolean isDownloaded = downloadpreference.getBoolean(REGISTER_KEY, false);
        // Defaults to 0 when never stored, so a first launch always loads. A stored 0 is less than
        // 2 and starts the task, while a stored 2 takes the timer path.
        int VersionLocal = downloadpreference.getInt(VerSionKey, 0);
        // Must equal the version written after a successful insert. Raising both makes every
        // device reload the asset once on its next launch.
        int VersionNew = 2;
        Log.e("Versions ", "OLd :" + VersionLocal+ " New : "+VersionNew);
        if (VersionLocal < VersionNew) {
            new LoadOfflineDataTask().execute();
        } else {
            // Posted to the main thread's Handler. The runnable starts MainActivity and finishes
            // this one, so Back does not return to the splash.
            new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                }
            }, SPLASH_TIME_OUT);

        }

    }


    /**
     * Runs only on API 23 and later. If any of the three permissions is not granted, all three are
     * requested together under request code 100, which onRequestPermissionsResult matches.
     */
    private void checkPermission() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(checkSelfPermission(android.Manifest.permission.INTERNET)!=PackageManager.PERMISSION_GRANTED
                    ||  checkSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE)!=PackageManager.PERMISSION_GRANTED
                    ||  checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{android.Manifest.permission.INTERNET,android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.ACCESS_NETWORK_STATE},
                        100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts the denied entries in the result, and a single denial is enough to call
        // showDialog(0). Other request codes are ignored.
        if(requestCode==100){
            int numberOfDeniedPermission=0;
            for(int grantedPermission: grantResults){
                if(grantedPermission==PackageManager.PERMISSION_DENIED){
                    numberOfDeniedPermission++;
                }
            }
            if(numberOfDeniedPermission>0){
                showDialog(0);
            }
        }
    }


    /**
     * onPreExecute shows a blocking progress dialog on the UI thread, and doInBackground parses
     * and inserts the data off it. onPostExecute then dismisses the dialog and opens MainActivity
     * unless the activity is already finishing.
     */
    public class LoadOfflineDataTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progressDialog;

        /**
         * Runs off the UI thread. It always returns null, and a JSON error is only printed.
         */
        protected Void doInBackground(Void... voids) {
            try {
                String jsonbject = ProjectMethods.loadJSONFromAsset(SplashScreenActivity.this, "Calendar_Data.json");
                JSONObject OuterObject = new JSONObject(jsonbject);
                // The top-level key comes from R.string.RasiphalaluLanguageName, the same resource
                // RasiPhalaluActivity uses for its web replies.
                JSONArray OuterDataArray = OuterObject.getJSONArray(getResources().getString(R.string.RasiphalaluLanguageName));
                for (int i = 0; i < OuterDataArray.length(); i++) {

                    // Every object must hold all 26 keys read below, including the literal
                    // "Amavasya / Pornami". A missing key throws JSONException, and because the
                    // catch sits outside the loop, the whole parse and the insert are abandoned.
                    JSONObject InsideObject = OuterDataArray.getJSONObject(i);
                    PanchangamData panchangamData = new PanchangamData();
                    String Date = InsideObject.getString("Date");
                    String Month = InsideObject.getString("Month");
                    String Week = InsideObject.getString("Week");
                    String Sunrise = InsideObject.getString("Sunrise");
                    String Sunset = InsideObject.getString("Sunset");
                    String Moonrise = InsideObject.getString("Moonrise");
                    String Moonset = InsideObject.getString("Moonset");

                    String Sunsign = InsideObject.getString("Sunsign");
                    String Moonsign = InsideObject.getString("Moonsign");
                    String Masam = InsideObject.getString("Masam");
                    String Paksham = InsideObject.getString("Paksham");
                    String Abhijith = InsideObject.getString("Abhijith");
                    String Amruthkalam = InsideObject.getString("Amruthkalam");
                    String Anandadiyoga = InsideObject.getString("Anandadiyoga");
                    String Rahuv = InsideObject.getString("Rahuv");
                    String Yama = InsideObject.getString("Yama");
                    String Varjyam = InsideObject.getString("Varjyam");
                    String Gulika = InsideObject.getString("Gulika");
                    String Dhurmuhurth = InsideObject.getString("Dhurmuhurth");

                    String Thidi = InsideObject.getString("Thidi");
                    String Nakshatram = InsideObject.getString("Nakshatram");
                    String Karanam = InsideObject.getString("Karanam");
                    String Yogam = InsideObject.getString("Yogam");
                    String Amavasya_Pornami = InsideObject.getString("Amavasya / Pornami");
                    String Festivals = InsideObject.getString("Festivals");
                    String MonthInFestival = InsideObject.getString("MonthInFestival");

                    panchangamData.setDate(Date);
                    panchangamData.setMonth(Month);
                    panchangamData.setWeek(Week);
                    panchangamData.setSunrise(Sunrise);
                    panchangamData.setSunset(Sunset);
                    panchangamData.setMoonrise(Moonrise);
                    panchangamData.setMoonset(Moonset);
                    panchangamData.setSunsign(Sunsign);
                    panchangamData.setMoonsign(Moonsign);
                    panchangamData.setMasam(Masam);
                    panchangamData.setPaksham(Paksham);
                    panchangamData.setAbhijith(Abhijith);
                    panchangamData.setAmruthkalam(Amruthkalam);
                    panchangamData.setAnandadiyoga(Anandadiyoga);
                    panchangamData.setRahuv(Rahuv);
                    panchangamData.setYama(Yama);
                    panchangamData.setVarjyam(Varjyam);
                    panchangamData.setGulika(Gulika);
                    panchangamData.setDhurmuhurth(Dhurmuhurth);
                    panchangamData.setThidi(Thidi);
                    panchangamData.setNakshatram(Nakshatram);
                    panchangamData.setKaranam(Karanam);
                    panchangamData.setYogam(Yogam);
                    panchangamData.setAmavasya_Pornami(Amavasya_Pornami);
                    panchangamData.setFestivals(Festivals);
                    panchangamData.setMonthInFestival(MonthInFestival);
                    panchangamDataArrayList.add(panchangamData);

                }
                // An empty array inserts nothing; onPostExecute then opens the main screen.
                if (panchangamDataArrayList != null && panchangamDataArrayList.size() != 0) {
                    // The insert reports success as a boolean, and only true leads to the
                    // preference update.
                    boolean entry = new DatabaseHelper(SplashScreenActivity.this).Insert_PanchangamData(panchangamDataArrayList);
                    if (entry) {
                        Log.e("Data", "Inserted");
                        progressDialog.dismiss();
                        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                        startActivity(i);
                        // close this activity
                        finish();
                        // The version and downloaded flag are saved only after the insert
                        // succeeds, so a failed insert leaves the old version and the next launch
                        // tries again. commit writes synchronously.
                        SharedPreferences.Editor editor = downloadpreference.edit();
                        editor.putBoolean(REGISTER_KEY, true);
                        editor.putInt(VerSionKey, 2);
                        editor.commit();
                    } else {
                        Log.e("Data", "Not Inserted");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is showing before parsing
            // starts.
            progressDialog = new ProgressDialog(SplashScreenActivity.this);
            // Not cancelable, so Back and outside touches cannot dismiss it while the load runs.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading please wait..!");
            progressDialog.show();
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning false leaves key events to the dialog's default handling.
                    return false;
                }
            });
        }

        protected void onProgressUpdate(Void... values) {

        }

        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            progressDialog.cancel();
            // A load that failed opens the main screen too; the version stays unsaved, so the
            // next launch loads again.
            if (!isFinishing()) {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }
        }
    }
}
