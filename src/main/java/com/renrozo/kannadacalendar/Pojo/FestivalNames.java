/*
 * Pairs a date string with a festival name; both fields stay null until their setters run.
 */
package com.renrozo.kannadacalendar.Pojo;

public class FestivalNames {
    private String Date;
    private String FestivalName;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFestivalName() {
        return FestivalName;
    }

    public void setFestivalName(String festivalName) {
        FestivalName = festivalName;
    }
}
