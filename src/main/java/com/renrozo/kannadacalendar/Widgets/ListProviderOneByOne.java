/*
 * Implements a list factory that holds no rows. Constructing it looks up today's panchangam row
 * and stores its month and weekday in Paper storage under Month and Week_Day. Those are the same
 * keys the widget providers read their header text from. getCount returns 0 and getViewAt returns
 * a bare row layout.
 */
package com.renrozo.kannadacalendar.Widgets;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.R;

import io.paperdb.Paper;

public class ListProviderOneByOne implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;
    /**
     * Parsed from the intent data's scheme-specific part when there is one, otherwise 0.
     */
    private int appWidgetId;


    public ListProviderOneByOne(Context context, Intent intent) {
        this.context = context;
        if (intent.getData().getSchemeSpecificPart() != null) {
            appWidgetId = Integer.valueOf(intent.getData().getSchemeSpecificPart());
        }
        // This Paper write is the factory's only lasting effect.
        populateListItem();
    }

    private void populateListItem() {
        Paper.init(context);
        String date = ProjectMethods.GetCurrentDate();
        String[] dateArray = date.split("-");
        // The date key is day, month and year concatenated; day and month go through parseInt and
        // then SetZerosBeforeInteger with width 2.
        String actualdate = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[1])), 2) + dateArray[2];
        try {
            Cursor cursor = new DatabaseHelper(context).GetPanchangamByDate(actualdate);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Rows are written one after another to the same keys, so the last row's values
                // remain.
                while (!cursor.isAfterLast()) {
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
    }

    @Override
    public int getCount() {
        // No items, so any list bound to this factory stays empty.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // Returns a row layout with no text filled in.
        final RemoteViews remoteView = new RemoteViews(
                context.getPackageName(), R.layout.list_rowvertical);

        return remoteView;
    }

    @Override
    public int getViewTypeCount() {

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
