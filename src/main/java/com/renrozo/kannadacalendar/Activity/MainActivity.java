/*
 * Runs the main screen of a Kannada panchangam calendar. It shows one day's values, such as
 * sunrise, moonset and tithi, from DatabaseHelper, along with the month's full-moon and new-moon
 * dates, and lets the user change the month with Previous and Next, the year spinner or a 37-cell
 * day grid dialog. The shown month is kept in BtnMonth's tag as a zero-based index and the shown
 * year in the spinner; GenerateCalendar turns them into MyDate, daysInMonth and firstDayOfWeek,
 * while SelectedDate holds the ddMMyyyy key of the shown day that memos are saved under. Memos are
 * read from and written to DatabaseHelperMemo through dialogs for adding, editing, copying,
 * sharing and deleting. The festival, horoscope, share, more-apps, add-memo and year-spinner
 * actions first show a Google Mobile Ads interstitial when one is loaded and run from its close
 * callback, otherwise at once. The chosen language is saved in shared preferences and applied
 * again on configuration changes.
 */
package com.renrozo.kannadacalendar.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.renrozo.kannadacalendar.AppUtils.DatePickerFragment;
import com.renrozo.kannadacalendar.AppUtils.OnDateSetCompleted;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.Database.DatabaseHelperMemo;
import com.renrozo.kannadacalendar.Pojo.MySelectedDays;
import com.renrozo.kannadacalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Handles the clicks of its own toolbar and navigation buttons in onClick, switching on the view
 * id; grid cells and dialog buttons use their own anonymous listeners instead.
 */
public class MainActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Lists consecutive years as strings built by LoadMyYears; its selected item is the shown year
     * that SelectedYear parses, and NextPrevious moves its position by one when a month step
     * crosses into another year.
     */
    private Spinner YearSpinner;
    private ImageButton NextButton, PreviousButton, Id_SelectDateButton, BtnFestivals, BtnRasiPhalalu, BtnAddMemo, BtnShareapp, BtnMoreApps;
    /**
     * Per-day value fields filled by SetValuesOnDate and blanked by ClearValues; TV_Amavasya and
     * TV_Pournami are the exception and hold the whole month's list, set only through
     * GetAmavasyaPournamiByMonth.
     */
    private TextView Id_SingleDate, TV_Amavasya, TV_Pournami, TV_Sunrise, TV_Sunset, TV_Moonrise, TV_Moonset, TV_Sunsign,
            TV_Moonsign, TV_Masam, TV_Paksham, TV_Abhijith, TV_Amruthkalam, TV_Anandadiyoga, TV_Rahuv, TV_Yama, TV_Varjyam, TV_Gulika, TV_Dhurmuhurth,
            TV_Thidi, TV_Nakshatram, TV_Karanam, TV_Yogam;

    /**
     * Label views that only receive the shared font in InitializeVaiables; their text comes from
     * the layout and is never changed here.
     */
    private TextView TV_Header_Amavasya, TV_Header_Pournami, TV_Header_Sunrise, TV_Header_Sunset, TV_Header_Moonrise, TV_Header_Moonset, TV_Header_Sunsign,
            TV_Header_Moonsign, TV_Header_Paksham, TV_Header_Abhijith, TV_Header_Amruthkalam, TV_Header_Anandadiyoga, TV_Header_Rahuv, TV_Header_Yama, TV_Header_Varjyam, TV_Header_Gulika,
            TV_Header_Dhurmuhurth, TV_Header_Thidi, TV_Header_Nakshatram, TV_Header_Karanam, TV_Header_Yogam;


    /**
     * Both are written by GenerateCalendar and read by ShowDateDialog to place day numbers in the
     * grid; firstDayOfWeek uses Calendar's numbering, 1 for Sunday through 7 for Saturday.
     */
    int daysInMonth = 0,        // Number of days in the specified month.
            firstDayOfWeek = 0;     // Calendar constant indicating day of week for the first of the month.

    /**
     * A TextView, not an editable field, showing the shown day as day, month and year joined by
     * hyphens; tapping it opens the same day grid as Id_SelectDateButton.
     */
    private TextView mEdttextFromDate;

    //DATE
    private int year, day, month;

    // Stores the key to see if any memo on that date
    String currentDateKey = "";
    /**
     * MMyyyy key of the month on screen, written by OnSpinneryearSelection and NextPrevious and
     * passed to FestivalsListActivity; it stays empty until one of those two has run.
     */
    private String MonthForFestival = "";
    /**
     * Set by changeLang only when it gets a non-empty language name, and reused by
     * onConfigurationChanged; a null value means no language has been applied in this activity.
     */
    private Locale myLocale;

    // Year range around the current year
    private int YearSpanMin = 0;
    /**
     * Both spans are read by LoadMyYears and by the range checks in NextPrevious and CurrenMonth,
     * so the spinner always contains any year a month step can reach. With a current year of 2024,
     * spans 0 and 2 allow 2024, 2025 and 2026.
     */
    private int YearSpanMax = 2;

    //GOOGLE ADDS
    private AdView mAdView;
    /**
     * Each interstitial is tied to one action: its onAdClosed runs that action and then loads a
     * new ad, because a shown interstitial cannot be shown again. AddExitAdd does the same for
     * leaving the app.
     */
    private InterstitialAd mInterstitialAdFestivals, mInterstitialAdMemo, mInterstitialAdRasiphalalu, mInterstitialAdYearSelection, mInterstitialAdMore, mInterstitialAdShare, AddExitAdd;
    /**
     * Shows the month name; its tag holds the zero-based month index as a string, which is the
     * only record of the shown month that SelectedMonth and GenerateCalendar read.
     */
    private TextView BtnMonth;
    /**
     * Month names from R.array.MonthsNamesArray, indexed by Calendar's zero-based month; onCreate
     * loads it before CurrenMonth first indexes it.
     */
    static public String[] MonthsArray = null;

    /**
     * Holds the current date and time when created; GenerateCalendar moves it to the first of the
     * shown month, and NextPrevious and CurrenMonth start each step from its month and year.
     */
    private Calendar MyDate = Calendar.getInstance();
    /**
     * Backing list of the spinner adapter; positions map to consecutive ascending years, which
     * NextPrevious relies on when it moves the selection by plus or minus one.
     */
    private List<String> MyYears = new ArrayList<>();
    /**
     * Answers IsCurrentDate for SetEnable so the grid can mark today's cell.
     */
    private MySelectedDays MySDays = new MySelectedDays();
    /**
     * ddMMyyyy key of the day on screen, such as 05032024 for 5 March 2024; OpenMemoAddDialog
     * stores new memos under it and SetEnable compares grid cells with it.
     */
    private String SelectedDate = "";

    //For admob,
    private String TestDeviseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of setup sits in one try, so an exception part way through skips every later step
        // and is only printed; the order below matters because each step uses what the one before
        // it built.
        try {
            super.onCreate(savedInstanceState);
            // The layout must be set before InitializeVaiables looks up any view.
            setContentView(R.layout.activity_main);
            //Admob
            TestDeviseId = getResources().getString(R.string.TestDeviceId);
            // On API 23 and later this asks for the network and phone-state permissions before any
            // ad request is built.
            checkPermission();
            // Binds views, fonts and click listeners; the ad, spinner and date code below all
            // touch these fields.
            InitializeVaiables();
            //Language change
            changeLang(ProjectMethods.LocaleName);
            //Restore the saved language
            loadLocale();

            // Ads are created before the spinner listener is attached, because that listener calls
            // isLoaded on mInterstitialAdYearSelection and would throw on a null field.
            InitializeGoogleadds();
            // Fills the spinner and selects the current year, so SelectedYear returns this year
            // from here on.
            LoadMyYears();

            // Read after the language has been applied and before CurrenMonth, which indexes this
            // array by the month number.
            MonthsArray = getResources().getStringArray(R.array.MonthsNamesArray);
            // Attached after LoadMyYears has already chosen the first selection; a Spinner still
            // reports its current selection to its listener once it is laid out, so this can also
            // run during startup.
            YearSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Both paths end in OnSpinneryearSelection: directly here, or from the ad's
                    // onAdClosed after the user closes the ad.
                    if (mInterstitialAdYearSelection.isLoaded()) {
                        mInterstitialAdYearSelection.show();
                    } else {
                        OnSpinneryearSelection();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // do nothing
                }
            });

            // The date string is split on hyphens and treated as day first, so 05-03-2024 gives
            // the key 05032024, the ddMMyyyy form that SetValuesOnDate and the memo lookup compare
            // against.
            String DateTimeFinal = ProjectMethods.GetCurrentDate();
            String DateTimeSplitarray[] = DateTimeFinal.split("-");
            String currentDay = DateTimeSplitarray[0];
            currentDateKey = currentDay + DateTimeSplitarray[1] + DateTimeSplitarray[2];

            //GetMemoData...
            GetmemoData(currentDateKey);

            // With 0 the month is MyDate's own, which is today's month: this stores it in
            // BtnMonth's tag, sets the month name and fills daysInMonth and firstDayOfWeek for the
            // grid.
            CurrenMonth(0);
            // Loads today's panchangam values into the day fields.
            SetValuesOnDate(currentDateKey);

            Log.e("MEMODATE", currentDateKey);

            // The day part alone goes into the large single-date view.
            Id_SingleDate.setText(DateTimeSplitarray[0]);
            // Makes today the shown day, so a memo added before any other pick is saved under
            // today's key and SetEnable finds today's cell equal to SelectedDate.
            SelectedDate = currentDateKey;

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Creates the banner and seven interstitials; the full-screen ones all use
     * ProjectMethods.FullScreenId. Each interstitial starts loading at once, and callers check
     * isLoaded, so an ad still loading is skipped and the action runs straight away.
     */
    private void InitializeGoogleadds() {
        try {
            // The ads SDK is initialized with ProjectMethods.BannerId before any ad view is used
            // or any request is built.
            MobileAds.initialize(this, ProjectMethods.BannerId);

            mAdView = (AdView) findViewById(R.id.adView);
            // Without a connection the banner is hidden, though the request below is still made
            // and can still load.
            if (ProjectMethods.haveNetworkConnection(MainActivity.this)) {
                mAdView.setVisibility(View.VISIBLE);
            } else {
                mAdView.setVisibility(View.GONE);
            }

            AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviseId).build();
            mAdView.loadAd(adRequest);

            // Loads a new banner each time the user returns from the ad the banner opened.
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mAdView.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });
            //More Apps Full Add
            mInterstitialAdMore = new InterstitialAd(this);
            mInterstitialAdMore.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdMore.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // The action runs inside its own try so that an exception there still lets the
            // following loadAd prepare the next ad.
            mInterstitialAdMore.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        OpenMoreAppsMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdMore.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });

            //Festivals Full Add
            mInterstitialAdFestivals = new InterstitialAd(this);
            mInterstitialAdFestivals.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdFestivals.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // Closing this ad opens the festivals list with whatever MonthForFestival holds at
            // that moment.
            mInterstitialAdFestivals.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        OpenFestivalsMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdFestivals.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });
            //Memo Full Add
            mInterstitialAdMemo = new InterstitialAd(this);
            mInterstitialAdMemo.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdMemo.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // The add-memo dialog opens after the ad, so the memo is stored under the SelectedDate
            // current when the ad closes.
            mInterstitialAdMemo.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        OpenMemoAddDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdMemo.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });
            //Rasiphalalu Full Add
            mInterstitialAdRasiphalalu = new InterstitialAd(this);
            mInterstitialAdRasiphalalu.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdRasiphalalu.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // OpenRasiPhalaluMethod checks the connection itself, so closing this ad while offline
            // only shows a toast.
            mInterstitialAdRasiphalalu.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        OpenRasiPhalaluMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdRasiphalalu.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });
            //Spinner Selection Full Add
            mInterstitialAdYearSelection = new InterstitialAd(this);
            mInterstitialAdYearSelection.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdYearSelection.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // The year change is applied only after the ad closes; until then the grid inputs and
            // moon lists still belong to the previous year.
            mInterstitialAdYearSelection.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        OnSpinneryearSelection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdYearSelection.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });

            //Share App Full Add
            mInterstitialAdShare = new InterstitialAd(this);
            mInterstitialAdShare.setAdUnitId(ProjectMethods.FullScreenId);
            mInterstitialAdShare.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // Sharing starts from the close callback, then a new ad is requested for the next
            // share.
            mInterstitialAdShare.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    try {
                        shareApp();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterstitialAdShare.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });

            //ExitFULL ADD
            AddExitAdd = new InterstitialAd(this);
            AddExitAdd.setAdUnitId(ProjectMethods.FullScreenId);
            AddExitAdd.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            // Closing the exit ad leaves the app through Exit.
            AddExitAdd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    Exit();
                    AddExitAdd.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * monthKey is an MMyyyy month key. Each matching row's ddMMyyyy date is shown as dd/MM/yyyy,
     * followed by a comma, in the full-moon or new-moon field by its Kannada label. For example,
     * "05032024" becomes "05/03/2024,".
     */
    private void GetAmavasyaPournamiByMonth(String monthKey) {
        try {
            // The two builders collect the month's dates separately; both start empty, so a month
            // with no matching row leaves its field blank.
            StringBuilder builderPournami = new StringBuilder();
            StringBuilder builderAmavasya = new StringBuilder();

            DatabaseHelper helper = new DatabaseHelper(MainActivity.this);
            Cursor cursor = helper.GetAmavasyaPournami(monthKey);
            // A null or empty cursor skips the loop, and both fields are then set to empty text.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String amavasya_Pornami = cursor.getString(cursor.getColumnIndex("Amavasya_Pornami"));

                    // Only the two Kannada labels are matched, ignoring case; a row with any other
                    // label is passed over.
                    if (amavasya_Pornami.equalsIgnoreCase("ಪೌರ್ಣಮಿ")) {
                        String rawdate = cursor.getString(cursor.getColumnIndex("Date"));
                        // If a date is shorter than four characters, substring throws, the catch
                        // prints it, and both fields keep the empty text the callers set before
                        // the call.
                        String finaldate = rawdate.substring(0, 2) + "/" + rawdate.substring(2, 4) + "/" + rawdate.substring(4, rawdate.length());
                        builderPournami.append(finaldate);
                        builderPournami.append(",");
                    } else if (amavasya_Pornami.equalsIgnoreCase("ಅಮಾವಾಸ್ಯ")) {
                        String rawdate = cursor.getString(cursor.getColumnIndex("Date"));
                        String finaldate = rawdate.substring(0, 2) + "/" + rawdate.substring(2, 4) + "/" + rawdate.substring(4, rawdate.length());
                        builderAmavasya.append(finaldate);
                        builderAmavasya.append(",");
                    }
                    cursor.moveToNext();
                }
            }
            // The cursor is closed before the views are set because the builders already hold all
            // the text.
            if (cursor != null) {
                cursor.close();
            }

            if (builderPournami != null) {
                TV_Pournami.setText(builderPournami);
            }
            if (builderAmavasya != null) {
                TV_Amavasya.setText(builderAmavasya);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a newly chosen spinner year to the month still held in BtnMonth's tag, recomputes
     * the grid inputs and reloads that month's full-moon and new-moon lists. The day fields, the
     * date texts and SelectedDate are left as they were.
     */
    private void OnSpinneryearSelection() {
        try {
            // Runs first so MyDate, daysInMonth and firstDayOfWeek match the new year before the
            // grid is next opened.
            GenerateCalendar();
            //clear values
            TV_Amavasya.setText("");
            TV_Pournami.setText("");

            // SelectedMonth is zero-based, so adding 1 gives the calendar month: March is tag 2
            // and becomes 3.
            int selectedmonth = SelectedMonth() + 1;
            int selectedyear = SelectedYear();

            // Width 2 makes the month fit the MMyyyy key, so March 2025 becomes 032025.
            String tempmonth = ProjectMethods.SetZerosBeforeInteger(String.valueOf(selectedmonth), 2);
            String tempyear = String.valueOf(selectedyear);

            String monthKey = tempmonth + tempyear;
            // The same key is kept for the festivals screen.
            MonthForFestival = monthKey;

            //Amavasya Pournami of month
            GetAmavasyaPournamiByMonth(MonthForFestival);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view, gives value and label views the font named by
     * R.string.AllTextFontStyle, and registers this activity as click listener for navigation,
     * feature and date buttons.
     */
    private void InitializeVaiables() {
        try {

            // createFromAsset throws when an asset is missing; the catch then skips every later
            // line, leaving the view fields unbound.
            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Arial Black.ttf");
            String fontfamily = getResources().getString(R.string.AllTextFontStyle);
            Typeface tf = Typeface.createFromAsset(getAssets(), fontfamily);

            // Bound here so LoadMyYears can attach its adapter later in onCreate.
            YearSpinner = (Spinner) findViewById(R.id.id_yearSpinner);

            PreviousButton = (ImageButton) findViewById(R.id.id_PreviousButton);
            NextButton = (ImageButton) findViewById(R.id.id_NextButton);

            Id_SelectDateButton = (ImageButton) findViewById(R.id.Id_SelectDateButton);
            Id_SingleDate = (TextView) findViewById(R.id.Id_SingleDate);

            //Set ids
            TV_Amavasya = (TextView) findViewById(R.id.Amavasya);
            // TextView fields are looked up one by one by their layout id; a missing id gives null
            // and a later call on it throws.
            TV_Pournami = (TextView) findViewById(R.id.Pournami);
            TV_Sunrise = (TextView) findViewById(R.id.Sunrise);
            TV_Sunset = (TextView) findViewById(R.id.Sunset);
            TV_Moonrise = (TextView) findViewById(R.id.Moonrise);
            TV_Moonset = (TextView) findViewById(R.id.Moonset);
            TV_Sunsign = (TextView) findViewById(R.id.Sunsign);
            TV_Moonsign = (TextView) findViewById(R.id.Moonsign);
            TV_Masam = (TextView) findViewById(R.id.Masam);
            TV_Paksham = (TextView) findViewById(R.id.Paksham);
            TV_Abhijith = (TextView) findViewById(R.id.Abhijith);
            TV_Amruthkalam = (TextView) findViewById(R.id.Amruthkalam);
            TV_Anandadiyoga = (TextView) findViewById(R.id.Anandadiyoga);
            TV_Rahuv = (TextView) findViewById(R.id.Rahuv);
            TV_Yama = (TextView) findViewById(R.id.Yama);
            TV_Varjyam = (TextView) findViewById(R.id.Varjyam);
            TV_Gulika = (TextView) findViewById(R.id.Gulika);
            TV_Dhurmuhurth = (TextView) findViewById(R.id.Dhurmuhurth);
            TV_Thidi = (TextView) findViewById(R.id.Thidi);
            TV_Nakshatram = (TextView) findViewById(R.id.Nakshatram);
            TV_Karanam = (TextView) findViewById(R.id.Karanam);
            TV_Yogam = (TextView) findViewById(R.id.Yogam);

            TV_Header_Amavasya = (TextView) findViewById(R.id.TV_Header_Amavasya);
            TV_Header_Pournami = (TextView) findViewById(R.id.TV_Header_Pournami);
            TV_Header_Sunrise = (TextView) findViewById(R.id.TV_Header_Sunrise);
            TV_Header_Sunset = (TextView) findViewById(R.id.TV_Header_Sunset);
            TV_Header_Moonrise = (TextView) findViewById(R.id.TV_Header_Moonrise);
            TV_Header_Moonset = (TextView) findViewById(R.id.TV_Header_Moonset);
            TV_Header_Sunsign = (TextView) findViewById(R.id.TV_Header_Sunsign);
            TV_Header_Moonsign = (TextView) findViewById(R.id.TV_Header_Moonsign);
            TV_Header_Paksham = (TextView) findViewById(R.id.TV_Header_Paksham);
            TV_Header_Abhijith = (TextView) findViewById(R.id.TV_Header_Abhijith);
            TV_Header_Amruthkalam = (TextView) findViewById(R.id.TV_Header_Amruthkalam);
            TV_Header_Anandadiyoga = (TextView) findViewById(R.id.TV_Header_Anandadiyoga);
            TV_Header_Rahuv = (TextView) findViewById(R.id.TV_Header_Rahuv);
            TV_Header_Yama = (TextView) findViewById(R.id.TV_Header_Yama);
            TV_Header_Varjyam = (TextView) findViewById(R.id.TV_Header_Varjyam);
            TV_Header_Gulika = (TextView) findViewById(R.id.TV_Header_Gulika);
            TV_Header_Dhurmuhurth = (TextView) findViewById(R.id.TV_Header_Dhurmuhurth);
            TV_Header_Thidi = (TextView) findViewById(R.id.TV_Header_Thidi);
            TV_Header_Nakshatram = (TextView) findViewById(R.id.TV_Header_Nakshatram);
            TV_Header_Karanam = (TextView) findViewById(R.id.TV_Header_Karanam);
            TV_Header_Yogam = (TextView) findViewById(R.id.TV_Header_Yogam);

            // A TextView must be selected for marquee ellipsizing to scroll, so long values can
            // move across narrow fields instead of being cut off.
            TV_Amavasya.setSelected(true);
            TV_Pournami.setSelected(true);
            TV_Sunrise.setSelected(true);
            TV_Sunset.setSelected(true);
            TV_Moonrise.setSelected(true);
            TV_Moonset.setSelected(true);
            TV_Sunsign.setSelected(true);
            TV_Moonsign.setSelected(true);
            TV_Masam.setSelected(true);
            TV_Paksham.setSelected(true);
            TV_Abhijith.setSelected(true);
            TV_Amruthkalam.setSelected(true);
            TV_Anandadiyoga.setSelected(true);
            TV_Rahuv.setSelected(true);
            TV_Yama.setSelected(true);
            TV_Varjyam.setSelected(true);
            TV_Gulika.setSelected(true);
            TV_Dhurmuhurth.setSelected(true);
            TV_Thidi.setSelected(true);
            TV_Nakshatram.setSelected(true);
            TV_Karanam.setSelected(true);
            TV_Yogam.setSelected(true);


            // The large day number uses the separate bundled font, not the shared one.
            Id_SingleDate.setTypeface(myFont);

            // Every value field gets the shared font so Kannada text from the database renders
            // with it.
            TV_Amavasya.setTypeface(tf);
            TV_Pournami.setTypeface(tf);
            TV_Sunrise.setTypeface(tf);
            TV_Sunset.setTypeface(tf);
            TV_Moonrise.setTypeface(tf);
            TV_Moonset.setTypeface(tf);
            TV_Sunsign.setTypeface(tf);
            TV_Moonsign.setTypeface(tf);
            TV_Masam.setTypeface(tf);
            TV_Paksham.setTypeface(tf);
            TV_Abhijith.setTypeface(tf);
            TV_Amruthkalam.setTypeface(tf);
            TV_Anandadiyoga.setTypeface(tf);
            TV_Rahuv.setTypeface(tf);
            TV_Yama.setTypeface(tf);
            TV_Varjyam.setTypeface(tf);
            TV_Gulika.setTypeface(tf);
            TV_Dhurmuhurth.setTypeface(tf);
            TV_Thidi.setTypeface(tf);
            TV_Nakshatram.setTypeface(tf);
            TV_Karanam.setTypeface(tf);
            TV_Yogam.setTypeface(tf);

            // Labels use the same shared font as the values.
            TV_Header_Amavasya.setTypeface(tf);
            TV_Header_Pournami.setTypeface(tf);
            TV_Header_Sunrise.setTypeface(tf);
            TV_Header_Sunset.setTypeface(tf);
            TV_Header_Moonrise.setTypeface(tf);
            TV_Header_Moonset.setTypeface(tf);
            TV_Header_Sunsign.setTypeface(tf);
            TV_Header_Moonsign.setTypeface(tf);
            TV_Header_Paksham.setTypeface(tf);
            TV_Header_Abhijith.setTypeface(tf);
            TV_Header_Amruthkalam.setTypeface(tf);
            TV_Header_Anandadiyoga.setTypeface(tf);
            TV_Header_Rahuv.setTypeface(tf);
            TV_Header_Yama.setTypeface(tf);
            TV_Header_Varjyam.setTypeface(tf);
            TV_Header_Gulika.setTypeface(tf);
            TV_Header_Dhurmuhurth.setTypeface(tf);
            TV_Header_Thidi.setTypeface(tf);
            TV_Header_Nakshatram.setTypeface(tf);
            TV_Header_Karanam.setTypeface(tf);
            TV_Header_Yogam.setTypeface(tf);

            // Feature buttons; each is handled in onClick by its view id.
            BtnFestivals = (ImageButton) findViewById(R.id.Id_BtnFestivals);
            BtnRasiPhalalu = (ImageButton) findViewById(R.id.Id_RasiPhalaluButton);
            BtnMoreApps = (ImageButton) findViewById(R.id.Id_MoreAppsButton);

            BtnAddMemo = (ImageButton) findViewById(R.id.Id_AddMemo);
            BtnShareapp = (ImageButton) findViewById(R.id.Id_Shareapp);


            // Starts with today's date and, like the calendar icon, opens the day grid when
            // tapped.
            mEdttextFromDate = (TextView) findViewById(R.id.Id_CurrentDate);

            // BtnMonth must be bound here, because CurrenMonth stores the month in its tag and
            // SelectedMonth reads it back.
            BtnMonth = (TextView) findViewById(R.id.id_BtnMonth);
            BtnMonth.setTypeface(tf);
            BtnMonth.setSelected(true);

            // Shows today's date as returned by ProjectMethods, before any month step changes it.
            mEdttextFromDate.setText(ProjectMethods.GetCurrentDate());

            //Set ClickListeners
            PreviousButton.setOnClickListener(this);
            // Previous and Next each step one month through NextPrevious.
            NextButton.setOnClickListener(this);

            BtnFestivals.setOnClickListener(this);
            BtnRasiPhalalu.setOnClickListener(this);

            BtnShareapp.setOnClickListener(this);
            BtnMoreApps.setOnClickListener(this);

            BtnAddMemo.setOnClickListener(this);
            // Both the calendar icon and the date text open the same grid dialog.
            Id_SelectDateButton.setOnClickListener(this);
            mEdttextFromDate.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the selected spinner item as the shown year; with no selection getSelectedItem gives
     * null, the exception is printed and 0 is returned.
     */
    private int SelectedYear() {
        int selyear = 0;
        try {
            selyear = Integer.parseInt(YearSpinner.getSelectedItem().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selyear;
    }

    /**
     * Returns the zero-based month from BtnMonth's tag, 0 to 11; before any tag is set the null
     * tag throws and 0, January, is returned.
     */
    private int SelectedMonth() {
        int Selm = 0;
        try {
            Selm = Integer.parseInt(BtnMonth.getTag().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Selm;

    }

    /**
     * Blanks every day field but not the month's full-moon and new-moon lists. onClick calls it
     * before a month step because SetValuesOnDate leaves fields untouched when a date has no row.
     */
    private void ClearValues() {
        TV_Sunrise.setText("");
        TV_Sunset.setText("");
        TV_Moonrise.setText("");
        TV_Moonset.setText("");
        TV_Sunsign.setText("");
        TV_Moonsign.setText("");
        TV_Masam.setText("");
        TV_Paksham.setText("");
        TV_Abhijith.setText("");
        TV_Amruthkalam.setText("");
        TV_Anandadiyoga.setText("");
        TV_Rahuv.setText("");
        TV_Yama.setText("");
        TV_Varjyam.setText("");
        TV_Gulika.setText("");
        TV_Dhurmuhurth.setText("");
        TV_Thidi.setText("");
        TV_Nakshatram.setText("");
        TV_Karanam.setText("");
        TV_Yogam.setText("");
    }

    /**
     * Centres the spinner's year list on the device's current year.
     */
    private void LoadMyYears() {
        try {
            int years = Calendar.getInstance().get(Calendar.YEAR);

            //Load YearMin & Max
            LoadMyYears(years);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the years from centralyear minus YearSpanMin to centralyear plus YearSpanMax;
     * MyYears is not cleared first, so onCreate is its only caller.
     */
    private void LoadMyYears(int centralyear) {
        try {
            int startyear = centralyear - YearSpanMin;
            int endyear = centralyear + YearSpanMax;

            // Both bounds are inclusive: spans 0 and 2 around 2024 give three entries, 2024 to
            // 2026.
            for (int i = startyear; i <= endyear; i++) {
                MyYears.add(String.valueOf(i));
            }
            LoadYearSpinner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadYearSpinner() {
        try {

            // Overrides only the dropdown rows, giving alternate positions two different
            // background colours; the closed spinner uses the plain row layout.
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, MyYears) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    // Odd positions get one colour and even positions, starting with the current
                    // year at 0, get the other.
                    if (position % 2 == 1) {
                        // Set the item background color
                        tv.setBackgroundColor(Color.parseColor("#691069"));
                    } else {
                        // Set the alternate item background color
                        tv.setBackgroundColor(Color.parseColor("#FFBE6BBE"));
                    }
                    return view;
                }
            };
            YearSpinner.setPrompt("Select Year");

            stringArrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
            YearSpinner.setAdapter(stringArrayAdapter);
            // Position YearSpanMin always holds centralyear because the list starts YearSpanMin
            // years earlier; with span 0 that is the first item.
            YearSpinner.setSelection(YearSpanMin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets a grid cell to visible, blank, enabled, untagged and transparent, so cells before the
     * first and after the last day stay empty. An empty tag makes OnDateClick try the cell, and
     * parsing its empty text then throws inside that method's try, so tapping a blank cell only
     * closes the dialog.
     */
    private void MakeAsFreshBtn(Button btn) {
        try {
            btn.setVisibility(View.VISIBLE);
            btn.setText("");
            btn.setTag("");
            btn.setEnabled(true);
            SetSelectedUnSelectedButton(btn, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //CHANGE LANGUAGE
    public void changeLang(String lang) {
        // An empty name returns before anything is saved, so the stored language is kept; any
        // other name is saved, made the JVM default and written into the base context's resources.
        try {
            if (lang.equalsIgnoreCase(""))
                return;
            myLocale = new Locale(lang);
            // Saved before being applied, so a later loadLocale reads back this same name.
            saveLocale(lang);
            Locale.setDefault(myLocale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Apply the saved language
    public void loadLocale() {
        // Reads Language from CommonPrefs with an empty default. In onCreate it runs right after
        // changeLang, so a non-empty ProjectMethods.LocaleName is applied again, while an empty
        // one leaves this call to restore the last saved language.
        try {
            SharedPreferences prefs = getSharedPreferences(
                    "CommonPrefs", Activity.MODE_PRIVATE);
            String language = prefs.getString("Language", "");
            changeLang(language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit writes synchronously, so the new name is stored before changeLang goes on to apply
     * it.
     */
    public void saveLocale(String lang) {
        try {
            SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Language", lang);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A configuration change brings the system locale back; when the activity receives one,
        // the chosen locale is put back into the resources so texts do not revert. Nothing happens
        // until changeLang has set myLocale.
        super.onConfigurationChanged(newConfig);
        if (myLocale != null) {
            newConfig.locale = myLocale;
            Locale.setDefault(myLocale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Puts a day number into one grid cell; txt is that number as a decimal string, and
     * Integer.parseInt is applied to it after the text is already set.
     */
    private void SetEnable(Button btn, String txt) {
        try {
            btn.setVisibility(View.VISIBLE);
            btn.setText(txt);
            // Every cell gets its number, but only the cell for today gets the highlight. That
            // cell reloads today's panchangam only while today is the shown day, so opening the
            // grid keeps a picked day's values and memo key.
            if (MySDays.IsCurrentDate(SelectedYear(), SelectedMonth(), Integer.parseInt(txt))) {
                btn.setEnabled(true);
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_buttoncolour));

                // Builds the ddMMyyyy key the same way OnDateClick does, so it can equal
                // SelectedDate: day 5 of March 2024 gives 05032024.
                String tempday = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(txt)), 2);
                String tempmonth = ProjectMethods.SetZerosBeforeInteger(String.valueOf(SelectedMonth() + 1), 2);
                String tempyear = String.valueOf(SelectedYear());
                String salected_date = tempday + tempmonth + tempyear;

                //SetValuesTodaysDate
                if (salected_date.equals(SelectedDate)) {
                    SetValuesOnDate(salected_date);
                    SelectedDate = salected_date;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every memo row and opens an edit dialog for each one whose DateMemo equals memo_Date,
     * ignoring case. Two memos on one day open two stacked dialogs; with none, nothing appears.
     */
    private void GetmemoData(String memo_Date) {
        try {
            DatabaseHelperMemo helper = new DatabaseHelperMemo(this);
            Cursor cursor = helper.GetAllMemoDeatils();

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    //Get various Values here..
                    String DateMemo = cursor.getString(cursor.getColumnIndex("DateMemo"));
                    String Memovalue = cursor.getString(cursor.getColumnIndex("MemoValue"));

                    // Row dates are compared as ddMMyyyy strings, the same form SelectedDate uses.
                    if (DateMemo.equalsIgnoreCase(memo_Date)) {
                        OpenMemoWithOldData(DateMemo, Memovalue);
                    }
                    cursor.moveToNext();

                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the shown month by val, -1 or 1, within the spinner's year range, then makes the first
     * of the resulting month the shown day: reloads its values and the moon lists and resets both
     * date texts and SelectedDate.
     */
    private void NextPrevious(int val) {
        try {

            // A fresh Calendar is used so MyDate itself only changes inside GenerateCalendar;
            // currentYear is read from it before the fields are overwritten.
            Calendar now = Calendar.getInstance();

            int currentYear = now.get(Calendar.YEAR);

            int MyMonth = MyDate.get(Calendar.MONTH);
            int MyYear = MyDate.get(Calendar.YEAR);

            // Day 1 is set along with month and year: left at today's day, a 31st combined with a
            // 30-day month would roll into the month after.
            now.set(Calendar.MONTH, MyMonth);
            now.set(Calendar.YEAR, MyYear);
            now.set(Calendar.DAY_OF_MONTH, 1);

            // Calendar carries the year: December plus 1 becomes January of the next year, and
            // January minus 1 becomes December of the year before.
            now.add(Calendar.MONTH, val);

            //Min max
            int newYear = now.get(Calendar.YEAR);

            // With a current year of 2024 and spans 0 and 2, only 2024 to 2026 pass; stepping back
            // from January 2024 lands in 2023, so the tag, name, spinner and grid stay on January
            // 2024.
            if ((currentYear - YearSpanMin) <= newYear &&
                    newYear <= (currentYear + YearSpanMax)) {
                BtnMonth.setTag(String.valueOf(now.get(Calendar.MONTH)));
                BtnMonth.setText(MonthsArray[now.get(Calendar.MONTH)]);
                // When the step crossed a year, the spinner moves one position the same way; that
                // change also reaches the spinner listener, which may show its ad or recompute the
                // grid.
                if (SelectedYear() != now.get(Calendar.YEAR)) {
                    YearSpinner.setSelection(YearSpinner.getSelectedItemPosition() + val);
                }
                // Recomputes daysInMonth and firstDayOfWeek for the new month before anything
                // reads them.
                GenerateCalendar();
            }
            // This part runs whether or not the step was allowed, so a refused step reloads day 1
            // of the month still shown.
            int selectedmonth = SelectedMonth() + 1;
            int selectedyear = SelectedYear();

            String tempmonth = ProjectMethods.SetZerosBeforeInteger(String.valueOf(selectedmonth), 2);
            String tempyear = String.valueOf(selectedyear);

            String monthKey = tempmonth + tempyear;

            MonthForFestival = monthKey;

            TV_Amavasya.setText("");
            TV_Pournami.setText("");
            GetAmavasyaPournamiByMonth(monthKey);
            // Always lands on day 1: the key is 01 followed by MMyyyy, such as 01032024.
            SetValuesOnDate("01" + monthKey);
            // The visible date is built from the tag and spinner, so it shows day 1 of whichever
            // month is now shown.
            mEdttextFromDate.setText("01" + "-" + ProjectMethods.SetZerosBeforeInteger(String.valueOf(SelectedMonth() + 1), 2) + "-" + String.valueOf(SelectedYear()));
            Id_SingleDate.setText("01");
            // Day 1 becomes the shown day, so a new memo goes under this key.
            SelectedDate = "01" + monthKey;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the same bounded month step as NextPrevious without changing the day values, the
     * moon lists, the date texts or SelectedDate; onCreate calls it with 0 to show today's month.
     */
    private void CurrenMonth(int val) {
        try {

            Calendar now = Calendar.getInstance();

            int currentYear = now.get(Calendar.YEAR);

            int MyMonth = MyDate.get(Calendar.MONTH);
            int MyYear = MyDate.get(Calendar.YEAR);

            now.set(Calendar.MONTH, MyMonth);
            now.set(Calendar.YEAR, MyYear);
            now.set(Calendar.DAY_OF_MONTH, 1);

            now.add(Calendar.MONTH, val);

            //Min max
            int newYear = now.get(Calendar.YEAR);

            if ((currentYear - YearSpanMin) <= newYear &&
                    newYear <= (currentYear + YearSpanMax)) {
                // Tag is set before GenerateCalendar, which reads the month back from it.
                BtnMonth.setTag(String.valueOf(now.get(Calendar.MONTH)));
                BtnMonth.setText(MonthsArray[now.get(Calendar.MONTH)]);
                if (SelectedYear() != now.get(Calendar.YEAR)) {
                    YearSpinner.setSelection(YearSpinner.getSelectedItemPosition() + val);
                }
                GenerateCalendar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //GENERATE CALENDAR MY FORMAT
    private void GenerateCalendar() {
        // Reads the shown month from BtnMonth's tag and the year from the spinner and derives the
        // grid inputs. March 2024 starts on a Friday, so firstDayOfWeek becomes 6 and daysInMonth
        // 31.
        try {
            // Move to the first day of the selected month and year
            MyDate.set(Calendar.MONTH, SelectedMonth());
            MyDate.set(Calendar.YEAR, SelectedYear());
            // Day 1 is set last so DAY_OF_WEEK below belongs to the first of the month and not to
            // the day MyDate held before.
            MyDate.set(Calendar.DAY_OF_MONTH, 1);

            // Get the number of days in that month
            daysInMonth = MyDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Day of week of the first of the month
            firstDayOfWeek = MyDate.get(Calendar.DAY_OF_WEEK);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.id_PreviousButton:
                    // Fields are blanked first so that, when day 1 of the new month has no row,
                    // blanks show instead of the old month's values.
                    ClearValues();
                    NextPrevious(-1);
                    break;


                case R.id.id_NextButton:
                    ClearValues();
                    NextPrevious(1);
                    break;

                case R.id.Id_BtnFestivals:
                    // Shows the ad when ready and lets its close callback open the festivals list;
                    // otherwise the list opens now, so it opens once either way.
                    if (mInterstitialAdFestivals.isLoaded()) {
                        mInterstitialAdFestivals.show();
                    } else {
                        OpenFestivalsMethod();
                    }
                    break;

                case R.id.Id_RasiPhalaluButton:
                    // Same choice for the horoscope screen, which still needs a connection to
                    // open.
                    if (mInterstitialAdRasiphalalu.isLoaded()) {
                        mInterstitialAdRasiphalalu.show();
                    } else {
                        OpenRasiPhalaluMethod();
                    }
                    break;

                case R.id.Id_Shareapp:

                    // Share runs from the ad's close callback or directly.
                    if (mInterstitialAdShare.isLoaded()) {
                        mInterstitialAdShare.show();
                    } else {
                        shareApp();
                    }
                    break;

                case R.id.Id_MoreAppsButton:
                    if (mInterstitialAdMore.isLoaded()) {
                        mInterstitialAdMore.show();
                    } else {
                        OpenMoreAppsMethod();
                    }
                    break;
                case R.id.Id_AddMemo:
                    // The add-memo dialog saves under SelectedDate, whichever path opens it.
                    if (mInterstitialAdMemo.isLoaded()) {
                        mInterstitialAdMemo.show();
                    } else {
                        OpenMemoAddDialog();
                    }
                    break;
                case R.id.Id_SelectDateButton:
                    // The grid is rebuilt from daysInMonth and firstDayOfWeek each time it opens.
                    ShowDateDialog();
                    break;
                case R.id.Id_CurrentDate:
                    ShowDateDialog();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends plain text through a chooser, with the app name as subject and a store link built from
     * this package's name as body.
     */
    private void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = getResources().getString(R.string.app_name);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    shareBody);
            sharingIntent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    "\nLet me recommend you this application\n\n"
                            + "https://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share this app !"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // For Adding Memo
    public void OpenMemoAddDialog() {
        // Shows a titleless dialog whose window background is transparent, so the layout alone
        // draws the visible frame.
        try {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.add_memo_layout);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            final EditText memoEditText = (EditText) dialog.
                    findViewById(R.id.Id_EdtAddMemo);

            Button BtnAddMemo = (Button) dialog.findViewById(R.id.Id_AddMemoButton);

            BtnAddMemo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Empty text saves nothing and shows a toast; either way the dialog closes
                    // after the tap.
                    if (memoEditText.getText().toString().length() > 0) {
                        //If success the toast...
                        DatabaseHelperMemo helper = new DatabaseHelperMemo(MainActivity.this);

                        // The memo is stored under SelectedDate, the day on screen, not
                        // necessarily today; the success toast appears only when Insert_MemoData
                        // returns true.
                        Boolean success = helper.Insert_MemoData(SelectedDate,
                                memoEditText.getText().toString());
                        if (success) {
                            Toast.makeText(MainActivity.this, "Memo Added..!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "No Data To Save..!",
                                Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void OpenMemoWithOldData(String Selecteddate, String oldMemovalue) {
        try {
            // One helper is created per dialog and shared by the update and delete listeners.
            final DatabaseHelperMemo helper = new DatabaseHelperMemo(MainActivity.this);

            // Copied into final locals so the listeners can read them; memovalue keeps the text as
            // loaded, not as later edited.
            final String datemeemo = Selecteddate;
            final String memovalue = oldMemovalue;

            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.old_memo_layout);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            // Back closes the dialog when the key is released; returning false lets the dialog's
            // own back handling run as well.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.dismiss();
                        }
                    }
                    return false;
                }
            });

            final EditText memoEditText = (EditText) dialog.findViewById(R.id.Id_OldEdtAddMemo);
            // Fills the box with the stored text so it can be edited, copied or shared.
            memoEditText.setText(memovalue.toString());

            ImageButton CopyButton = (ImageButton) dialog.findViewById(R.id.Id_CopyText);
            ImageButton ShareButton = (ImageButton) dialog.findViewById(R.id.Id_ShareText);
            ImageButton DeleteButton = (ImageButton) dialog.findViewById(R.id.Id_DeleteMemo);

            Button UpdateMemo = (Button) dialog.findViewById(R.id.Id_UpdateMemoButton);

            UpdateMemo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Update is keyed by date alone; empty text changes nothing and only shows a
                    // toast, and the dialog closes either way.
                    if (memoEditText.getText().toString().length() > 0) {
                        helper.UpdateMemoValue(datemeemo, memoEditText.getText().toString());
                        Toast.makeText(MainActivity.this, "Memo Updated..!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "No Data To Save..!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });

            CopyButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // setSelectAllOnFocus only affects later focus; the copy itself takes the
                    // whole current text.
                    memoEditText.setSelectAllOnFocus(true);
                    CopyEdttextValue(memoEditText.getText().toString());
                }
            });

            ShareButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Shares the text as it is in the box, edits included.
                    ShareLinkMobile(memoEditText.getText().toString());
                }
            });

            DeleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Delete passes the date and the text as first loaded, so edits in the box do
                    // not change which memo is removed.
                    helper.DeleteMemo(datemeemo, memovalue);
                    Toast.makeText(MainActivity.this, "Memo Deleted..!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // For Copy Text
    @SuppressWarnings("deprecation")
    public void CopyEdttextValue(String EdttextValue) {
        // Empty text copies nothing and shows no toast.
        try {
            if (EdttextValue.length() > 0) {
                // Below API 11 only the older text ClipboardManager exists; from API 11 on, the
                // content ClipboardManager takes a ClipData labelled Copied text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(EdttextValue);

                    Toast.makeText(this, "Text Copied..!", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData
                            .newPlainText("Copied text", EdttextValue);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "Text Copied..!", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // For Sharing Text
    public void ShareLinkMobile(String Str) {
        // Shares a memo as plain text with the app name as subject; the chooser lets the user pick
        // the receiving app.
        try {
            String appname = getResources().getString(R.string.app_name);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, appname);
            // This extra carries the drawable's resource id as an int.
            share.putExtra(Intent.EXTRA_SHORTCUT_ICON, R.drawable.app_icon);
            share.putExtra(Intent.EXTRA_TEXT, Str);
            startActivity(Intent.createChooser(share, "Share via"));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // For Opening MoreApps....
    private void OpenMoreAppsMethod() {

        // Opens the developer page in a browser only when ProjectMethods.haveNetworkConnection is
        // true; offline, a long toast is shown instead.
        try {
            String myurl = "https://play.google.com/store/apps/developer?id=Example+Developer";

            if (ProjectMethods.haveNetworkConnection(this)) {
                // Open Browser...
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myurl));
                startActivity(browserIntent);
            } else {
                //Toast...
                Toast.makeText(this, "No Internet Connection..!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // For Opening Rasiphalalu....
    private void OpenRasiPhalaluMethod() {

        try {
            // RasiPhalaluActivity is opened only with a connection; offline, a short toast is
            // shown instead.
            if (ProjectMethods.haveNetworkConnection(this)) {
                Intent i = new Intent(this, RasiPhalaluActivity.class);
                startActivity(i);
            } else {
                //Toast...
                Toast.makeText(this, "No Internet Connection..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // For Opening Festivals....
    private void OpenFestivalsMethod() {
        // Passes the MMyyyy key as extra MonthForFestival with no connection check; before any
        // month step or spinner selection the key can still be empty.
        try {
            Intent i = new Intent(this, FestivalsListActivity.class);
            i.putExtra("MonthForFestival", MonthForFestival);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the panchangam row for a ddMMyyyy key and copies each named column into its field.
     * With several rows the last one wins; with none, every field keeps what it showed before.
     */
    private void SetValuesOnDate(String Date) {
        try {
            DatabaseHelper helper = new DatabaseHelper(this);

            Cursor cursor = helper.GetPanchangamByDate(Date);

            // A null or empty cursor skips the loop and leaves the fields as they are.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    //Get various Values here..
                    String Sunrise = cursor.getString(cursor.getColumnIndex("Sunrise"));
                    String Sunset = cursor.getString(cursor.getColumnIndex("Sunset"));
                    String Moonrise = cursor.getString(cursor.getColumnIndex("Moonrise"));
                    String Moonset = cursor.getString(cursor.getColumnIndex("Moonset"));

                    String Sunsign = cursor.getString(cursor.getColumnIndex("Sunsign"));
                    String Moonsign = cursor.getString(cursor.getColumnIndex("Moonsign"));
                    String Masam = cursor.getString(cursor.getColumnIndex("Masam"));
                    String Paksham = cursor.getString(cursor.getColumnIndex("Paksham"));

                    String Abhijith = cursor.getString(cursor.getColumnIndex("Abhijith"));
                    String Amruthkalam = cursor.getString(cursor.getColumnIndex("Amruthkalam"));
                    String Anandadiyoga = cursor.getString(cursor.getColumnIndex("Anandadiyoga"));
                    String Rahuv = cursor.getString(cursor.getColumnIndex("Rahuv"));

                    String Yama = cursor.getString(cursor.getColumnIndex("Yama"));
                    String Varjyam = cursor.getString(cursor.getColumnIndex("Varjyam"));
                    String Gulika = cursor.getString(cursor.getColumnIndex("Gulika"));
                    String Dhurmuhurth = cursor.getString(cursor.getColumnIndex("Dhurmuhurth"));

                    String Thidi = cursor.getString(cursor.getColumnIndex("Thidi"));
                    String Nakshatram = cursor.getString(cursor.getColumnIndex("Nakshatram"));
                    String Karanam = cursor.getString(cursor.getColumnIndex("Karanam"));
                    String Yogam = cursor.getString(cursor.getColumnIndex("Yogam"));

                    String MyDay = cursor.getString(cursor.getColumnIndex("Week"));

                    TV_Sunrise.setText(Sunrise);
                    TV_Sunset.setText(Sunset);
                    TV_Moonrise.setText(Moonrise);
                    TV_Moonset.setText(Moonset);
                    TV_Sunsign.setText(Sunsign);
                    TV_Moonsign.setText(Moonsign);
                    // Masam is shown after the Week column, joined by a comma and a space.
                    TV_Masam.setText(MyDay + ", " + Masam);
                    TV_Paksham.setText(Paksham);
                    TV_Abhijith.setText(Abhijith);
                    TV_Amruthkalam.setText(Amruthkalam);
                    TV_Anandadiyoga.setText(Anandadiyoga);
                    TV_Rahuv.setText(Rahuv);
                    TV_Yama.setText(Yama);
                    TV_Varjyam.setText(Varjyam);
                    TV_Gulika.setText(Gulika);
                    TV_Dhurmuhurth.setText(Dhurmuhurth);
                    TV_Thidi.setText(Thidi);
                    TV_Nakshatram.setText(Nakshatram);
                    TV_Karanam.setText(Karanam);
                    TV_Yogam.setText(Yogam);
                    cursor.moveToNext();
                }
            }
            // Closed whether or not rows were found; an exception earlier skips this and goes to
            // the catch.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Selected tag makes OnDateClick ignore the cell; an empty tag with a transparent background
     * marks it as plain and clickable.
     */
    private void SetSelectedUnSelectedButton(Button btn, boolean SetAsSelected) {
        try {
            if (SetAsSelected) {
                btn.setTag("Selected");
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_buttoncolour));
            } else {
                btn.setTag("");
                btn.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Date Layout Keyboard
    public void ShowDateDialog() {
        // Builds the month grid each time it opens from daysInMonth and firstDayOfWeek, so
        // GenerateCalendar must already have run for the shown month; tapping a cell picks that
        // day through OnDateClick and closes the dialog.
        try {
            final Dialog dialog = new Dialog(MainActivity.this);
            // Cancelable, so back or an outside tap closes the grid without changing the shown
            // day.
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.date_layout);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            //Week Text Views
            TextView Sunday = (TextView) dialog.findViewById(R.id.Id_WeekSunday);
            TextView Monday = (TextView) dialog.findViewById(R.id.Id_WeekMonday);
            TextView TuesDay = (TextView) dialog.findViewById(R.id.Id_WeekTuesDay);
            TextView WednesDay = (TextView) dialog.findViewById(R.id.Id_WeekWednesDay);
            TextView Thursday = (TextView) dialog.findViewById(R.id.Id_WeekThursday);
            TextView Friday = (TextView) dialog.findViewById(R.id.Id_WeekFriday);
            TextView Saturday = (TextView) dialog.findViewById(R.id.Id_WeekSaturday);
            // WeeksArray is read Sunday first, matching Calendar.SUNDAY = 1 for the first column
            // of cells.
            String[] MyDays_List = getResources().getStringArray(R.array.WeeksArray);

            Sunday.setText(MyDays_List[0]);
            Monday.setText(MyDays_List[1]);
            TuesDay.setText(MyDays_List[2]);
            WednesDay.setText(MyDays_List[3]);
            Thursday.setText(MyDays_List[4]);
            Friday.setText(MyDays_List[5]);
            Saturday.setText(MyDays_List[6]);

            //Date Buttons
            final Button dayButton1 = (Button) dialog.findViewById(R.id.id_Button1);
            final Button dayButton2 = (Button) dialog.findViewById(R.id.id_Button2);
            final Button dayButton3 = (Button) dialog.findViewById(R.id.id_Button3);
            final Button dayButton4 = (Button) dialog.findViewById(R.id.id_Button4);
            final Button dayButton5 = (Button) dialog.findViewById(R.id.id_Button5);
            final Button dayButton6 = (Button) dialog.findViewById(R.id.id_Button6);
            final Button dayButton7 = (Button) dialog.findViewById(R.id.id_Button7);
            final Button dayButton8 = (Button) dialog.findViewById(R.id.id_Button8);
            final Button dayButton9 = (Button) dialog.findViewById(R.id.id_Button9);
            final Button dayButton10 = (Button) dialog.findViewById(R.id.id_Button10);
            final Button dayButton11 = (Button) dialog.findViewById(R.id.id_Button11);
            final Button dayButton12 = (Button) dialog.findViewById(R.id.id_Button12);
            final Button dayButton13 = (Button) dialog.findViewById(R.id.id_Button13);
            final Button dayButton14 = (Button) dialog.findViewById(R.id.id_Button14);
            final Button dayButton15 = (Button) dialog.findViewById(R.id.id_Button15);
            final Button dayButton16 = (Button) dialog.findViewById(R.id.id_Button16);
            final Button dayButton17 = (Button) dialog.findViewById(R.id.id_Button17);
            final Button dayButton18 = (Button) dialog.findViewById(R.id.id_Button18);
            final Button dayButton19 = (Button) dialog.findViewById(R.id.id_Button19);
            final Button dayButton20 = (Button) dialog.findViewById(R.id.id_Button20);
            final Button dayButton21 = (Button) dialog.findViewById(R.id.id_Button21);
            final Button dayButton22 = (Button) dialog.findViewById(R.id.id_Button22);
            final Button dayButton23 = (Button) dialog.findViewById(R.id.id_Button23);
            final Button dayButton24 = (Button) dialog.findViewById(R.id.id_Button24);
            final Button dayButton25 = (Button) dialog.findViewById(R.id.id_Button25);
            final Button dayButton26 = (Button) dialog.findViewById(R.id.id_Button26);
            final Button dayButton27 = (Button) dialog.findViewById(R.id.id_Button27);
            final Button dayButton28 = (Button) dialog.findViewById(R.id.id_Button28);
            final Button dayButton29 = (Button) dialog.findViewById(R.id.id_Button29);
            final Button dayButton30 = (Button) dialog.findViewById(R.id.id_Button30);
            final Button dayButton31 = (Button) dialog.findViewById(R.id.id_Button31);
            final Button dayButton32 = (Button) dialog.findViewById(R.id.id_Button32);
            final Button dayButton33 = (Button) dialog.findViewById(R.id.id_Button33);
            final Button dayButton34 = (Button) dialog.findViewById(R.id.id_Button34);
            final Button dayButton35 = (Button) dialog.findViewById(R.id.id_Button35);
            final Button dayButton36 = (Button) dialog.findViewById(R.id.id_Button36);
            final Button dayButton37 = (Button) dialog.findViewById(R.id.id_Button37);

            // Each listener closes the dialog after OnDateClick, even when the tap hit a blank
            // cell and OnDateClick changed nothing.
            dayButton1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton1);
                    dialog.dismiss();
                }
            });

            dayButton2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton2);
                    dialog.dismiss();
                }
            });

            dayButton3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton3);
                    dialog.dismiss();
                }
            });

            dayButton4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton4);
                    dialog.dismiss();
                }
            });

            dayButton5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton5);
                    dialog.dismiss();
                }
            });

            dayButton6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton6);
                    dialog.dismiss();
                }
            });

            dayButton7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton7);
                    dialog.dismiss();
                }
            });

            dayButton8.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton8);
                    dialog.dismiss();
                }
            });

            dayButton9.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton9);
                    dialog.dismiss();
                }
            });

            dayButton10.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton10);
                    dialog.dismiss();
                }
            });

            dayButton11.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton11);
                    dialog.dismiss();
                }
            });

            dayButton12.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton12);
                    dialog.dismiss();
                }
            });

            dayButton13.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton13);
                    dialog.dismiss();
                }
            });

            dayButton14.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton14);
                    dialog.dismiss();
                }
            });

            dayButton15.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton15);
                    dialog.dismiss();
                }
            });

            dayButton16.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton16);
                    dialog.dismiss();
                }
            });

            dayButton17.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton17);
                    dialog.dismiss();
                }
            });
            dayButton18.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton18);
                    dialog.dismiss();
                }
            });

            dayButton19.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton19);
                    dialog.dismiss();
                }
            });

            dayButton20.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton20);
                    dialog.dismiss();
                }
            });
            dayButton21.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton21);
                    dialog.dismiss();
                }
            });
            dayButton22.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton22);
                    dialog.dismiss();
                }
            });

            dayButton23.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton23);
                    dialog.dismiss();
                }
            });

            dayButton24.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton24);
                    dialog.dismiss();
                }
            });
            dayButton25.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton25);
                    dialog.dismiss();
                }
            });
            dayButton26.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton26);
                    dialog.dismiss();
                }
            });
            dayButton27.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton27);
                    dialog.dismiss();
                }
            });

            dayButton28.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton28);
                    dialog.dismiss();
                }
            });
            dayButton29.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton29);
                    dialog.dismiss();
                }
            });
            dayButton30.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton30);
                    dialog.dismiss();
                }
            });
            dayButton31.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton31);
                    dialog.dismiss();
                }
            });

            dayButton32.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton32);
                    dialog.dismiss();
                }
            });

            dayButton33.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton33);
                    dialog.dismiss();
                }
            });

            dayButton34.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton34);
                    dialog.dismiss();
                }
            });

            dayButton35.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton35);
                    dialog.dismiss();
                }
            });
            dayButton36.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton36);
                    dialog.dismiss();
                }
            });
            dayButton37.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    OnDateClick(dayButton37);
                    dialog.dismiss();
                }
            });

            try {

                // Every cell is reset before the loop so only the month's own days end up with
                // numbers.
                MakeAsFreshBtn(dayButton1);
                MakeAsFreshBtn(dayButton2);
                MakeAsFreshBtn(dayButton3);
                MakeAsFreshBtn(dayButton4);
                MakeAsFreshBtn(dayButton5);
                MakeAsFreshBtn(dayButton6);
                MakeAsFreshBtn(dayButton7);
                MakeAsFreshBtn(dayButton8);
                MakeAsFreshBtn(dayButton9);
                MakeAsFreshBtn(dayButton10);
                MakeAsFreshBtn(dayButton11);
                MakeAsFreshBtn(dayButton12);
                MakeAsFreshBtn(dayButton13);
                MakeAsFreshBtn(dayButton14);
                MakeAsFreshBtn(dayButton15);
                MakeAsFreshBtn(dayButton16);
                MakeAsFreshBtn(dayButton17);
                MakeAsFreshBtn(dayButton18);
                MakeAsFreshBtn(dayButton19);
                MakeAsFreshBtn(dayButton20);
                MakeAsFreshBtn(dayButton21);
                MakeAsFreshBtn(dayButton22);
                MakeAsFreshBtn(dayButton23);
                MakeAsFreshBtn(dayButton24);
                MakeAsFreshBtn(dayButton25);
                MakeAsFreshBtn(dayButton26);
                MakeAsFreshBtn(dayButton27);
                MakeAsFreshBtn(dayButton28);
                MakeAsFreshBtn(dayButton29);
                MakeAsFreshBtn(dayButton30);
                MakeAsFreshBtn(dayButton31);
                MakeAsFreshBtn(dayButton32);
                MakeAsFreshBtn(dayButton33);
                MakeAsFreshBtn(dayButton34);
                MakeAsFreshBtn(dayButton35);
                MakeAsFreshBtn(dayButton36);
                MakeAsFreshBtn(dayButton37);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Counts the date placed in each cell, starting at 1.
            int dateVal = 1;

            // The loop's day shadows the field of that name. A date lands in cell firstDayOfWeek
            // plus date minus 1: in March 2024, firstDayOfWeek 6 puts the 1st in cell 6 and the
            // 31st in cell 36.
            try {
                // Grid cells start at the weekday of the first of the month
                for (int day = firstDayOfWeek; day <= (firstDayOfWeek
                        + daysInMonth - 1); day++) {

                    String dateTxt = String.valueOf(dateVal);

                    // Cells 1 to 37 each map to their own button; a value outside that range
                    // matches no case and leaves that date unplaced.
                    switch (day) {
                        case 1:
                            SetEnable(dayButton1, dateTxt);
                            break;
                        case 2:
                            SetEnable(dayButton2, dateTxt);
                            break;
                        case 3:
                            SetEnable(dayButton3, dateTxt);
                            break;
                        case 4:
                            SetEnable(dayButton4, dateTxt);
                            break;
                        case 5:
                            SetEnable(dayButton5, dateTxt);
                            break;
                        case 6:
                            SetEnable(dayButton6, dateTxt);
                            break;
                        case 7:
                            SetEnable(dayButton7, dateTxt);
                            break;
                        case 8:
                            SetEnable(dayButton8, dateTxt);
                            break;
                        case 9:
                            SetEnable(dayButton9, dateTxt);
                            break;
                        case 10:
                            SetEnable(dayButton10, dateTxt);
                            break;
                        case 11:
                            SetEnable(dayButton11, dateTxt);
                            break;
                        case 12:
                            SetEnable(dayButton12, dateTxt);
                            break;
                        case 13:
                            SetEnable(dayButton13, dateTxt);
                            break;
                        case 14:
                            SetEnable(dayButton14, dateTxt);
                            break;
                        case 15:
                            SetEnable(dayButton15, dateTxt);
                            break;
                        case 16:
                            SetEnable(dayButton16, dateTxt);
                            break;
                        case 17:
                            SetEnable(dayButton17, dateTxt);
                            break;
                        case 18:
                            SetEnable(dayButton18, dateTxt);
                            break;
                        case 19:
                            SetEnable(dayButton19, dateTxt);
                            break;
                        case 20:
                            SetEnable(dayButton20, dateTxt);
                            break;
                        case 21:
                            SetEnable(dayButton21, dateTxt);
                            break;
                        case 22:
                            SetEnable(dayButton22, dateTxt);
                            break;
                        case 23:
                            SetEnable(dayButton23, dateTxt);
                            break;
                        case 24:
                            SetEnable(dayButton24, dateTxt);
                            break;
                        case 25:
                            SetEnable(dayButton25, dateTxt);
                            break;
                        case 26:
                            SetEnable(dayButton26, dateTxt);
                            break;
                        case 27:
                            SetEnable(dayButton27, dateTxt);
                            break;
                        case 28:
                            SetEnable(dayButton28, dateTxt);
                            break;
                        case 29:
                            SetEnable(dayButton29, dateTxt);
                            break;
                        case 30:
                            SetEnable(dayButton30, dateTxt);
                            break;
                        case 31:
                            SetEnable(dayButton31, dateTxt);
                            break;
                        case 32:
                            SetEnable(dayButton32, dateTxt);
                            break;
                        case 33:
                            SetEnable(dayButton33, dateTxt);
                            break;
                        case 34:
                            SetEnable(dayButton34, dateTxt);
                            break;
                        case 35:
                            SetEnable(dayButton35, dateTxt);
                            break;
                        case 36:
                            SetEnable(dayButton36, dateTxt);
                            break;
                        case 37:
                            SetEnable(dayButton37, dateTxt);
                            break;
                    }
                    dateVal++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Shown only after every cell has its final text and state.
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the tapped cell's day the shown day: loads its values, sets SelectedDate, opens any
     * memos saved for it and updates both date texts.
     */
    public void OnDateClick(Button btn) {
        try {

            // Only untagged cells are handled; blank cells pass this test too, but parsing their
            // empty text throws and the error is only printed.
            if (btn.getTag().toString().equalsIgnoreCase("")) {

                // Day from the cell text, month from BtnMonth's tag plus 1, year from the spinner:
                // cell text 5 in March 2024 gives 05032024.
                String tempday = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(btn.getText().toString())), 2);
                String tempmonth = ProjectMethods.SetZerosBeforeInteger(String.valueOf(SelectedMonth() + 1), 2);
                String tempyear = String.valueOf(SelectedYear());
                String salected_date = tempday + tempmonth + tempyear;

                // Recomputes daysInMonth and firstDayOfWeek for the shown month before the grid is
                // next built.
                GenerateCalendar();
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_buttoncolour));

                //SetValuesTodaysDate
                SetValuesOnDate(salected_date);
                // Set before GetmemoData, so any memo dialog opened below and any memo added later
                // refer to this day.
                SelectedDate = salected_date;

                GetmemoData(salected_date);
                // The visible date joins the padded day, month and year with hyphens, matching
                // what NextPrevious writes.
                mEdttextFromDate.setText(ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(btn.getText().toString())), 2) + "-" + ProjectMethods.SetZerosBeforeInteger(String.valueOf(SelectedMonth() + 1), 2) + "-" + String.valueOf(SelectedYear()));
                Id_SingleDate.setText(ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(btn.getText().toString())), 2));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // For DatePicker dialog
    private void getDate(TextView TVEditTextFromDate) {
        // Shows DatePickerFragment seeded with year, month and day; its callback stores the pick
        // in those fields, so the next picker opens on the last chosen date. All three start at 0.
        try {
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            DatePickerFragment newFragment = DatePickerFragment.newInstance(
                    year, month, day, TVEditTextFromDate);
            newFragment
                    .setOnDateSetCompleted(new OnDateSetCompleted() {

                        @Override
                        public void onDateCompleted(int selyear, int selmonth,
                                                    int selday) {

                            year = selyear;
                            month = selmonth;
                            day = selday;
                        }

                    });
            // Shown through the support fragment manager under tag 0.
            newFragment.show(fm, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Exit Dialog
    public void ShowExitDialog() {
        // Not cancelable, so back or an outside tap cannot close it; only Yes or No does.
        try {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            Button Yes = (Button) dialog.findViewById(R.id.Id_ButtonYes);
            Button No = (Button) dialog.findViewById(R.id.Id_ButtonNo);

            Yes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // With an ad ready, the dialog stays open while the ad shows and the ad's
                    // close callback calls Exit; otherwise Exit runs here.
                    if (AddExitAdd.isLoaded()) {
                        AddExitAdd.show();
                    } else {
                        Exit();
                        dialog.dismiss();
                    }
                }
            });

            No.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reached from the Yes button or from the exit ad's close callback.
     */
    public void Exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //MAIN MY BACK BTTON HANDLED
    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it always asks first through the exit dialog.
        ShowExitDialog();
    }

    private void checkPermission() {
        // On API 23 and later, all four permissions are requested together under code 100 whenever
        // any one of them is denied; earlier versions grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED) || (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) ||
                    (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED) || (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED)) {
                requestPermissions(new String[]{Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE}, 100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts denials for request 100 only; one or more denials calls showDialog with id 0.
        int count = 0;
        if (requestCode == 100) {

            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    count++;
                }
            }
            if (count > 0) {
                showDialog(0);
            }
        }
    }
}
