package com.renrozo.kannadacalendar.Pojo;

/**
 * One sign in the forecast strip; Icon is a drawable resource id, 0 until set.
 */
public class RasiPhalalu {
    private int Icon;

    public int getIcon() {
        return Icon;
    }

    /**
     * Takes any int as given; nothing checks that it names a drawable.
     */
    public void setIcon(int icon) {
        Icon = icon;
    }
}
