// Stand-in for the ad service's start-up, which is not rebuilt here: there is no ad network to
// connect to, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
