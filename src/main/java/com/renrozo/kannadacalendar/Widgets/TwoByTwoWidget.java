/*
 * Draws the two-by-two home screen widget: a header with the weekday, day, month name and year
 * above a list of panchangam rows. onUpdate builds views per widget id through
 * updateWidgetListView. That method refreshes the shared Paper keys Month and Week_Day from
 * today's database record and fills the header. It attaches WidgetServiceTwoByTwo as the list's
 * remote adapter. Tapping the widget opens SplashScreenActivity, and onReceive toasts when a
 * CLICKED intent is delivered.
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

public class TwoByTwoWidget extends AppWidgetProvider {

    /**
     * Action string shared by the launch intent and the check in onReceive.
     */
    static String clickAction = "CLICKED";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Every id receives its own newly built RemoteViews holding the same data.
        for (int i = 0; i < appWidgetIds.length; i++) {

            RemoteViews rv = updateWidgetListView(context, appWidgetIds[i]);

            // Update the widget view
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);

        }


        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs the base dispatch first so that the normal widget broadcasts still reach onUpdate.
        super.onReceive(context, intent);

        if (intent.getAction().equals(clickAction)) {

            Toast.makeText(context, "Widget Clicked...!", Toast.LENGTH_SHORT).show();

        }

    }

    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {

        // Remains null, and is returned as null, if any step in the try throws before the layout
        // is created.
        RemoteViews views = null;
        // Unlike the other providers, this method builds the launch intent and initialises Paper
        // inside the try, so a failure there also yields null.
        try {
            Intent launchIntent = new Intent(context, SplashScreenActivity.class);
            launchIntent.setAction(clickAction);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with the same intent makes all instances reuse one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);

            Paper.init(context);

            String currentDate = ProjectMethods.GetCurrentDate();
            String[] currentDateSplit = currentDate.split("-");
            // Taken verbatim from the date string, so any leading zero in the day remains, unlike
            // in the padded key.
            String day = currentDateSplit[0];
            String year = currentDateSplit[2];


            // The key is parseInt then width-2 padding of the first two parts, followed by the
            // third part unchanged.
            String date = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[0])), 2) + ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(currentDateSplit[1])), 2) + currentDateSplit[2];


            try {
                DatabaseHelper dbhelper = new DatabaseHelper(context);

                Cursor cursor = dbhelper.GetPanchangamByDate(date);
                // Only the header keys are refreshed here; the list rows come from the factory
                // behind WidgetServiceTwoByTwo.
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


            // These fall back to earlier stored values when no row matched, or to null if never
            // stored.
            String MonthName = Paper.book().read("Month");
            String WeekDay = Paper.book().read("Week_Day");


            // Math.random() times 1000, truncated, gives a value from 0 to 999.
            int random = (int) (Math.random() * 1000);

            //intent for the service
            Intent serviceIntent = new Intent(context, WidgetServiceTwoByTwo.class);
            // For a widget id of 7 and a random value of 250, this extra holds 257.
            serviceIntent.putExtra("appWidgetId", appWidgetId + random);
            serviceIntent.setData(Uri.fromParts("content", String.valueOf(appWidgetId), null));
            serviceIntent.putExtra("random", random);
            // Re-encoding the intent as its own data URI puts the extras into the data, so intents
            // that differ only in random still compare as different.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            //using remoteviews to set the adpater ie., listprovider
            views = new RemoteViews(context.getPackageName(), R.layout.two_by_two_widget);
            views.setRemoteAdapter(appWidgetId, R.id.listViewWidget, serviceIntent);
            // The empty_view layout shows instead of the list while the adapter has no items.
            views.setEmptyView(R.id.listViewWidget, R.id.empty_view);
            views.setTextViewText(R.id.Id_WeekText, WeekDay);
            views.setTextViewText(R.id.Id_DateText, day);
            views.setTextViewText(R.id.Id_MonthNameText,  " " + MonthName);
            views.setTextViewText(R.id.Id_YearText,  " " +  year);

            // The wrapper view launches the app through the shared PendingIntent.
            views.setOnClickPendingIntent(R.id.Id_layout_wrapper, pendingIntent);


        } catch (Exception e) {

            e.printStackTrace();
        }

        return views;
    }
}
