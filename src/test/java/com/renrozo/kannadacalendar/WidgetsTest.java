package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.renrozo.kannadacalendar.Activity.SplashScreenActivity;
import com.renrozo.kannadacalendar.Widgets.FourByOneWidgetTransparent;
import com.renrozo.kannadacalendar.Widgets.FourbyOneWidget;
import com.renrozo.kannadacalendar.Widgets.OneByOneWidget;
import com.renrozo.kannadacalendar.Widgets.TwoByOneWidget;
import com.renrozo.kannadacalendar.Widgets.TwoByTwoWidget;
import com.renrozo.kannadacalendar.Widgets.WidgetServiceFourByOne;
import com.renrozo.kannadacalendar.Widgets.WidgetServiceTwoByOne;
import com.renrozo.kannadacalendar.Widgets.WidgetServiceTwoByTwo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachWidgetShowsTodayAndATapOpensTheSplashScreen() throws Exception {
        String today = today();
        insert(today, "", "");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        Object[][] providers = {{FourbyOneWidget.class, R.layout.fourby_one_widget},
                {FourByOneWidgetTransparent.class, R.layout.four_by_one_widget_transparent},
                {OneByOneWidget.class, R.layout.one_by_one_widget},
                {TwoByOneWidget.class, R.layout.two_by_one_widget},
                {TwoByTwoWidget.class, R.layout.two_by_two_widget}};
        for (Object[] provider : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> type = (Class<? extends AppWidgetProvider>) provider[0];
            View view = widgets.getViewFor(widgets.createWidget(type, (Integer) provider[1]));
            String name = type.getSimpleName();
            assertEquals(name, "Week-" + today, text(view, R.id.Id_WeekText));
            assertEquals(name, today.substring(0, 2), text(view, R.id.Id_DateText));
            assertEquals(name, " Month-" + today, text(view, R.id.Id_MonthNameText));
            assertEquals(name, " " + today.substring(4), text(view, R.id.Id_YearText));

            view.findViewById(R.id.Id_layout_wrapper).performClick();
            idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(name, SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    /** The intent as the providers build it: the widget id in its data, then the whole intent folded into the data. */
    private RemoteViewsService.RemoteViewsFactory factory(Class<?> service) {
        Intent intent = new Intent(app, service);
        intent.setData(Uri.fromParts("content", "7", null));
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        @SuppressWarnings("unchecked")
        Class<? extends RemoteViewsService> type = (Class<? extends RemoteViewsService>) service;
        return Robolectric.setupService(type).onGetViewFactory(intent);
    }

    @Test
    public void listServicesGiveTodaysTwentyHeadingsAndValues() throws Exception {
        String today = today();
        insert(today, "", "");
        String[] headings = app.getResources().getStringArray(R.array.HeadersArray);
        String[] fields = {"Sunrise", "Sunset", "Moonrise", "Moonset", "Sunsign", "Moonsign", "Masam", "Paksham",
                "Abhijith", "Amruthkalam", "Anandadiyoga", "Rahuv", "Yama", "Varjyam", "Gulika", "Dhurmuhurth",
                "Thidi", "Nakshatram", "Karanam", "Yogam"};
        Class<?>[] services = {WidgetServiceFourByOne.class, WidgetServiceTwoByOne.class, WidgetServiceTwoByTwo.class};
        for (Class<?> service : services) {
            RemoteViewsService.RemoteViewsFactory factory = factory(service);
            assertEquals(20, factory.getCount());
            for (int i = 0; i < 20; i++) {
                View row = factory.getViewAt(i).apply(app, new FrameLayout(app));
                assertEquals(headings[i], text(row, R.id.heading));
                assertEquals(fields[i] + "-" + today, text(row, R.id.content));
            }
        }
    }

    @Test
    public void listServicesWithNoRowForTodayAndNothingStoredGiveEmptyValues() {
        for (Class<?> service : new Class<?>[]{WidgetServiceFourByOne.class, WidgetServiceTwoByOne.class, WidgetServiceTwoByTwo.class}) {
            RemoteViewsService.RemoteViewsFactory factory = factory(service);
            assertEquals(20, factory.getCount());
            assertEquals("", text(factory.getViewAt(0).apply(app, new FrameLayout(app)), R.id.content));
        }
    }
}
