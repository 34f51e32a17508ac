/*
 * Drives one Facebook interstitial for one unit. The unit and its key are bound in loadAd, which
 * reports onAdInit before it starts loading. The SDK's loaded, error, displayed and dismissed
 * callbacks reach the listener as loaded, failed, opened and closed. Displayed maps to opened,
 * because no callback here reports showed.
 */
package com.dranedor.livetv.greece.app.ads;

import android.app.Activity;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.facebook.ads.InterstitialAd;

public class FacebookProvider extends AdProvider implements InterstitialAd.Listener {
    private InterstitialAd interstitial;
    private AdUnit adUnit;

    @Override
    public void loadAd(Activity activity, AdUnit adUnit) {
        this.adUnit = adUnit;
        interstitial = new InterstitialAd(adUnit.getKey(), this);
        listener.onAdInit(adUnit);
        interstitial.loadAd();
    }

    @Override
    public void showAd(AdUnit adUnit) {
        // BaseActivity calls this only after onAdLoaded has put the unit in LOADED state.
        interstitial.show();
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adUnit);
    }

    @Override
    public void onError() {
        listener.onAdFailed(adUnit);
    }

    @Override
    public void onInterstitialDisplayed() {
        listener.onAdOpened(adUnit);
    }

    @Override
    public void onInterstitialDismissed() {
        listener.onAdClosed(adUnit);
    }
}
