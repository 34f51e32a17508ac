/*
 * BaseActivity creates one provider per unit, sets listener, and then calls loadAd once. It calls
 * showAd only after the listener has received onAdLoaded for that unit.
 */
package com.dranedor.livetv.greece.app.ads;

import android.app.Activity;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.listener.AdInteractionListener;

/**
 * Loads and shows one interstitial of a network, reporting its events to listener.
 */
public abstract class AdProvider {
    public AdInteractionListener listener;

    public abstract void loadAd(Activity activity, AdUnit adUnit);

    public abstract void showAd(AdUnit adUnit);
}
