// Stand-in for the Facebook Audience Network interstitial (an ad service): a placement id loads, an
// empty one fails; show reports displayed, then dismissed. Nothing is fetched or shown.
package com.facebook.ads;

public class InterstitialAd {
    public interface Listener {
        void onAdLoaded();

        void onError();

        void onInterstitialDisplayed();

        void onInterstitialDismissed();
    }

    private final String placementId;
    private final Listener listener;

    public InterstitialAd(String placementId, Listener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        // The result arrives inside loadAd; the real ad answers later, after its network request.
        if (placementId.isEmpty()) {
            listener.onError();
        } else {
            listener.onAdLoaded();
        }
    }

    public void show() {
        listener.onInterstitialDisplayed();
        listener.onInterstitialDismissed();
    }
}
