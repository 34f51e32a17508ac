/*
 * Loads one StartApp interstitial for a unit. Unlike the other providers, the ad object exists
 * from construction, and the unit's key goes to loadAd rather than a constructor. onAdInit is
 * still reported before the load. Receive, fail, display and hide callbacks map to loaded, failed,
 * opened and closed for the stored unit.
 */
package com.dranedor.livetv.greece.app.ads;

import android.app.Activity;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class StartAppProvider extends AdProvider implements StartAppAd.Listener {
    private final StartAppAd interstitial = new StartAppAd();
    private AdUnit adUnit;

    @Override
    public void loadAd(Activity activity, AdUnit adUnit) {
        this.adUnit = adUnit;
        listener.onAdInit(adUnit);
        interstitial.loadAd(adUnit.getKey(), this);
    }

    @Override
    public void showAd(AdUnit adUnit) {
        // BaseActivity reaches this only after onReceiveAd has marked the unit LOADED.
        interstitial.showAd();
    }

    @Override
    public void onReceiveAd() {
        listener.onAdLoaded(adUnit);
    }

    @Override
    public void onFailedToReceiveAd() {
        listener.onAdFailed(adUnit);
    }

    @Override
    public void onAdDisplayed() {
        listener.onAdOpened(adUnit);
    }

    @Override
    public void onAdHidden() {
        listener.onAdClosed(adUnit);
    }
}
