/*
 * Supplies the rows of a widget's list view, one per panchangam field for today. Construction
 * triggers populateListItem. That method finds today's record through DatabaseHelper, mirrors its
 * columns into the default Paper book, and reads twenty keys back in a fixed order. Each value is
 * paired with the matching HeadersArray heading. The RemoteViewsFactory callbacks then serve that
 * fixed list. Its lifecycle hooks are empty, so the rows stay as loaded when this factory was
 * created. Month and Week_Day are shared Paper keys that the widget providers also write.
 */
package com.renrozo.kannadacalendar.Widgets;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.Pojo.WidgetItem;
import com.renrozo.kannadacalendar.R;

import io.paperdb.Paper;

import java.util.ArrayList;

public class ListProviderTwoByTwo implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Row data in display order; it is filled once, during construction, and read by getCount and
     * getViewAt.
     */
    private ArrayList<WidgetItem> listItemList = new ArrayList<>();
    private Context context = null;
    private int appWidgetId;

    public ListProviderTwoByTwo(Context context, Intent intent) {
        this.context = context;
        // The widget id is parsed from the scheme-specific part of the data URI; anything other
        // than a decimal integer there makes Integer.valueOf throw.
        if (intent.getData().getSchemeSpecificPart() != null) {
            appWidgetId = Integer.valueOf(intent.getData().getSchemeSpecificPart());
        }
        // Rows are built eagerly here, so no work is left for onCreate or onDataSetChanged.
        populateListItem();
    }

    private void populateListItem() {

        // Paper.book() can only be used after this initialisation.
        Paper.init(context);
        String currentDate = ProjectMethods.GetCurrentDate();
        String[] currentDateSplit = currentDate.split("-");
        // Builds the lookup key by running the first and second dash-separated parts through
        // parseInt and then padding each to width 2, followed by the third part as it is; "7" and
        // "07" give the same piece.
        String date = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[1])), 2) + currentDateSplit[2];


        // Errors from the database are printed and swallowed, so the list is still built from
        // previously stored values.
        try {
            DatabaseHelper dbhelper = new DatabaseHelper(context);

            Cursor cursor = dbhelper.GetPanchangamByDate(date);
            // Each matching row rewrites the same keys, leaving the last row's values in place.
            if (cursor != null && cursor.getCount() > 0) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    // Writing to Paper first keeps the last successful day on disk, so it is shown
                    // again if a later lookup returns no row.
                    Paper.book().write("Sunrise", cursor.getString(cursor.getColumnIndex("Sunrise")));
                    Paper.book().write("Sunset", cursor.getString(cursor.getColumnIndex("Sunset")));
                    Paper.book().write("Moonrise", cursor.getString(cursor.getColumnIndex("Moonrise")));
                    Paper.book().write("Moonset", cursor.getString(cursor.getColumnIndex("Moonset")));
                    Paper.book().write("Sunsign", cursor.getString(cursor.getColumnIndex("Sunsign")));
                    Paper.book().write("Moonsign", cursor.getString(cursor.getColumnIndex("Moonsign")));
                    Paper.book().write("Masam", cursor.getString(cursor.getColumnIndex("Masam")));
                    Paper.book().write("Paksham", cursor.getString(cursor.getColumnIndex("Paksham")));
                    Paper.book().write("Abhijith", cursor.getString(cursor.getColumnIndex("Abhijith")));
                    Paper.book().write("Amruthkalam", cursor.getString(cursor.getColumnIndex("Amruthkalam")));
                    Paper.book().write("Anandadiyoga", cursor.getString(cursor.getColumnIndex("Anandadiyoga")));
                    Paper.book().write("Rahuv", cursor.getString(cursor.getColumnIndex("Rahuv")));
                    Paper.book().write("Yama", cursor.getString(cursor.getColumnIndex("Yama")));
                    Paper.book().write("Varjyam", cursor.getString(cursor.getColumnIndex("Varjyam")));
                    Paper.book().write("Gulika", cursor.getString(cursor.getColumnIndex("Gulika")));
                    Paper.book().write("Dhurmuhurth", cursor.getString(cursor.getColumnIndex("Dhurmuhurth")));
                    Paper.book().write("Thidi", cursor.getString(cursor.getColumnIndex("Thidi")));
                    Paper.book().write("Nakshatram", cursor.getString(cursor.getColumnIndex("Nakshatram")));
                    Paper.book().write("Karanam", cursor.getString(cursor.getColumnIndex("Karanam")));
                    Paper.book().write("Yogam", cursor.getString(cursor.getColumnIndex("Yogam")));
                    // These two keys are not part of the list below; the widget providers use them
                    // for the header text.
                    Paper.book().write("Month", cursor.getString(cursor.getColumnIndex("Month")));
                    Paper.book().write("Week_Day", cursor.getString(cursor.getColumnIndex("Week")));
                }

            }
            // Closing happens after the loop, whether or not any rows were found.
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Position in this array is the row position, and it must match the order of HeadersArray
        // because heading[i] labels element i.
        String[] panchangamItems = {Paper.book().read("Sunrise"), Paper.book().read("Sunset"), Paper.book().read("Moonrise"),
                Paper.book().read("Moonset"), Paper.book().read("Sunsign"), Paper.book().read("Moonsign"),
                Paper.book().read("Masam"), Paper.book().read("Paksham"), Paper.book().read("Abhijith"),
                Paper.book().read("Amruthkalam"), Paper.book().read("Anandadiyoga"), Paper.book().read("Rahuv"),
                Paper.book().read("Yama"), Paper.book().read("Varjyam"), Paper.book().read("Gulika"),
                Paper.book().read("Dhurmuhurth"), Paper.book().read("Thidi"), Paper.book().read("Nakshatram"),
                Paper.book().read("Karanam"), Paper.book().read("Yogam")
        };


        String[] heading = context.getResources().getStringArray(R.array.HeadersArray);

        Log.e("Size", "" + panchangamItems.length);
        if (panchangamItems.length > 0) {
            // A key that was never stored reads as null and shows as empty text; HeadersArray
            // needs at least 20 entries.
            for (int i = 0; i < panchangamItems.length; i++) {

                WidgetItem listItem = new WidgetItem();
                listItem.heading = heading[i];
                // An absent value becomes an empty string so the row still renders.
                listItem.content = panchangamItems[i] == null ? "" : panchangamItems[i];
                listItemList.add(listItem);
            }
        }

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        // The list is fixed after construction, with one item per key read.
        return listItemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Rows here use the list_row layout; its heading and content views take the item's two
        // strings.
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.list_row);
        WidgetItem listItem = listItemList.get(position);
        remoteView.setTextViewText(R.id.heading, listItem.heading);
        remoteView.setTextViewText(R.id.content, listItem.content);
        return remoteView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // A null loading view makes the host fall back to its default.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Only one row layout is ever returned by getViewAt.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable because the list is never rebuilt.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


}
