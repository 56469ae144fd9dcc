/*
 * Holds an icon URL and an app URL for one listed app, both defaulting to empty strings rather
 * than null.
 */
package com.renrozo.kannadacalendar.Pojo;

public class MoreApps {
    private String IconUrl = "";
    private String AppUrl = "";

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }
}
