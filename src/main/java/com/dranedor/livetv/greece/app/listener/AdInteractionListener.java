/*
 * Providers report each interstitial's events here, passing the unit they loaded. BaseActivity
 * turns init, loaded, failed, opened, closed and showed into AdUnitState changes and ignores the
 * rest.
 */
package com.dranedor.livetv.greece.app.listener;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;

public interface AdInteractionListener {
    void onAdOpened(AdUnit adUnit);

    void onAdClicked(AdUnit adUnit);

    void onAdCompleted(AdUnit adUnit);

    void onAdClosed(AdUnit adUnit);

    void onAdRewarded(AdUnit adUnit);

    void onAdLeftApplication(AdUnit adUnit);

    void onAdFailed(AdUnit adUnit);

    void onAdImpression(AdUnit adUnit);

    void onAdInit(AdUnit adUnit);

    void onAdError(AdUnit adUnit);

    void onAdShowed(AdUnit adUnit);

    void onAdLoaded(AdUnit adUnit);
}
