/*
 * Supplies collection-widget rows by handing Android a ListProviderFourByOneTransparent factory
 * when the widget binds.
 */
package com.renrozo.kannadacalendar.Widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetServiceFourByOneTransparent extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a new factory and passes it the binding intent unchanged.
        return (new ListProviderFourByOneTransparent(getApplicationContext(), intent));
    }
}
