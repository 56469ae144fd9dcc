/*
 * Hands the host a new ListProviderFourByOne, built from the application context and binding
 * intent, on each request.
 */
package com.renrozo.kannadacalendar.Widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetServiceFourByOne extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        return (new ListProviderFourByOne(this.getApplicationContext(), intent));
    }

}
