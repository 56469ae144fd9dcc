/*
 * Checks what the main screen shows for the current month, and how Next, Previous and the year
 * spinner move it. Tests insert rows under date keys, start the activity, and compare the views
 * with text built from the same keys. Row fields show as a label, a dash and the key, and the moon
 * dates appear in slashed form in the Pournami and Amavasya views. The spinner must hold this year
 * and the next two. Month steps must stop at January of the first year and December of the last.
 */
package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Spinner;

import com.renrozo.kannadacalendar.Activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }

    /**
     * The clock is read once when the test object is built; year and the month counts below come
     * from it.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);

    /**
     * Gives the name of the month monthsFromNow away from today, indexed by Calendar's zero-based
     * month. In November with 1, index 11 is read.
     */
    private String monthName(MainActivity main, int monthsFromNow) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthsFromNow);
        return main.getResources().getStringArray(R.array.MonthsNamesArray)[c.get(Calendar.MONTH)];
    }

    @Test
    public void startShowsTodayItsRowAndTheMonthsMoonDates() throws Exception {
        // Two other days of this month get the POURNAMI and AMAVASYA markers, and the screen must
        // show them in their own views.
        String pournami = key(0, otherDay(3));
        String amavasya = key(0, otherDay(20));
        insert(today(), "", "");
        insert(pournami, POURNAMI, "");
        insert(amavasya, AMAVASYA, "");
        MainActivity main = startMain();

        String today = today();
        // Date keys are day, month and year digits, so a key such as 24122026 must show as
        // 24-12-2026.
        assertEquals(today.substring(0, 2) + "-" + today.substring(2, 4) + "-" + today.substring(4), text(main, R.id.Id_CurrentDate));
        assertEquals(today.substring(0, 2), text(main, R.id.Id_SingleDate));
        assertEquals(monthName(main, 0), text(main, R.id.id_BtnMonth));
        Spinner years = main.findViewById(R.id.id_yearSpinner);
        assertEquals(Arrays.asList("" + year, "" + (year + 1), "" + (year + 2)),
                Arrays.asList(years.getItemAtPosition(0), years.getItemAtPosition(1), years.getItemAtPosition(2)));
        assertEquals(3, years.getCount());
        assertEquals("" + year, years.getSelectedItem());
        // Each row field is shown as its label, a dash and the date key; the Masam view joins the
        // week and masam fields with a comma.
        assertEquals("Sunrise-" + today, text(main, R.id.Sunrise));
        assertEquals("Yogam-" + today, text(main, R.id.Yogam));
        assertEquals("Week-" + today + ", Masam-" + today, text(main, R.id.Masam));
        assertEquals(slashed(pournami), text(main, R.id.Pournami));
        assertEquals(slashed(amavasya), text(main, R.id.Amavasya));
    }

    @Test
    public void nextAndPreviousShowTheFirstOfThatMonth() throws Exception {
        String nextFirst = key(1, 1);
        String nextPournami = key(1, 15);
        insert(today(), "", "");
        insert(nextFirst, "", "");
        insert(nextPournami, POURNAMI, "");
        MainActivity main = startMain();

        // Next shows the 1st of the following month with its row and moon date. When that crosses
        // December, the spinner moves to the key's year.
        click(main, R.id.id_NextButton);
        assertEquals(monthName(main, 1), text(main, R.id.id_BtnMonth));
        assertEquals("Sunrise-" + nextFirst, text(main, R.id.Sunrise));
        assertEquals("01-" + nextFirst.substring(2, 4) + "-" + nextFirst.substring(4), text(main, R.id.Id_CurrentDate));
        assertEquals("01", text(main, R.id.Id_SingleDate));
        assertEquals(slashed(nextPournami), text(main, R.id.Pournami));
        assertEquals(nextFirst.substring(4), ((Spinner) main.findViewById(R.id.id_yearSpinner)).getSelectedItem());

        // This month's 1st has no row: the fields are cleared, and so are next month's moon dates.
        click(main, R.id.id_PreviousButton);
        assertEquals(monthName(main, 0), text(main, R.id.id_BtnMonth));
        assertEquals("", text(main, R.id.Sunrise));
        assertEquals("", text(main, R.id.Pournami));
        assertEquals("01", text(main, R.id.Id_SingleDate));
    }

    @Test
    public void monthStepsStopAtTheYearRangesEnds() {
        MainActivity main = startMain();
        Spinner years = main.findViewById(R.id.id_yearSpinner);
        // From month index m, m presses reach January and one more must not go further; in March
        // (index 2), three presses give February, January, then January again.
        for (int i = 0; i <= now.get(Calendar.MONTH); i++) {
            click(main, R.id.id_PreviousButton);
        }
        assertEquals(main.getResources().getStringArray(R.array.MonthsNamesArray)[0], text(main, R.id.id_BtnMonth));
        assertEquals("" + year, years.getSelectedItem());
        assertEquals("01-01-" + year, text(main, R.id.Id_CurrentDate));

        // From January of this year, 35 steps reach December two years on (11 + 24); the 36th
        // press must leave it there.
        for (int i = 0; i < 36; i++) {
            click(main, R.id.id_NextButton);
        }
        assertEquals(main.getResources().getStringArray(R.array.MonthsNamesArray)[11], text(main, R.id.id_BtnMonth));
        assertEquals("" + (year + 2), years.getSelectedItem());
        assertEquals("01-12-" + (year + 2), text(main, R.id.Id_CurrentDate));
    }

    @Test
    public void choosingAYearRebuildsTheMonthForIt() throws Exception {
        // key(12, 10) is the same month next year, so this moon date only appears once the spinner
        // picks next year.
        String pournami = key(12, 10);
        insert(pournami, POURNAMI, "");
        MainActivity main = startMain();

        ((Spinner) main.findViewById(R.id.id_yearSpinner)).setSelection(1);
        idle();
        assertEquals(slashed(pournami), text(main, R.id.Pournami));

        // The date grid now lays out that month of next year: its 1st falls on that year's weekday.
        click(main, R.id.Id_SelectDateButton);
        Dialog grid = ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        first.set(year + 1, now.get(Calendar.MONTH), 1);
        // The 1st sits in the cell numbered by its DAY_OF_WEEK, Sunday being 1; this matches
        // offset + 1 in the grid test.
        int cell = first.get(Calendar.DAY_OF_WEEK);
        int id = main.getResources().getIdentifier("id_Button" + cell, "id", main.getPackageName());
        assertEquals("1", ((Button) grid.findViewById(id)).getText().toString());
    }
}
