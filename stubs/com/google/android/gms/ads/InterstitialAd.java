// Stand-in for the AdMob SDK's interstitial (an ad service): a unit id loads, an empty one fails;
// show reports opened, then closed. Nothing is fetched or shown.
package com.google.android.gms.ads;

public class InterstitialAd {
    public interface AdListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();
    }

    private final String adUnitId;
    private final AdListener listener;

    public InterstitialAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        // The result arrives inside loadAd; the real SDK answers later, after a request.
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad();
        } else {
            listener.onAdLoaded();
        }
    }

    public void show() {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
