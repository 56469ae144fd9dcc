/*
 * Binds a list of FestivalNames entries into a RecyclerView, one festivals_rowitem view per entry
 * showing the festival name and a short date label. Each new view holder loads the app font from
 * assets and applies it to both text views. Binding only sets text, so recycled holders keep their
 * font.
 */
package com.renrozo.kannadacalendar.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrozo.kannadacalendar.Pojo.FestivalNames;
import com.renrozo.kannadacalendar.R;

import java.util.List;

public class FestivalNamesAdapter extends RecyclerView.Adapter<FestivalNamesAdapter.MyViewHolder> {


    private List<FestivalNames> festivalNamesList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, id_dashDate;
        public View itemView;


        public MyViewHolder(View view) {
            super(view);
            id_dashDate = view.findViewById(R.id.Id_FestivalDate);
            title = view.findViewById(R.id.Id_FestivalName);
            // The font's asset path comes from a string resource and is read through the outer
            // adapter's context, so the adapter must hold a valid context before any holder is
            // created.
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.AllTextFontStyle));// CustomFont
            title.setTypeface(myCustomFont);
            id_dashDate.setTypeface(myCustomFont);
            // Selecting the title lets it scroll when its layout ellipsizes it as a marquee.
            title.setSelected(true);
            itemView = view;

        }
    }


    public FestivalNamesAdapter(List<FestivalNames> festivalNamesList, Context context) {
        this.festivalNamesList = festivalNamesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.festivals_rowitem, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FestivalNames dash = festivalNamesList.get(position);
        // Only the first two characters of the date are shown, so each date needs at least two
        // characters or substring throws.
        String dashDate = dash.getDate().substring(0, 2);
        holder.title.setText(dash.getFestivalName());
        holder.id_dashDate.setText(dashDate);

    }


    @Override
    public int getItemCount() {
        return festivalNamesList.size();
    }

}
