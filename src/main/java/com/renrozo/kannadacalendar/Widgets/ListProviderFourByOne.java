/*
 * Supplies the rows of the 4x1 widget's list: 20 heading/value pairs for today's panchangam. The
 * constructor builds the whole list at once through populateListItem. That method copies today's
 * database row into Paper storage under one key per field, then reads those keys back into an
 * array whose order matches R.array.HeadersArray. If no row is found, the values come from an
 * earlier write, or are empty text for keys never written. getCount and getViewAt only read the
 * finished list, and onDataSetChanged does nothing, so the rows change only when a new factory is
 * created.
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

public class ListProviderFourByOne implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;
    /**
     * Set from the intent data in the constructor and left at 0 when the data has no
     * scheme-specific part.
     */
    private int appWidgetId;

    /**
     * Filled once in the constructor; getCount and getViewAt both read it, and nothing removes
     * entries.
     */
    private ArrayList<WidgetItem> listItemList = new ArrayList<WidgetItem>();

    public ListProviderFourByOne(Context context, Intent intent) {
        this.context = context;
        if (intent.getData().getSchemeSpecificPart() != null) {
            // Integer.valueOf throws if the scheme-specific part is not a plain number.
            appWidgetId = Integer.valueOf(intent.getData().getSchemeSpecificPart());
        }
        // The list is built eagerly here, before onCreate is called.
        populateListItem();
    }

    private void populateListItem() {
        Paper.init(context);
        String date = ProjectMethods.GetCurrentDate();
        String[] dateArray = date.split("-");
        // Same key format as the widget providers: day, month and year joined, with day and month
        // passed through parseInt and then SetZerosBeforeInteger with width 2.
        String actualdate = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[1])), 2) + dateArray[2];
        try {
            Cursor cursor = new DatabaseHelper(context).GetPanchangamByDate(actualdate);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each matching row rewrites all 22 keys, so with more than one row the last one's
                // values are used.
                while (!cursor.isAfterLast()) {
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
                    // Month and Week_Day are also the keys the widget providers read for their
                    // header text.
                    Paper.book().write("Month", cursor.getString(cursor.getColumnIndex("Month")));
                    Paper.book().write("Week_Day", cursor.getString(cursor.getColumnIndex("Week")));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order here must match R.array.HeadersArray, because items[i] labels
        // panchangamItems[i]. The array has 20 entries, so HeadersArray needs at least 20.
        String[] panchangamItems = {Paper.book().read("Sunrise"), Paper.book().read("Sunset"), Paper.book().read("Moonrise"), Paper.book().read("Moonset"), Paper.book().read("Sunsign"), Paper.book().read("Moonsign"), Paper.book().read("Masam"), Paper.book().read("Paksham"), Paper.book().read("Abhijith"), Paper.book().read("Amruthkalam"), Paper.book().read("Anandadiyoga"), Paper.book().read("Rahuv"), Paper.book().read("Yama"), Paper.book().read("Varjyam"), Paper.book().read("Gulika"), Paper.book().read("Dhurmuhurth"), Paper.book().read("Thidi"), Paper.book().read("Nakshatram"), Paper.book().read("Karanam"), Paper.book().read("Yogam")};

        // items must have at least as many entries as panchangamItems, or items[i] throws below.
        String[] items = context.getResources().getStringArray(R.array.HeadersArray);
        Log.e("Size", String.valueOf(panchangamItems.length));
        // The array literal always holds 20 entries, so this test always passes and the list
        // always gets 20 items.
        if (panchangamItems.length > 0) {
            for (int i = 0; i < panchangamItems.length; i++) {
                WidgetItem listItem = new WidgetItem();
                listItem.heading = items[i];
                // A key never written makes the value null, which shows as empty text.
                listItem.content = panchangamItems[i] == null ? "" : panchangamItems[i];
                listItemList.add(listItem);
            }
        }


    }

    @Override
    public int getCount() {
        // Always 20 once construction has finished.
        return listItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id is stable here because the list never changes after
        // construction, which matches hasStableIds returning true.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        final RemoteViews remoteView = new RemoteViews(
                context.getPackageName(), R.layout.list_rowvertical);
        // position runs from 0 to getCount() - 1, which is 0 to 19.
        WidgetItem listItem = listItemList.get(position);
        remoteView.setTextViewText(R.id.heading, listItem.heading);
        remoteView.setTextViewText(R.id.content, listItem.content);


        return remoteView;
    }

    @Override
    public int getViewTypeCount() {

        // Every row uses the single list_rowvertical layout.
        return 1;
    }

    @Override
    public boolean hasStableIds() {

        return true;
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

}
