// Stand-in for the StartApp SDK's interstitial (an ad service): an ad tag loads, an empty one fails;
// showAd reports displayed, then hidden. Nothing is fetched or shown; back shows no ad.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppAd {
    public interface Listener {
        void onReceiveAd();

        void onFailedToReceiveAd();

        void onAdDisplayed();

        void onAdHidden();
    }

    private Listener listener;

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(String adTag, Listener listener) {
        this.listener = listener;
        // The result arrives inside loadAd; the real SDK answers later, after a request.
        if (adTag.isEmpty()) {
            listener.onFailedToReceiveAd();
        } else {
            listener.onReceiveAd();
        }
    }

    public void showAd() {
        listener.onAdDisplayed();
        listener.onAdHidden();
    }
}
