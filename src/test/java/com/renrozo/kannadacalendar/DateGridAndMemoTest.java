/*
 * Exercises the main screen's month-grid dialog and its memo dialogs under Robolectric, against
 * panchangam rows and memos that each test writes first. A test seeds data through the TestDays
 * helpers and DatabaseHelperMemo, starts the main activity, and taps views by id. It then takes
 * the newest dialog from ShadowDialog and checks its text, the toasts, the clipboard, the started
 * intents and the memo table. After every test the databases are closed through TestDays.
 */
package com.renrozo.kannadacalendar;

import static com.renrozo.kannadacalendar.TestDays.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrozo.kannadacalendar.Activity.MainActivity;
import com.renrozo.kannadacalendar.AppUtils.DatePickerFragment;
import com.renrozo.kannadacalendar.Database.DatabaseHelperMemo;
import com.renrozo.kannadacalendar.Pojo.MySelectedDays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateGridAndMemoTest {

    @After
    public void closeDatabases() {
        TestDays.closeDatabases();
    }

    /**
     * Grid cells are looked up by the resource name "id_Button" plus the cell number, so cell n is
     * the button named id_Buttonn; getIdentifier returns 0 when no resource has that name.
     */
    private static Button cell(Dialog grid, int number) {
        int id = grid.getContext().getResources().getIdentifier("id_Button" + number, "id", grid.getContext().getPackageName());
        return (Button) grid.findViewById(id);
    }

    /**
     * Walks the whole memo table and keeps the MemoValue of each row whose DateMemo equals date,
     * so a later duplicate row wins; the result is null when no row matches.
     */
    private static String memoFor(String date) {
        Cursor cursor = new DatabaseHelperMemo(RuntimeEnvironment.getApplication()).GetAllMemoDeatils();
        String memo = null;
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("DateMemo")).equals(date)) {
                memo = cursor.getString(cursor.getColumnIndex("MemoValue"));
            }
        }
        return memo;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void gridShowsTheMonthAndATapShowsThatDayAndItsMemo() throws Exception {
        // The highlight checks below need this day to differ from today, because today's cell must
        // have the GradientDrawable background and this one must not.
        int day = otherDay(15);
        String picked = key(0, day);
        // Rows for the picked day and for today let both the start and the later tap find
        // panchangam data; the Sunrise text is asserted from the picked row.
        insert(picked, "", "");
        insert(today(), "", "");
        // The memo is stored under the picked day, so tapping that day in the grid opens the
        // existing-memo dialog holding "Call home".
        new DatabaseHelperMemo(RuntimeEnvironment.getApplication()).Insert_MemoData(picked, "Call home");
        MainActivity main = startMain();

        click(main, R.id.Id_CurrentDate);
        Dialog grid = ShadowDialog.getLatestDialog();
        // The header labels come from WeeksArray, with Sunday first at index 0 and Saturday last
        // at index 6.
        String[] weeks = main.getResources().getStringArray(R.array.WeeksArray);
        assertEquals(weeks[0], ((TextView) grid.findViewById(R.id.Id_WeekSunday)).getText().toString());
        assertEquals(weeks[6], ((TextView) grid.findViewById(R.id.Id_WeekSaturday)).getText().toString());

        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so offset counts the blank cells before the 1st; for a month
        // starting on Wednesday (DAY_OF_WEEK 4) offset is 3, the 1st is in cell 4 and day d is in
        // cell offset + d.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        // last is the cell of the month's final day; with offset 3 and 31 days it is 34.
        int last = offset + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals("1", cell(grid, offset + 1).getText().toString());
        // The blank cell is the one after the last day while last is under 37, e.g. cell 35 for
        // last 34; otherwise it is cell offset, the cell just before the 1st.
        Button blank = cell(grid, last < 37 ? last + 1 : offset);
        assertEquals("", blank.getText().toString());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertTrue(cell(grid, offset + today).getBackground() instanceof GradientDrawable);
        assertFalse(cell(grid, offset + day).getBackground() instanceof GradientDrawable);

        // A blank cell changes nothing.
        String shown = text(main, R.id.Id_CurrentDate);
        // Tapping a cell with no day number must leave the shown date as it was.
        blank.performClick();
        idle();
        assertEquals(shown, text(main, R.id.Id_CurrentDate));

        // The select-date button opens the same grid, so the newest dialog is read again before
        // tapping.
        click(main, R.id.Id_SelectDateButton);
        grid = ShadowDialog.getLatestDialog();
        // The tap closes the grid and shows the picked day. The date reads as day-month-year split
        // from the key's digits, the single-date view holds its first two digits, and a memo
        // dialog opens.
        cell(grid, offset + day).performClick();
        idle();
        assertFalse(grid.isShowing());
        assertEquals("Sunrise-" + picked, text(main, R.id.Sunrise));
        assertEquals(picked.substring(0, 2) + "-" + picked.substring(2, 4) + "-" + picked.substring(4), text(main, R.id.Id_CurrentDate));
        assertEquals(picked.substring(0, 2), text(main, R.id.Id_SingleDate));
        // The dialog shown after the tap is the existing-memo one, filled from the memo stored for
        // the picked day.
        Dialog memo = ShadowDialog.getLatestDialog();
        assertEquals("Call home", ((EditText) memo.findViewById(R.id.Id_OldEdtAddMemo)).getText().toString());

        // Opening the grid again and cancelling it keeps the picked day, and a new memo is saved
        // under it.
        memo.dismiss();
        // Cancelling the reopened grid must not reset the shown day, so the row fields still show
        // the picked day's row.
        click(main, R.id.Id_CurrentDate);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("Sunrise-" + picked, text(main, R.id.Sunrise));
        // With the picked day still shown, a new memo is filed under that day's key, not today's.
        click(main, R.id.Id_AddMemo);
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.Id_EdtAddMemo, "Buy flowers");
        add.findViewById(R.id.Id_AddMemoButton).performClick();
        assertEquals("Buy flowers", memoFor(picked));
    }

    /**
     * AddDate receives the month zero-based like Calendar, so 9 is October and getMonth(0) on the
     * first stored day returns "10".
     */
    @Test
    public void selectedDayGivesItsMonthOneBased() {
        MySelectedDays days = new MySelectedDays();
        days.AddDate(2026, 9, 5);
        assertEquals("10", days.GetMySelectedDays().get(0).getMonth(0));
    }

    @Test
    public void datePickedAfterTheScreenIsRecreatedIsShownOnTheNewScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The picker is bound to the current-date view of the activity that exists before
        // recreation; month 2 is zero-based, so March is expected.
        DatePickerFragment picker = DatePickerFragment.newInstance(2026, 2, 7, (TextView) main.findViewById(R.id.Id_CurrentDate));
        picker.setOnDateSetCompleted((year, month, day) -> { });
        picker.show(main.getSupportFragmentManager(), "0");
        idle();
        // Recreation builds a new activity, and the picker is found again by its tag "0". The
        // assertion checks that the date lands in the new screen's view as "07-03-2026".
        main = controller.recreate().get();
        ((DatePickerFragment) main.getSupportFragmentManager().findFragmentByTag("0")).onDateSet(null, 2026, 2, 7);
        assertEquals("07-03-2026", text(main, R.id.Id_CurrentDate));
    }

    @Test
    public void memoIsAddedAndTodaysMemoIsUpdatedCopiedSharedAndDeleted() {
        MainActivity main = startMain();
        // Adding a memo shows the "Memo Added..!" toast, closes the dialog and files the text
        // under today's key.
        click(main, R.id.Id_AddMemo);
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.Id_EdtAddMemo, "Temple at six");
        add.findViewById(R.id.Id_AddMemoButton).performClick();
        assertEquals("Memo Added..!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isShowing());
        assertEquals("Temple at six", memoFor(today()));

        // On the next start, today's memo opens by itself.
        main = startMain();
        Dialog old = ShadowDialog.getLatestDialog();
        assertNotSame(add, old);
        EditText text = old.findViewById(R.id.Id_OldEdtAddMemo);
        assertEquals("Temple at six", text.getText().toString());
        // Copy puts the memo text on the clipboard as the first item of the primary clip.
        old.findViewById(R.id.Id_CopyText).performClick();
        assertEquals("Text Copied..!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Temple at six", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share starts a chooser whose wrapped intent carries the memo as EXTRA_TEXT.
        old.findViewById(R.id.Id_ShareText).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Temple at six", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The edited text replaces the stored memo when Update is pressed.
        text.setText("Temple at seven");
        old.findViewById(R.id.Id_UpdateMemoButton).performClick();
        assertEquals("Memo Updated..!", ShadowToast.getTextOfLatestToast());
        assertEquals("Temple at seven", memoFor(today()));

        // A third start shows today's memo again, and Delete closes the dialog and removes the
        // row, so memoFor returns null.
        main = startMain();
        old = ShadowDialog.getLatestDialog();
        old.findViewById(R.id.Id_DeleteMemo).performClick();
        assertEquals("Memo Deleted..!", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isShowing());
        assertEquals(null, memoFor(today()));
    }

    @Test
    public void emptyMemoTextIsNeitherAddedNorUpdated() {
        MainActivity main = startMain();
        click(main, R.id.Id_AddMemo);
        Dialog add = ShadowDialog.getLatestDialog();
        // With nothing typed, Add only toasts "No Data To Save..!" and closes the dialog, and no
        // row is written for today.
        add.findViewById(R.id.Id_AddMemoButton).performClick();
        assertEquals("No Data To Save..!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isShowing());
        assertEquals(null, memoFor(today()));

        // The memo is written straight to the table, so the next start opens the existing-memo
        // dialog for today.
        new DatabaseHelperMemo(RuntimeEnvironment.getApplication()).Insert_MemoData(today(), "Keep me");
        startMain();
        Dialog old = ShadowDialog.getLatestDialog();
        // Emptying the text and pressing Update toasts the same message and leaves "Keep me"
        // stored.
        type(old, R.id.Id_OldEdtAddMemo, "");
        old.findViewById(R.id.Id_UpdateMemoButton).performClick();
        assertEquals("No Data To Save..!", ShadowToast.getTextOfLatestToast());
        assertEquals("Keep me", memoFor(today()));
    }
}
