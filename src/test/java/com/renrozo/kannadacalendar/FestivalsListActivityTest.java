/*
 * Checks the festivals screen opened from the main screen. It must list only the shown month's
 * rows that carry a festival name, each with its two-digit day, and close through its close button
 * or Back. openFestivals clicks the festivals button and confirms that the started intent targets
 * FestivalsListActivity. It then builds that activity from the same intent, so the month extra
 * reaches it, and idles the main looper before rows are read.
 */
package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renrozo.kannadacalendar.Activity.FestivalsListActivity;
import com.renrozo.kannadacalendar.Activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FestivalsListActivityTest {

    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }

    /** Clicks the main screen's festivals button and opens the screen that it starts. */
    private static FestivalsListActivity openFestivals(MainActivity main) {
        click(main, R.id.Id_BtnFestivals);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FestivalsListActivity.class.getName(), started.getComponent().getClassName());
        FestivalsListActivity festivals = Robolectric.buildActivity(FestivalsListActivity.class, started).setup().get();
        // Idling the main looper lets pending work on the new screen run before the list's rows
        // are read.
        idle();
        return festivals;
    }

    /**
     * Reads a text view inside the row bound at position; the row must already have a view holder.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheShownMonthsFestivalsWithTheirDays() throws Exception {
        // Of these four rows only the two named ones in the shown month should be listed, in day
        // order: 05 Ugadi, then 21 Deepavali; the unnamed row and next month's row are left out.
        insert(key(0, 5), "", "Ugadi");
        insert(key(0, 9), "", "");
        insert(key(0, 21), "", "Deepavali");
        insert(key(1, 2), "", "Next month's");
        MainActivity main = startMain();

        FestivalsListActivity festivals = openFestivals(main);
        // The MonthForFestival extra is the date key without its first two characters, the day,
        // leaving the month and year digits.
        assertEquals(key(0, 1).substring(2), festivals.getIntent().getStringExtra("MonthForFestival"));
        RecyclerView list = festivals.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ugadi", rowText(list, 0, R.id.Id_FestivalName));
        assertEquals("05", rowText(list, 0, R.id.Id_FestivalDate));
        assertEquals("Deepavali", rowText(list, 1, R.id.Id_FestivalName));
        assertEquals("21", rowText(list, 1, R.id.Id_FestivalDate));
        // The close button finishes the screen, and a fresh copy opened the same way finishes on
        // Back.
        click(festivals, R.id.Id_closeFestivals);
        assertTrue(festivals.isFinishing());

        festivals = openFestivals(main);
        festivals.onBackPressed();
        assertTrue(festivals.isFinishing());
    }

    @Test
    public void aMonthWithoutFestivalsListsNothing() throws Exception {
        insert(key(0, 5), "", "Ugadi");
        insert(key(1, 5), "", "");
        MainActivity main = startMain();
        // After Next the main screen shows next month, so the extra follows it. The only row there
        // has no festival name, and the list is empty.
        click(main, R.id.id_NextButton);

        FestivalsListActivity festivals = openFestivals(main);
        assertEquals(key(1, 1).substring(2), festivals.getIntent().getStringExtra("MonthForFestival"));
        assertEquals(0, ((RecyclerView) festivals.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
