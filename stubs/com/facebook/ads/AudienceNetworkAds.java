// Stand-in for the Facebook Audience Network SDK: nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, while the SDK's initialize starts Audience Network.
     */
    public static void initialize(Context context) {
    }
}
