/*
 * Keeps an in-memory list of selected calendar days and answers whether a given year, month and
 * day is selected, is today, or lies after today. Days are stored as SelectedDays objects that
 * hold the numbers as strings; RemoveDate and IsDateSelected build a temporary SelectedDays and
 * match it field by field through CompareCalendars. Today is captured once in the constructor, so
 * an instance kept past midnight still compares against its creation day. Months are compared with
 * Calendar.MONTH, so callers must pass zero-based months.
 */
package com.renrozo.kannadacalendar.Pojo;

import com.renrozo.kannadacalendar.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ALL")
public class MySelectedDays {
    /**
     * Indexed by the zero-based month, so index 0 gives "Jan"; getMonth(3) reads it.
     */
    public String[] MyMonthsShort = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private List<SelectedDays> lstSelectedDays;
    /**
     * Snapshot of today taken in the constructor; IsAfterCurrentDate compares against these
     * fields.
     */
    int CurrYear, CurrMonth, CurrDate;
    Calendar MyCurrentDate;

    public MySelectedDays() {
        lstSelectedDays = new ArrayList<>();

        MyCurrentDate = Calendar.getInstance();
        CurrYear = MyCurrentDate.get(Calendar.YEAR);
        CurrMonth = MyCurrentDate.get(Calendar.MONTH);
        CurrDate = MyCurrentDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Prefixes a zero below 10, e.g. 7 becomes "07" while 12 stays "12"; a negative value also
     * gets the prefix, so -3 becomes "0-3".
     */
    private String SetZeroInt(int myInt) {
        String StrIntval = String.valueOf(myInt);
        try {
            if (myInt < 10)
                StrIntval = "0" + StrIntval;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StrIntval;
    }

    /**
     * Returns the list field itself rather than a copy, so changes a caller makes to it alter this
     * object's selection.
     */
    public List<SelectedDays> GetMySelectedDays() {
        return lstSelectedDays;
    }

    /**
     * No duplicate check is made, so adding the same day twice stores two entries.
     */
    public void AddDate(int Year, int Month, int Day) {
        try {
            SelectedDays selectedDays = new SelectedDays(Year, Month, Day);
            lstSelectedDays.add(selectedDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop stops at the first match, so one call removes a single entry even if the day was
     * added twice; with no match the list is unchanged.
     */
    public void RemoveDate(int Year, int Month, int Day) {
        try {
            if (lstSelectedDays.size() > 0) {
                SelectedDays selectedDays = new SelectedDays(Year, Month, Day);
                SelectedDays strRemove = null;
                for (SelectedDays selDate : lstSelectedDays) {
                    if (CompareCalendars(selectedDays, selDate)) {
                        strRemove = selDate;
                        break;
                    }
                }
                if (strRemove != null)
                    lstSelectedDays.remove(strRemove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean IsDateSelected(int Year, int Month, int Day) {
        boolean Result = false;
        try {
            if (lstSelectedDays.size() > 0) {
                SelectedDays selectedDays = new SelectedDays(Year, Month, Day);
                for (SelectedDays selDate : lstSelectedDays) {
                    if (CompareCalendars(selectedDays, selDate)) {
                        Result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * Checks year, then month, then day against the snapshot; with a snapshot of year Y, month 4,
     * day 10, the day (Y, 4, 11) gives true, (Y, 4, 10) gives false and (Y+1, 0, 1) gives true.
     */
    public boolean IsAfterCurrentDate(int Year, int Month, int Day) {
        boolean Result = false;
        try {
            if (Year > CurrYear)
                Result = true;
            else if (Year == CurrYear && Month > CurrMonth)
                Result = true;
            else if (Year == CurrYear && Month == CurrMonth && Day > CurrDate)
                Result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * Reads the Calendar created in the constructor, which does not advance, so it agrees with the
     * stored fields; the current day gives true here but false from IsAfterCurrentDate.
     */
    public boolean IsCurrentDate(int Year, int Month, int Day) {
        boolean Result = false;
        try {
            int CurrYear = MyCurrentDate.get(Calendar.YEAR);
            int CurrMonth = MyCurrentDate.get(Calendar.MONTH);
            int CurrDate = MyCurrentDate.get(Calendar.DAY_OF_MONTH);
            if (Year == CurrYear && Month == CurrMonth && Day == CurrDate)
                Result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * Both arguments are built from ints by the SelectedDays constructor, so these string
     * comparisons match exactly when all three numbers are equal.
     */
    private boolean CompareCalendars(SelectedDays selDate1, SelectedDays selDate2) {
        boolean Result = false;
        try {
            if (selDate1.getYear().equalsIgnoreCase(selDate2.getYear()))
                if (selDate1.getMonth().equalsIgnoreCase(selDate2.getMonth()))
                    if (selDate1.getMyDate().equalsIgnoreCase(selDate2.getMyDate()))
                        Result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    public class SelectedDays {
        /**
         * Holds the constructor's ints as decimal text; the getters parse them back when padding
         * or indexing.
         */
        String Year = "", Month = "", MyDate = "";

        public SelectedDays(int intYear, int intMonth, int intDate) {
            Year = String.valueOf(intYear);
            Month = String.valueOf(intMonth);
            MyDate = String.valueOf(intDate);
        }

        public String getYear() {
            return Year;
        }

        public String getMonth() {
            return Month;
        }

        /**
         * LangVal 0 gives the one-based month, e.g. "0" becomes "1" and "11" becomes "12";
         * 1 gives the one-based padded month, e.g. "0" becomes "01"; 2 and 3 index month name
         * arrays with the zero-based value; any other value returns the raw text.
         */
        public String getMonth(int LangVal) {
            String StrMonth = Month;
            if (LangVal == 0)
                StrMonth = String.valueOf(Integer.parseInt(Month) + 1);
            else if (LangVal == 1)
                StrMonth = SetZeroInt(Integer.parseInt(Month) + 1);
            else if (LangVal == 2)
                StrMonth = MainActivity.MonthsArray[Integer.parseInt(Month)];
            else if (LangVal == 3)
                StrMonth = MyMonthsShort[Integer.parseInt(Month)];
            // Month values outside 0 to 11 make the array lookups for 2 and 3 throw
            // ArrayIndexOutOfBoundsException, which this method does not catch.
            return StrMonth;
        }

        public String getMyDate() {
            // Returns the padded day, e.g. a stored "5" comes back as "05".
            return SetZeroInt(Integer.parseInt(MyDate));
        }
    }
}
