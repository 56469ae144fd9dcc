/*
 * Public heading and content strings for one widget entry, null by default.
 */
package com.renrozo.kannadacalendar.Pojo;

public class WidgetItem {
    public String heading;
    public String content;
}
