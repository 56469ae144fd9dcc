/*
 * Shows one icon per RasiPhalalu entry in a RecyclerView and passes taps on an icon, with the
 * tapped position, to a registered OnItemClickListener. The adapter also owns one interstitial ad,
 * requested once in its constructor. A tap shows that ad first if it has finished loading, then
 * calls the listener, so the listener runs whether or not the ad appears. Set the listener with
 * SetOnItemClickListener; without one, taps only show the ad.
 */
package com.renrozo.kannadacalendar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Pojo.RasiPhalalu;
import com.renrozo.kannadacalendar.R;

import java.util.List;

public class RasiPhalauAdapter extends RecyclerView.Adapter<RasiPhalauAdapter.MyViewHolder> {

    private OnItemClickListener mItemClickListener;
    private InterstitialAd mInterstitialAd;
    private String TestDeviseId = "";

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private List<RasiPhalalu> dashBoardList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public View itemView;


        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.Id_RasiIcon);
            itemView = view;
            // Only the icon view takes clicks, not the whole row.
            icon.setOnClickListener(MyViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            try {
                // isLoaded stays false until the request from the constructor completes, so early
                // taps skip the ad; exceptions here, including any from the listener, are printed
                // and swallowed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, getPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public RasiPhalauAdapter(List<RasiPhalalu> dashBoardList, Context context) {
        this.dashBoardList = dashBoardList;
        this.context = context;

        // The ad request is flagged for the device id in the TestDeviceId string resource, and the
        // unit id comes from ProjectMethods.FullScreenId.
        TestDeviseId = context.getResources().getString(R.string.TestDeviceId);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(ProjectMethods.FullScreenId);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviseId).build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rasiphalu_row_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RasiPhalalu dash = dashBoardList.get(position);
        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(dash.getIcon());

    }


    @Override
    public int getItemCount() {
        return dashBoardList.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
