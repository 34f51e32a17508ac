// Stand-in for the Appnext interstitial (an ad service): a placement id loads, an empty one fails;
// showAd reports opened, then closed. Nothing is fetched or shown.
package com.appnext.ads.interstitial;

public class Interstitial {
    public interface Listener {
        void adLoaded();

        void adError();

        void adOpened();

        void adClosed();
    }

    private final String placementId;
    private final Listener listener;

    public Interstitial(String placementId, Listener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.adError();
        } else {
            listener.adLoaded();
        }
    }

    public void showAd() {
        listener.adOpened();
        listener.adClosed();
    }
}
