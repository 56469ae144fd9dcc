/*
 * Stand-in for the ad service's start-up call (not served by any registry here): there is no ad
 * service to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
