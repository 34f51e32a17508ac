/*
 * Same flow as the other providers, using the AppNext interstitial. loadAd keeps the unit, builds
 * the interstitial from the unit's key with this as its listener, reports onAdInit, and starts
 * loading. The adLoaded, adError, adOpened and adClosed callbacks become loaded, failed, opened
 * and closed for the stored unit.
 */
package com.dranedor.livetv.greece.app.ads;

import android.app.Activity;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.appnext.ads.interstitial.Interstitial;

public class AppNextProvider extends AdProvider implements Interstitial.Listener {
    private Interstitial interstitial;
    private AdUnit adUnit;

    @Override
    public void loadAd(Activity activity, AdUnit adUnit) {
        this.adUnit = adUnit;
        interstitial = new Interstitial(adUnit.getKey(), this);
        listener.onAdInit(adUnit);
        interstitial.loadAd();
    }

    @Override
    public void showAd(AdUnit adUnit) {
        // Reached only once adLoaded has marked the unit LOADED.
        interstitial.showAd();
    }

    @Override
    public void adLoaded() {
        listener.onAdLoaded(adUnit);
    }

    @Override
    public void adError() {
        listener.onAdFailed(adUnit);
    }

    @Override
    public void adOpened() {
        listener.onAdOpened(adUnit);
    }

    @Override
    public void adClosed() {
        listener.onAdClosed(adUnit);
    }
}
