/*
 * Shows the horoscope text for one of twelve signs, fetched from a JSON web service. A horizontal
 * RecyclerView holds twelve sign icons, and a tap at position 0 to 11 is mapped to a sign key and
 * passed with the position to CallingService. CallingService starts a request through
 * BackendServicesCall only when a network connection exists. The reply comes back through
 * OnJsonObjectResponseForRasiphalalu, which picks the array named by a string resource, reads the
 * sign's text and a scrolling message, and sets the header from AstrologyNamesArray at the same
 * position. The first sign is requested as soon as the screen is built, and any exception in
 * onCreate is printed, leaving the screen as far as it got.
 */
package com.renrozo.kannadacalendar.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.renrozo.kannadacalendar.Adapter.RasiPhalauAdapter;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Pojo.RasiPhalalu;
import com.renrozo.kannadacalendar.R;
import com.renrozo.kannadacalendar.Service.BackendServicesCall;
import com.renrozo.kannadacalendar.Service.Enums.RequestCode;
import com.renrozo.kannadacalendar.Service.OnHandleServiceListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RasiPhalaluActivity extends Activity implements RasiPhalauAdapter.OnItemClickListener, OnHandleServiceListener {
    Context context = this;
    private TextView TV_Rasidetails,Id_MOreappsHeder,Id_textMessage;
    private TextView Id_RasiNameWithMonth;
    /**
     * Header titles indexed by adapter position, so their order must match the icons in
     * getDashBoardItems and the cases of the click switch.
     */
    private String[] AstrologyNamesArray = null;
    /**
     * Service address, taken from the rasiphalalu.url system property when it is set and otherwise
     * from the literal default.
     */
    private String JsonUrl = System.getProperty("rasiphalalu.url", "https://script.googleusercontent.com/macros/echo?user_content_key=YOUR_USER_CONTENT_KEY&lib=YOUR_LIBRARY_ID");
    private ImageButton Id_CloseRasipalalu;
    private RasiPhalauAdapter dashBoardAdapter;
    RecyclerView recyclerView;
    /**
     * Callback handed to BackendServicesCall. It is assigned in onCreate before the first
     * CallingService call, which would otherwise pass null.
     */
    private OnHandleServiceListener listener;

    private AdView mAdView;
    private String TestDeviseId= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.acticity_rasiphalalu);
            TestDeviseId = getResources().getString(R.string.TestDeviceId);
            AstrologyNamesArray = getResources().getStringArray(R.array.AstrologyNames);
            MobileAds.initialize(this, ProjectMethods.BannerId);
            mAdView = (AdView) findViewById(R.id.adView);
            if (ProjectMethods.haveNetworkConnection(this)) {
                mAdView.setVisibility(View.VISIBLE);
            } else {
                mAdView.setVisibility(View.GONE);
            }
            listener = this;
            final AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviseId).build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mAdView.loadAd(new AdRequest.Builder().addTestDevice(TestDeviseId).build());
                }
            });

            TV_Rasidetails = (TextView) findViewById(R.id.Id_RasiphalaluText);
            Id_RasiNameWithMonth = (TextView) findViewById(R.id.Id_RasiNameWithMonth);
            // Until a reply arrives, the header shows the first name, matching the first sign
            // requested below.
            Id_RasiNameWithMonth.setText(AstrologyNamesArray[0]);
            Id_MOreappsHeder = (TextView) findViewById(R.id.Id_MOreappsHeder);
            Id_textMessage = (TextView) findViewById(R.id.Id_textMessage);
            // A TextView scrolls a marquee only while selected, so this lets a long message scroll
            // if the layout uses marquee ellipsizing.
            Id_textMessage.setSelected(true);



            Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.AllTextFontStyle));
            TV_Rasidetails.setTypeface(tf);
            Id_MOreappsHeder.setTypeface(tf);
            Id_RasiNameWithMonth.setTypeface(tf);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            Id_CloseRasipalalu = (ImageButton) findViewById(R.id.Id_CloseRasipalalu);
            Id_CloseRasipalalu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RasiPhalaluActivity.this.finish();
                }
            });

            // Loads the first sign straight away so the screen is not empty on open.
            CallingService("Mesham",0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            dashBoardAdapter = new RasiPhalauAdapter(getDashBoardItems(), this);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(dashBoardAdapter);
            // Clicks are handled by this listener, not by the activity's own onItemClick.
            dashBoardAdapter.SetOnItemClickListener(new RasiPhalauAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each position maps to one sign key in the same order as the icons. A
                    // position outside 0 to 11 matches no case and sends no request.
                    switch (position) {
                        case 0:
                            CallingService("Mesham",position);
                            break;
                        case 1:
                            CallingService("VrushaBham",position);
                            break;
                        case 2:
                            CallingService("Mithunam",position);
                            break;
                        case 3:
                            CallingService("Karkatakam",position);
                            break;
                        case 4:
                            CallingService("Simham",position);
                            break;
                        case 5:
                            CallingService("Kanya",position);
                            break;
                        case 6:
                            CallingService("Thula",position);
                            break;
                        case 7:
                            CallingService("Vrushcikam",position);
                            break;
                        case 8:
                            CallingService("Dhanussu",position);
                            break;
                        case 9:
                            CallingService("Makaram",position);
                            break;
                        case 10:
                            CallingService("Kumbham",position);
                            break;
                        case 11:
                            CallingService("Meenam",position);
                            break;
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Offline, only a short toast is shown and no request is made, so the current text stays on
     * screen. Online, the sign key and position go to BackendServicesCall with
     * RequestCode.Rasiphalalu, which the response handler checks.
     */
    private void CallingService(String RasiName, int position) {

        if (ProjectMethods.haveNetworkConnection(RasiPhalaluActivity.this)) {
            new BackendServicesCall(RasiPhalaluActivity.this, listener, true).GetJsonObjectRequestForRasiphalalu(JsonUrl, RequestCode.Rasiphalalu, null, Request.Priority.HIGH, RasiName,position);
        } else {
            Toast.makeText(RasiPhalaluActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds twelve items carrying only an icon, in sign order from position 0 to 11. This order
     * is what ties a tapped position to the key in the click switch and to AstrologyNamesArray.
     */
    private List<RasiPhalalu> getDashBoardItems() {
        List<RasiPhalalu> data = new ArrayList<>();
        RasiPhalalu rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_mesham);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_vrushabham);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_mithunam);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_karkatakam);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_simham);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_kanya);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_thula);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_vruchikam);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_dhanussu);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_makaram);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_kumbam);
        data.add(rasiPhalalu);
        rasiPhalalu = new RasiPhalalu();
        rasiPhalalu.setIcon(R.drawable.icon_meenam);
        data.add(rasiPhalalu);
        return data;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void OnJsonObjectResponse(JSONObject response, RequestCode code, String Rasiphalalu) {
    }

    /**
     * Handles only RequestCode.Rasiphalalu. It reads the array whose key comes from
     * R.string.RasiphalaluLanguageName and walks every object in it. In each object, the field
     * named by the Rasiphalalu argument becomes the body text and the Message field becomes the
     * scrolling message. Later objects overwrite earlier ones, so with two objects holding texts A
     * and B the screen ends showing B.
     */
    @Override
    public void OnJsonObjectResponseForRasiphalalu(JSONObject response, RequestCode code, String Rasiphalalu,int Position) {
        if (code == RequestCode.Rasiphalalu) {
            try {

                // If the array is missing, the outer catch prints the error and nothing on screen
                // changes.
                JSONArray arrayRasipahalalu = response.getJSONArray(getResources().getString(R.string.RasiphalaluLanguageName));
                for (int i = 0; i < arrayRasipahalalu.length(); i++) {
                    // The inner catch lets one object without the sign field or Message be skipped
                    // while the rest are still read.
                    try {

                        JSONObject object = arrayRasipahalalu.getJSONObject(i);
                        String detailsofRasi = object.getString(Rasiphalalu);
                        String message= object.getString("Message");
                        // An empty message leaves the previous message in place.
                        if(!message.equalsIgnoreCase("")){
                            Id_textMessage.setText(message);
                        }
                        // Empty text leaves both the body and the header unchanged, so the header
                        // moves to the new sign only when text for it arrived.
                        if (detailsofRasi.length() > 0) {
                            TV_Rasidetails.setText(detailsofRasi);
                            Id_RasiNameWithMonth.setText(AstrologyNamesArray[Position]);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnErrorResponse(VolleyError message) {

    }


    /**
     * Back closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
