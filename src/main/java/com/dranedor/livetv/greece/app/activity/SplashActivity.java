/*
 * Runs the start screen: it fetches remote configuration, loads a group of ads, may show a
 * cross-promotion panel, and finally opens MainActivity. onCreate checks connectivity and runs
 * ConfigLoadTask on the configured URL. The task parses the JSON into config, may show the panel,
 * and calls onAdsReady, which picks an ad unit group and loads each unit through its network
 * provider. Provider callbacks record each unit's state in adUnits, and the first successful load
 * starts DelayTask, which shows a loaded ad after 2.5 s. launchMain is reached from several paths
 * and passes the raw JSON to MainActivity before finishing.
 */
package com.dranedor.livetv.greece.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.d;
import android.support.v7.app.e;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranedor.livetv.greece.app.listener.AdInteractionListener;
import com.dranedor.livetv.greece.app.listener.AdLoadListener;
import com.dranedor.livetv.greece.app.ads.AdMobProvider;
import com.dranedor.livetv.greece.app.ads.AdNetwork;
import com.dranedor.livetv.greece.app.ads.AdProvider;
import com.dranedor.livetv.greece.app.ads.AppNextProvider;
import com.dranedor.livetv.greece.app.ads.FacebookProvider;
import com.dranedor.livetv.greece.app.ads.StartAppProvider;
import com.dranedor.livetv.greece.app.util.HouseAdsConfig;
import com.dranedor.livetv.greece.app.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import com.dranedor.livetv.greece.app.R;
import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.datamodel.AdUnitState;
import com.dranedor.livetv.greece.app.datamodel.ApplicationJson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends e implements AdInteractionListener, AdLoadListener {
    /**
     * Set on the background thread before parsing, so it can hold text even when parsing failed;
     * launchMain forwards whatever it holds as APP_C_KEY.
     */
    private String configJson = "";
    /**
     * The active group's units in group order; loadAdUnits replaces the whole list, and callbacks
     * update entries in place.
     */
    private List<AdUnit> adUnits;
    private Map<Integer, AdUnit> adUnitsById;
    /**
     * Lets only the first onAdLoaded start DelayTask, so later loads do not schedule more attempts
     * to show an ad.
     */
    private boolean firstLoad = true;
    /**
     * Written on the background thread by ConfigLoadTask; it is null if the fetch or the parse
     * failed.
     */
    private ApplicationJson config;
    /**
     * One provider per network. loadAdUnit replaces the field each time a unit of that network
     * loads, so showLoadedAd uses the provider created last for that network.
     */
    private AdProvider startAppAd;
    private AdProvider admobAd;
    private AdProvider facebookAd;
    private AdProvider appNextAd;

    // Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup activity views
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before super.onCreate and setContentView, as Android
        // requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross);
        // Load configuration data
        try {
            // An exception anywhere in this block skips configuration and ads and goes straight to
            // MainActivity.
            String houseAdsDeveloper = getString(R.string.houseAds);
            HouseAdsConfig houseAdsConfig = new HouseAdsConfig(houseAdsDeveloper);
            final String url = houseAdsConfig.load(getString(R.string.destinoConfig));
            // Check online
            if (!NetworkUtils.isOnline(this) || NetworkUtils.isBlocked()) {
                // When offline or blocked, a dialog is shown and the retry button appears. Each
                // press rechecks and starts the load only once the check passes; hiding the button
                // then stops it from being pressed again.
                showNoInternetDialog();
                final Button retryButton = findViewById(R.id.buttonRetry);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils.isOnline(SplashActivity.this) || NetworkUtils.isBlocked()) {
                            showNoInternetDialog();
                        } else {
                            retryButton.setVisibility(View.INVISIBLE);
                            ConfigLoadTask configLoadTask = new ConfigLoadTask();
                            configLoadTask.listener = SplashActivity.this;
                            configLoadTask.execute(url);
                        }
                    }
                });
            } else {
                ConfigLoadTask configLoadTask = new ConfigLoadTask();
                configLoadTask.listener = SplashActivity.this;
                configLoadTask.execute(url);
            }
        } catch (Exception e) {
            launchMain();
        }
    }

    // AdLoadListener

    @Override
    public void onAdsReady() {
        try {
            // Group 0 is requested. With no units, including when config is null and loadAdUnits
            // swallowed the error, MainActivity opens right away; otherwise every unit starts
            // loading at once.
            loadAdUnits(0);
            if (adUnits.size() > 0) {
                for (AdUnit adUnit : adUnits) {
                    loadAdUnit(adUnit);
                }
            } else {
                launchMain();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // AdInteractionListener

    @Override
    public void onAdOpened(AdUnit adUnit) {
        adUnit.setState(AdUnitState.OPENED);
        updateAdUnit(adUnit);
    }

    @Override
    public void onAdClicked(AdUnit adUnit) {
    }

    @Override
    public void onAdCompleted(AdUnit adUnit) {
    }

    @Override
    public void onAdClosed(AdUnit adUnit) {
        adUnit.setState(AdUnitState.CLOSED);
        updateAdUnit(adUnit);
        // With no cross-promotion panel shown, closing an ad continues to MainActivity. Otherwise
        // the cross-promotion panel's buttons decide.
        if (config.getAppPackage().length() == 0
                || NetworkUtils.isAppInstalled(this, config.getAppPackage())) {
            launchMain();
        }
    }

    @Override
    public void onAdRewarded(AdUnit adUnit) {
    }

    @Override
    public void onAdLeftApplication(AdUnit adUnit) {
    }

    @Override
    public void onAdFailed(AdUnit adUnit) {
        // Example: with units A and B, when A fails the loop returns at B's state check; when B
        // then fails, no unit is left that has not failed, so MainActivity opens. Units of unknown
        // networks reach this method directly from loadAdUnit.
        adUnit.setState(AdUnitState.FAILED);
        updateAdUnit(adUnit);
        // A failure moves on once every unit of the group has failed.
        for (AdUnit unit : adUnits) {
            if (unit.getState() != AdUnitState.FAILED) {
                return;
            }
        }
        launchMain();
    }

    @Override
    public void onAdImpression(AdUnit adUnit) {
    }

    @Override
    public void onAdInit(AdUnit adUnit) {
        adUnit.setState(AdUnitState.INIT);
        updateAdUnit(adUnit);
    }

    @Override
    public void onAdError(AdUnit adUnit) {
    }

    @Override
    public void onAdShowed(AdUnit adUnit) {
        adUnit.setState(AdUnitState.SHOWED);
        updateAdUnit(adUnit);
    }

    @Override
    public void onAdLoaded(AdUnit adUnit) {
        adUnit.setState(AdUnitState.LOADED);
        updateAdUnit(adUnit);
        if (firstLoad) {
            firstLoad = false;
            // After 2500 ms, showLoadedAd picks the first LOADED unit in group order, which need
            // not be the unit that loaded first.
            new DelayTask().execute(2500);
        }
    }

    // Other methods

    /*
     * Configuration load
     */

    class ConfigLoadTask extends AsyncTask<String, String, ApplicationJson> {
        /**
         * Must be set before execute; onPostExecute calls it unconditionally.
         */
        private AdLoadListener listener;

        @Override
        protected ApplicationJson doInBackground(final String... params) {
            try {
                // Jsoup parses the response as HTML, and text() returns its text content. The JSON
                // is the part between the first and second "#GREECE#" markers:
                // "x#GREECE#{...}#GREECE#y" yields "{...}". With no marker, index 1 is out of
                // range and the task returns null.
                Connection query = Jsoup.connect(params[0]);
                query.ignoreContentType(true);
                // Connect and read timeout of 10000 ms, that is 10 s.
                query.timeout(10000);
                String strJson = query.get().text();
                strJson = strJson.split("#GREECE#")[1];
                Type configType = new TypeToken<ApplicationJson>() {
                }.getType();
                Gson gson = new Gson();
                // The raw JSON is kept even if the parse on the next line throws.
                configJson = strJson;
                config = gson.fromJson(strJson, configType);
                return config;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final ApplicationJson loadedConfig) {
            super.onPostExecute(loadedConfig);
            // The panel appears only when config names a package that is not installed. In every
            // case onAdsReady runs afterwards, so ads load while the panel is visible.
            if (loadedConfig != null && loadedConfig.getAppPackage().length() > 0) {
                if (!NetworkUtils.isAppInstalled(SplashActivity.this, loadedConfig.getAppPackage())) {
                    RelativeLayout crossAppLayout = findViewById(R.id.layoutCrossApp);
                    final Button buttonOpenCross = findViewById(R.id.buttonOpenCross);
                    final Button buttonCloseCross = findViewById(R.id.buttonCloseCross);
                    final ImageView
                            imageView = findViewById(R.id.imageViewImageCross);
                    // config and loadedConfig are the same object here, since doInBackground
                    // returns the field it set.
                    Picasso.with(SplashActivity.this.getApplicationContext())
                            .load(config.getImageUrl())
                            .into(imageView);
                    buttonOpenCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The Play web URL is used if starting the market intent throws.
                            try {
                                Uri uri = Uri.parse("market://details?id=" + config.getAppPackage());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + config.getAppPackage());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    });
                    buttonCloseCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // After an ad shown from here closes, onAdClosed leaves the panel in
                            // place because the package is still not installed. That unit is then
                            // CLOSED, so a later press moves to another LOADED unit or to
                            // MainActivity.
                            if (hasLoadedAd()) {
                                showLoadedAd();
                            } else {
                                launchMain();
                            }
                        }
                    });
                    crossAppLayout.setVisibility(View.VISIBLE);
                }
            }
            listener.onAdsReady();
        }
    }

    /**
     * True only while some unit in the current group is exactly LOADED; units already SHOWED or
     * CLOSED no longer count.
     */
    protected boolean hasLoadedAd() {
        for (AdUnit adUnit : adUnits) {
            if (adUnit.getState().equals(AdUnitState.LOADED)) {
                return true;
            }
        }
        return false;
    }

    /*
     * Show dialog no internet connection
     */

    public void showNoInternetDialog() {
        d.a_2 builder = new d.a_2(this);
        builder.b(getString(R.string.noInternetConnection));
        builder.a(getString(R.string.noInternetConnection));
        // OK only cancels the dialog; retrying is left to the retry button.
        builder.a("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.a().show();
    }

    /*
     * Load ad units
     */

    protected void loadAdUnit(AdUnit adUnit) {
        AdNetwork adNetwork;
        try {
            // Unknown network names map to DUMMY, which loads nothing and counts as failed.
            adNetwork = AdNetwork.valueOf(adUnit.getNetwork());
        } catch (IllegalArgumentException ex) {
            adNetwork = AdNetwork.DUMMY;
        }
        // Each load creates a new provider for its network, with this activity as listener for
        // every callback.
        switch (adNetwork) {
            case ADMOB:
                admobAd = new AdMobProvider();
                admobAd.listener = this;
                admobAd.loadAd(this, adUnit);
                break;
            case FACEBOOK:
                facebookAd = new FacebookProvider();
                facebookAd.listener = this;
                facebookAd.loadAd(this, adUnit);
                break;
            case APPNEXT:
                appNextAd = new AppNextProvider();
                appNextAd.listener = this;
                appNextAd.loadAd(this, adUnit);
                break;
            case STARTAPP:
                startAppAd = new StartAppProvider();
                startAppAd.listener = this;
                startAppAd.loadAd(this, adUnit);
                break;
            default:
                // onAdFailed runs synchronously here, inside onAdsReady's loop over adUnits.
                onAdFailed(adUnit);
                break;
        }
    }

    /**
     * Builds an id lookup from every configured unit, where a duplicate id keeps the last unit
     * listed, then keeps the chosen group's ids in group order. An index past the last group falls
     * back to group 0: with 2 groups, index 5 uses group 0. Any exception, such as a null config,
     * leaves adUnits empty.
     */
    private void loadAdUnits(final int index) {
        adUnitsById = new HashMap<>();
        adUnits = new ArrayList<>();
        try {
            for (AdUnit adUnit : config.getAdUnits()) {
                adUnitsById.put(adUnit.getId(), adUnit);
            }
            int i = index;
            if (i >= config.getAdUnitGroups().length) {
                i = 0;
            }
            for (int adUnitId : config.getAdUnitGroups()[i]) {
                // IDs with no matching unit are skipped.
                if (adUnitsById.containsKey(adUnitId)) {
                    adUnits.add(adUnitsById.get(adUnitId));
                }
            }
        } catch (Exception ignore) {
        }
    }

    private void updateAdUnit(final AdUnit adUnit) {
        // indexOf uses AdUnit.equals; a unit not in adUnits gives -1, and set then throws
        // IndexOutOfBoundsException.
        int pos = adUnits.indexOf(adUnit);
        adUnits.set(pos, adUnit);
    }

    /*
     * Show loaded ad
     */

    protected void showLoadedAd() {
        // Shows only the first LOADED unit in group order and returns. Unknown networks were
        // failed in loadAdUnit and get no provider, so valueOf here sees only known names. With no
        // LOADED unit, because all failed or were already shown, MainActivity opens.
        for (AdUnit adUnit : adUnits) {
            if (adUnit.getState().equals(AdUnitState.LOADED)) {
                switch (AdNetwork.valueOf(adUnit.getNetwork())) {
                    case ADMOB:
                        admobAd.showAd(adUnit);
                        break;
                    case FACEBOOK:
                        facebookAd.showAd(adUnit);
                        break;
                    case APPNEXT:
                        appNextAd.showAd(adUnit);
                        break;
                    case STARTAPP:
                        startAppAd.showAd(adUnit);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
        // Sin ads en memoria
        launchMain();
    }

    /*
     * Launch main activity
     */

    private void launchMain() {
        // finish removes the splash screen from the back stack, so back from MainActivity does not
        // return here.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("APP_C_KEY", configJson);
        startActivity(intent);
        finish();
    }

    /**
     * doInBackground only starts a plain thread and returns at once. That thread sleeps for the
     * given milliseconds and then posts showLoadedAd to the UI thread, where views and providers
     * are used. An interrupted sleep is printed and the ad is still shown.
     */
    class DelayTask extends AsyncTask<Integer, String, String> {
        @Override
        protected String doInBackground(final Integer... params) {
            final int delay = params[0];
            Thread delayThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadedAd();
                        }
                    });
                }
            });
            delayThread.start();
            return null;
        }
    }
}
