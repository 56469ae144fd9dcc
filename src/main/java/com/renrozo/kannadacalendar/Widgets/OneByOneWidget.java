/*
 * Draws the one-by-one home screen widget showing today's weekday, day, month name and year.
 * onUpdate builds a RemoteViews for each widget id through updateWidgetListView. That method
 * refreshes the Month and Week_Day entries in the Paper book from today's database record and
 * reads them back. It sets them as text next to the day and year, which come straight from the
 * current date string. Tapping the widget launches SplashScreenActivity, and onReceive shows a
 * toast when an intent with the CLICKED action arrives.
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

public class OneByOneWidget extends AppWidgetProvider {

    /**
     * Action string set on the launch intent and compared against in onReceive.
     */
    static String clickAction = "CLICKED";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id gets its own freshly built views, so every instance shows the same date-derived
        // text.
        for (int i = 0; i < appWidgetIds.length; i++) {

            RemoteViews rv = updateWidgetListView(context, appWidgetIds[i]);

            // Update the widget view
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);

        }



        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first keeps the standard widget broadcasts, such as updates, routed to
        // onUpdate.
        super.onReceive(context, intent);

        if (intent.getAction().equals(clickAction)) {

            Toast.makeText(context, "Widget Clicked...!", Toast.LENGTH_SHORT).show();


        }

    }

    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {

        // Stays null if anything in the outer try throws, and that null is what gets returned.
        RemoteViews views = null;

        Paper.init(context);

        Intent launchIntent = new Intent(context, SplashScreenActivity.class);
        launchIntent.setAction(clickAction);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and an identical intent on every call mean all instances share one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);

        try {

            String currentDate = ProjectMethods.GetCurrentDate();
            String[] currentDateSplit = currentDate.split("-");
            // day is the first dash-separated part exactly as given, so it keeps any leading zero,
            // unlike the padded lookup key.
            String day = currentDateSplit[0];
            String year = currentDateSplit[2];


            String date = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[1])), 2) + currentDateSplit[2];


            try {
                DatabaseHelper dbhelper = new DatabaseHelper(context);

                Cursor cursor = dbhelper.GetPanchangamByDate(date);
                // Only Month and Week_Day are refreshed here; with no matching row, the reads
                // below return whatever was stored earlier.
                if (cursor != null && cursor.getCount() > 0) {
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                        Paper.book().write("Month", cursor.getString(cursor.getColumnIndex("Month")));
                        Paper.book().write("Week_Day", cursor.getString(cursor.getColumnIndex("Week")));
                    }

                }
                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A key that was never stored reads back as null.
            String MonthName = Paper.book().read("Month");
            String WeekDay = Paper.book().read("Week_Day");


            // random has been added as extra so that widgets can be uniquely indentified using appwidgetids
            // with same intent as the extra will differ in the random
            int random = (int) (Math.random() * 1000);

            Intent serviceIntent = new Intent(context, ListProviderOneByOne.class);
            serviceIntent.putExtra("appWidgetId", appWidgetId + random);
            serviceIntent.setData(Uri.fromParts("content", String.valueOf(appWidgetId), null));
            serviceIntent.putExtra("random", random);
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // This layout only receives text and a click target; no list adapter is attached to
            // it.
            views = new RemoteViews(context.getPackageName(), R.layout.one_by_one_widget);

            views.setTextViewText(R.id.Id_WeekText, WeekDay);
            views.setTextViewText(R.id.Id_DateText, day);
            // A leading space is prepended to both the month name and the year.
            views.setTextViewText(R.id.Id_MonthNameText, " " + MonthName);
            views.setTextViewText(R.id.Id_YearText, " " + year);

            views.setOnClickPendingIntent(R.id.Id_layout_wrapper, pendingIntent);


        } catch (Exception e) {

            e.printStackTrace();
        }


        return views;
    }


}
