/*
 * Callback receiving the year, month and day a user picked.
 */
package com.renrozo.kannadacalendar.AppUtils;

public interface OnDateSetCompleted
{
    public void onDateCompleted(int year, int month, int day);
}
