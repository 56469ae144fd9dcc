/*
 * Lists the festivals of one month, each with its date, read from the local database. onCreate
 * sets up a fullscreen window, the header font, a banner ad and a close button, then reads the
 * month from the launching intent's "MonthForFestival" extra. That month must be stored in the
 * Month field before GetFestivalNames runs, because the query reads the field rather than taking a
 * parameter. The resulting list feeds a FestivalNamesAdapter shown in a vertical RecyclerView.
 */
package com.renrozo.kannadacalendar.Activity;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.renrozo.kannadacalendar.Adapter.FestivalNamesAdapter;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.Pojo.FestivalNames;
import com.renrozo.kannadacalendar.R;

import java.util.ArrayList;
import java.util.List;

public class FestivalsListActivity extends FragmentActivity {
    private RecyclerView dashboardrecyclerView;
    private ArrayList<FestivalNames> festivalNamesArrayList;
    private ImageButton imageButton;
    private TextView Id_MOreappsHeder;
    private String Month = "";


    private AdView mAdView;
    private String TestDeviseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so these two calls
        // have to stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festivals_list);

        Id_MOreappsHeder = (TextView) findViewById(R.id.Id_MOreappsHeder);
        Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.AllTextFontStyle));
        Id_MOreappsHeder.setTypeface(tf);
        TestDeviseId = getResources().getString(R.string.TestDeviceId);
        MobileAds.initialize(this, ProjectMethods.BannerId);
        mAdView = (AdView) findViewById(R.id.adView);
        // Offline, the banner is hidden, but the ad request below is still made.
        if (ProjectMethods.haveNetworkConnection(this)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviseId).build();
        mAdView.loadAd(adRequest);
        // When the user returns from an opened ad, a fresh request is loaded so the banner shows a
        // new ad.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mAdView.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
            }
        });
        festivalNamesArrayList = new ArrayList<>();
        dashboardrecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        imageButton = (ImageButton) findViewById(R.id.Id_closeFestivals);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FestivalsListActivity.this.finish();
            }
        });
        // The month is read here, ahead of the adapter, because GetFestivalNames takes its query
        // value from the Month field.
        Bundle data = getIntent().getExtras();
        Month = data.getString("MonthForFestival");

        FestivalNamesAdapter festivalNamesAdapter = new FestivalNamesAdapter(GetFestivalNames(), this);
        dashboardrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dashboardrecyclerView.setItemAnimator(new DefaultItemAnimator());
        dashboardrecyclerView.setHasFixedSize(true);
        dashboardrecyclerView.setAdapter(festivalNamesAdapter);
    }

    /**
     * Walks the cursor from the first row and keeps only rows whose Festivals column is non-empty.
     * It appends them to the festivalNamesArrayList field and returns that field, so a second call
     * would append to the same list again. For example, three rows of which one has an empty
     * Festivals value yield two items. A null or empty cursor gives an empty list.
     */
    private List<FestivalNames> GetFestivalNames() {
        Cursor cursor = new DatabaseHelper(this).GetMonthByFestival(Month);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                FestivalNames festivalNames = new FestivalNames();
                String Festivals = cursor.getString(cursor.getColumnIndex("Festivals"));
                if (Festivals.length() > 0) {
                    String date = cursor.getString(cursor.getColumnIndex("Date"));
                    festivalNames.setFestivalName(Festivals);
                    festivalNames.setDate(date);
                    festivalNamesArrayList.add(festivalNames);
                }
                cursor.moveToNext();
            }
        }
        // The cursor is closed on every path, including the empty case.
        if (cursor != null) {
            cursor.close();
        }
        return festivalNamesArrayList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
