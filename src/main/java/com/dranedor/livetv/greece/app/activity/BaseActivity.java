/*
 * Base class for the app's screens. initBase sets the layout and loads the config from the intent.
 * initAds turns one ad group of the config into providers that load interstitials and report back
 * through the listener callbacks here, which record each unit's state. isInterstitialReady and
 * showInterstitial then use the first unit in LOADED state. A subclass must call initBase before
 * initAds, because initAds reads AppSettings and the adGroup that initBase stores.
 */
package com.dranedor.livetv.greece.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.dranedor.livetv.greece.app.R;
import com.dranedor.livetv.greece.app.ads.AdMobProvider;
import com.dranedor.livetv.greece.app.ads.AdNetwork;
import com.dranedor.livetv.greece.app.ads.AdProvider;
import com.dranedor.livetv.greece.app.ads.AppNextProvider;
import com.dranedor.livetv.greece.app.ads.FacebookProvider;
import com.dranedor.livetv.greece.app.ads.StartAppProvider;
import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.datamodel.AdUnitState;
import com.dranedor.livetv.greece.app.listener.AdInteractionListener;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screens with the config, the interstitials of one ad group, a banner and the options menu.
 */
public class BaseActivity extends e implements AdInteractionListener {
    protected String action = "";
    protected RelativeLayout adLayout;
    /**
     * Row of AppSettings.getAdUnitGroups whose unit ids this screen loads; initBase sets it.
     */
    private int adGroup;
    /**
     * Units of the chosen group, in group order; that order decides which loaded unit firstLoaded
     * picks.
     */
    private final List<AdUnit> adUnits = new ArrayList<>();
    /**
     * Keyed by the AdUnit object itself. AdUnit keeps Object's equals and hashCode, so only the
     * same instances added in initAds are found here.
     */
    private final Map<AdUnit, AdProvider> providers = new HashMap<>();

    /** Stands in for super.onCreate; takes the config that the splash screen hands on. */
    protected void initBase(Bundle savedInstanceState, int layout, int adGroup) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        adLayout = findViewById(R.id.ad);
        // The key is absent when a screen opens without a config, for example directly. The config
        // loaded earlier then stays, and if none was ever loaded the AppSettings getters fail.
        String configJson = getIntent().getStringExtra("APP_C_KEY");
        if (configJson != null) {
            AppSettings.load(configJson);
        }
        this.adGroup = adGroup;
    }

    /**
     * Any exception is printed and swallowed, including the one thrown when no config was ever
     * loaded. The screen keeps whatever units were added before the failure, so it still opens
     * without those ads.
     */
    protected void initAds() {
        try {
            Map<Integer, AdUnit> adUnitsById = new HashMap<>();
            for (AdUnit adUnit : AppSettings.getAdUnits()) {
                // Ids are looked up once each; a later unit with the same id replaces an earlier
                // one in the map.
                adUnitsById.put(adUnit.getId(), adUnit);
            }
            // Example: with groups [[1,2],[3]] and adGroup 5, group 0 is read, and units 1 and 2
            // are added if the config has them. Ids that are not in the config are skipped.
            int[][] groups = AppSettings.getAdUnitGroups();
            // Past the last group falls back to group 0, as on the splash screen.
            for (int adUnitId : groups[adGroup < groups.length ? adGroup : 0]) {
                if (adUnitsById.containsKey(adUnitId)) {
                    adUnits.add(adUnitsById.get(adUnitId));
                }
            }
            // listener must be set before loadAd, because every provider calls listener.onAdInit
            // inside loadAd. A unit whose network gets no provider stays INIT and is never shown.
            for (AdUnit adUnit : adUnits) {
                AdProvider provider = createProvider(adUnit.getNetwork());
                if (provider != null) {
                    providers.put(adUnit, provider);
                    provider.listener = this;
                    provider.loadAd(this, adUnit);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the config's network name to a provider. The name must equal an AdNetwork constant
     * exactly, case included. DUMMY gives null, and so does an unknown name, through the caught
     * IllegalArgumentException.
     */
    private static AdProvider createProvider(String network) {
        try {
            switch (AdNetwork.valueOf(network)) {
                case ADMOB:
                    return new AdMobProvider();
                case FACEBOOK:
                    return new FacebookProvider();
                case APPNEXT:
                    return new AppNextProvider();
                case STARTAPP:
                    return new StartAppProvider();
                default:
                    return null;
            }
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Returns the first LOADED unit in group order, so the order is a priority. Example: with
     * units A in FAILED and B in LOADED, B is chosen. With no loaded unit the result is null.
     */
    private AdUnit firstLoaded() {
        for (AdUnit adUnit : adUnits) {
            if (adUnit.getState() == AdUnitState.LOADED) {
                return adUnit;
            }
        }
        return null;
    }

    protected boolean isInterstitialReady() {
        return firstLoaded() != null;
    }

    protected void showInterstitial() {
        AdUnit adUnit = firstLoaded();
        if (adUnit != null) {
            // The provider's open and close callbacks then move the unit out of LOADED, so the
            // next call picks another loaded unit or does nothing.
            providers.get(adUnit).showAd(adUnit);
        }
    }

    /**
     * The unit must be in adUnits, matched by identity. If indexOf gave -1, set would throw
     * IndexOutOfBoundsException.
     */
    protected void updateAdUnit(AdUnit adUnit) {
        adUnits.set(adUnits.indexOf(adUnit), adUnit);
    }

    /**
     * adLayout comes from the view R.id.ad of the layout that initBase set, so initBase must run
     * first.
     */
    protected void loadBanner() {
        adLayout.addView(new Banner(this));
    }

    /**
     * Every provider callback that changes state ends here. That state is all that
     * isInterstitialReady and showInterstitial read.
     */
    private void setState(AdUnit adUnit, AdUnitState state) {
        adUnit.setState(state);
        updateAdUnit(adUnit);
    }

    @Override
    public void onAdOpened(AdUnit adUnit) {
        setState(adUnit, AdUnitState.OPENED);
    }

    /**
     * Events without a matching state leave the unit as it is.
     */
    @Override
    public void onAdClicked(AdUnit adUnit) {
    }

    @Override
    public void onAdCompleted(AdUnit adUnit) {
    }

    @Override
    public void onAdClosed(AdUnit adUnit) {
        setState(adUnit, AdUnitState.CLOSED);
    }

    @Override
    public void onAdRewarded(AdUnit adUnit) {
    }

    @Override
    public void onAdLeftApplication(AdUnit adUnit) {
    }

    @Override
    public void onAdFailed(AdUnit adUnit) {
        setState(adUnit, AdUnitState.FAILED);
    }

    @Override
    public void onAdImpression(AdUnit adUnit) {
    }

    @Override
    public void onAdInit(AdUnit adUnit) {
        setState(adUnit, AdUnitState.INIT);
    }

    @Override
    public void onAdError(AdUnit adUnit) {
    }

    @Override
    public void onAdShowed(AdUnit adUnit) {
        setState(adUnit, AdUnitState.SHOWED);
    }

    @Override
    public void onAdLoaded(AdUnit adUnit) {
        // LOADED is the only state that makes a unit eligible for showInterstitial.
        setState(adUnit, AdUnitState.LOADED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Items handled here return true; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_privacy) {
            startActivity(new Intent(this, PrivacyActivity.class));
        } else if (item.getItemId() == R.id.menu_programacion) {
            startActivity(new Intent(this, ProgramacionActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
