/*
 * Carries one row of panchangam values, with one field for each data column of the panchangam
 * table in InfDbSpecs, named the same and declared in the same order. Every field starts as an
 * empty string, so a getter returns "" rather than null until its setter runs. The setters store
 * exactly what they receive, with no parsing, trimming or validation, so times, names and dates
 * all stay as plain text.
 */
package com.renrozo.kannadacalendar.Pojo;

public class PanchangamData {
    /**
     * Date and Month are kept as text with no format enforced, and there is no field for the
     * table's _id key.
     */
    private String Date = "";
    private String Month = "";
    private String Week = "";
    /**
     * Sunrise through Moonset hold times as strings, so ordering them compares characters rather
     * than clock values; for example "10:05" sorts before "9:30" because '1' is less than '9'.
     */
    private String Sunrise = "";
    private String Sunset = "";
    private String Moonrise = "";
    private String Moonset = "";
    private String Sunsign = "";
    private String Moonsign = "";
    private String Masam = "";
    private String Paksham = "";
    private String Abhijith = "";
    private String Amruthkalam = "";
    private String Anandadiyoga = "";
    private String Rahuv = "";
    private String Yama = "";
    private String Varjyam = "";
    private String Gulika = "";
    private String Dhurmuhurth = "";
    private String Thidi = "";
    private String Nakshatram = "";
    private String Karanam = "";
    private String Yogam = "";
    /**
     * The field keeps the underscore of the Amavasya_Pornami column constant, while its setter
     * parameter drops it.
     */
    private String Amavasya_Pornami = "";
    private String Festivals = "";
    /**
     * MonthInFestival matches the last column of the panchangam table, the one whose type is
     * written out with the closing parenthesis.
     */
    private String MonthInFestival = "";


    public String getDate() {
        return Date;
    }

    /**
     * Passing null here replaces the "" default, after which getDate returns null; the other
     * setters behave the same way.
     */
    public void setDate(String date) {
        Date = date;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getSunrise() {
        return Sunrise;
    }

    public void setSunrise(String sunrise) {
        Sunrise = sunrise;
    }

    public String getSunset() {
        return Sunset;
    }

    public void setSunset(String sunset) {
        Sunset = sunset;
    }

    public String getMoonrise() {
        return Moonrise;
    }

    public void setMoonrise(String moonrise) {
        Moonrise = moonrise;
    }

    public String getMoonset() {
        return Moonset;
    }

    public void setMoonset(String moonset) {
        Moonset = moonset;
    }

    public String getSunsign() {
        return Sunsign;
    }

    public void setSunsign(String sunsign) {
        Sunsign = sunsign;
    }

    public String getMoonsign() {
        return Moonsign;
    }

    public void setMoonsign(String moonsign) {
        Moonsign = moonsign;
    }

    public String getMasam() {
        return Masam;
    }

    public void setMasam(String masam) {
        Masam = masam;
    }

    public String getPaksham() {
        return Paksham;
    }

    public void setPaksham(String paksham) {
        Paksham = paksham;
    }

    public String getAbhijith() {
        return Abhijith;
    }

    public void setAbhijith(String abhijith) {
        Abhijith = abhijith;
    }

    public String getAmruthkalam() {
        return Amruthkalam;
    }

    public void setAmruthkalam(String amruthkalam) {
        Amruthkalam = amruthkalam;
    }

    public String getAnandadiyoga() {
        return Anandadiyoga;
    }

    public void setAnandadiyoga(String anandadiyoga) {
        Anandadiyoga = anandadiyoga;
    }

    public String getRahuv() {
        return Rahuv;
    }

    public void setRahuv(String rahuv) {
        Rahuv = rahuv;
    }

    public String getYama() {
        return Yama;
    }

    public void setYama(String yama) {
        Yama = yama;
    }

    public String getVarjyam() {
        return Varjyam;
    }

    public void setVarjyam(String varjyam) {
        Varjyam = varjyam;
    }

    public String getGulika() {
        return Gulika;
    }

    public void setGulika(String gulika) {
        Gulika = gulika;
    }

    public String getDhurmuhurth() {
        return Dhurmuhurth;
    }

    public void setDhurmuhurth(String dhurmuhurth) {
        Dhurmuhurth = dhurmuhurth;
    }

    public String getThidi() {
        return Thidi;
    }

    public void setThidi(String thidi) {
        Thidi = thidi;
    }

    public String getNakshatram() {
        return Nakshatram;
    }

    public void setNakshatram(String nakshatram) {
        Nakshatram = nakshatram;
    }

    public String getKaranam() {
        return Karanam;
    }

    public void setKaranam(String karanam) {
        Karanam = karanam;
    }

    public String getYogam() {
        return Yogam;
    }

    public void setYogam(String yogam) {
        Yogam = yogam;
    }

    public String getAmavasya_Pornami() {
        return Amavasya_Pornami;
    }

    public void setAmavasya_Pornami(String amavasyaPornami) {
        Amavasya_Pornami = amavasyaPornami;
    }

    public String getFestivals() {
        return Festivals;
    }

    public void setFestivals(String festivals) {
        Festivals = festivals;
    }

    public String getMonthInFestival() {
        return MonthInFestival;
    }

    public void setMonthInFestival(String monthInFestival) {
        MonthInFestival = monthInFestival;
    }
}
