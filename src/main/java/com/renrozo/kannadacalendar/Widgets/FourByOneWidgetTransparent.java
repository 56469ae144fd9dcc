/*
 * Draws the transparent 4x1 home-screen widget with today's weekday, day of month, month name and
 * year, and opens SplashScreenActivity when it is tapped. onUpdate builds one RemoteViews per
 * widget id through updateWidgetListView and pushes it to the AppWidgetManager. The month and
 * weekday come from today's panchangam database row. They are written into Paper storage under the
 * keys Month and Week_Day and then read back from there. If the query fails or finds no row, the
 * widget shows whatever was last stored under those keys, including values written by the other
 * widget and list-provider classes that use the same keys.
 */
package com.renrozo.kannadacalendar.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.renrozo.kannadacalendar.Activity.SplashScreenActivity;
import com.renrozo.kannadacalendar.AppUtils.ProjectMethods;
import com.renrozo.kannadacalendar.Database.DatabaseHelper;
import com.renrozo.kannadacalendar.R;

import io.paperdb.Paper;

/**
 * Implementation of App Widget functionality.
 */
public class FourByOneWidgetTransparent extends AppWidgetProvider {
    /**
     * This same string is set as the action on the tap intent and compared against in onReceive.
     */
    static String clickAction = "CLICKED";

    public FourByOneWidgetTransparent() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own freshly built views, so several placed copies of this widget are
        // refreshed together.
        final int N = appWidgetIds.length;

        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            RemoteViews views = updateWidgetListView(context, appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Broadcasts whose action is not clickAction are handled only by the super call above.
        if (intent.getAction().equals(clickAction)) {
            Toast.makeText(context, "Widget Clicked...!", Toast.LENGTH_SHORT).show();


        }
    }


    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {
        // Paper has to be initialised before any Paper.book() call further down.
        Paper.init(context);
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.setAction(clickAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 and an identical intent for every widget id, so every instance opens the
        // same activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        RemoteViews remoteViews = null;
        try {


            String date = ProjectMethods.GetCurrentDate();
            // The indexes assume GetCurrentDate returns day-month-year separated by '-'; if it
            // does not, the parse or the index access throws and the outer catch makes this method
            // return null.
            String[] dateArray = date.split("-");
            String day = dateArray[0];
            String year = dateArray[2];
            // The lookup key is day, then month, then year, with no separators; day and month go
            // through parseInt first, so "07-03-2024" reaches SetZerosBeforeInteger as "7" and
            // "3". The displayed day still uses the raw dateArray[0].
            String actualdate = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(dateArray[1])), 2) + dateArray[2];

            try {
                // The inner catch means a database failure still lets the widget draw, using
                // whatever values Paper already holds.
                Cursor cursor = new DatabaseHelper(context).GetPanchangamByDate(actualdate);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Each matching row overwrites the same two keys, so the last row's values
                    // win.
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
            // Paper returns null for a key that was never written.
            String month = Paper.book().read("Month");
            String wk = Paper.book().read("Week_Day");


            // A value from 0 to 999 that is added to the id extra and stored as the "random"
            // extra.
            int number = (int) (Math.random() * 1000);


            Intent svcIntent = new Intent(context, ListProviderFourByOneTransparent.class);
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId + number);
            svcIntent.setData(Uri.fromParts("content", String.valueOf(appWidgetId), null));
            svcIntent.putExtra("random", number);
            // Intent equality ignores extras but compares data, so storing the intent's own URI
            // form as its data makes intents with different ids or random numbers compare unequal.
            svcIntent.setData(Uri.parse(
                    svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

            remoteViews = new RemoteViews(context.getPackageName(), R.layout.four_by_one_widget_transparent);

            remoteViews.setTextViewText(R.id.Id_WeekText, wk);
            remoteViews.setTextViewText(R.id.Id_DateText, day);
            remoteViews.setTextViewText(R.id.Id_MonthNameText, " " + month);
            remoteViews.setTextViewText(R.id.Id_YearText, " " + year);
            // The tap target is the whole wrapper layout, not any single text view.
            remoteViews.setOnClickPendingIntent(R.id.Id_layout_wrapper, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if anything threw before the RemoteViews was created.
        return remoteViews;
    }
}
