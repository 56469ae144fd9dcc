/*
 * Stand-in for the ad service's listener (not served by any registry here). Since the stand-in
 * never loads or shows an ad, its callbacks are never called.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
