/*
 * Robolectric tests that start SplashActivity against a loopback HTTP server and check what it
 * opens next. Each start writes an optional config.txt into a fresh temporary folder, rebinds the
 * server on the port in R.string.houseAds, and builds the activity through resume. mainConfig then
 * requires MainActivity from AppStart.nextStarted and returns its APP_C_KEY extra. The cases cover
 * the default config with an ad, missing #GREECE# markers, failing ad units, the offline retry,
 * and the cross-promotion panel.
 */
package com.dranedor.livetv.greece.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.dranedor.livetv.greece.app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import server.HouseServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    /** Starts the splash screen with the house server serving this config, else stubs/server/'s. */
    private SplashActivity start(String config) throws Exception {
        // A fresh folder keeps an earlier start's config.txt from being served; left empty, every
        // name falls back to stubs/server/.
        Path dir = Files.createTempDirectory("config");
        if (config != null) {
            Files.writeString(dir.resolve("config.txt"), config);
        }
        // A second start in one test binds the same port, so the earlier server must stop first.
        stop();
        server = HouseServer.start(RuntimeEnvironment.getApplication().getString(R.string.houseAds), dir.toFile());
        // setup() runs create, start and resume, so loading has already begun when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String mainConfig(SplashActivity splash, long millis) throws Exception {
        // If nothing was started, getComponent throws a NullPointerException instead of failing an
        // assertion.
        Intent next = AppStart.nextStarted(splash, millis);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("APP_C_KEY");
    }

    @Test
    public void loadsConfigShowsAnAdThenOpensMainWithTheConfig() throws Exception {
        SplashActivity splash = start(null);
        assertNull("the first loaded ad shows after 2.5 s", AppStart.nextStarted(splash, 1500));
        String config = mainConfig(splash, 8000);
        assertTrue(config.startsWith("{\"appPackage\": \"\"") && config.trim().endsWith("]]}"));
    }

    @Test
    public void configWithoutMarkerOrWithFailedUnitsOpensMainAtOnce() throws Exception {
        assertEquals("", mainConfig(start("{\"tabs\": \"Y\"}"), 5000));
        // Empty keys and a group naming a missing unit 9 still reach MainActivity, and the extra
        // is the text between the markers, unchanged.
        String failing = "{\"adUnits\": [{\"id\": 7, \"network\": \"ADMOB\", \"key\": \"\"}, "
                + "{\"id\": 8, \"network\": \"FACEBOOK\", \"key\": \"\"}], \"adUnitGroups\": [[7, 8, 9]]}";
        assertEquals(failing, mainConfig(start("#GREECE#" + failing + "#GREECE#"), 5000));
    }

    @Test
    public void offlineShowsDialogAndRetryLoadsOnceOnline() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app sees itself as offline; the saved info restores the
        // network later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        View retry = splash.findViewById(R.id.buttonRetry);
        // A retry while still offline keeps the button visible and starts nothing within 500 ms.
        retry.performClick();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(AppStart.nextStarted(splash, 500));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        mainConfig(splash, 8000);
    }

    @Test
    public void crossPromotionPanelOpensMarketAndCloseShowsAdThenOpensMain() throws Exception {
        String config = "#GREECE#{\"appPackage\": \"com.example.other\", \"imageUrl\": "
                + "\"http://localhost:8089/cross.png\", \"adUnits\": [{\"id\": 1, \"network\": \"FACEBOOK\", "
                + "\"key\": \"f1\"}], \"adUnitGroups\": [[1]]}#GREECE#";
        // With the app's own package, appPackage ends in app, so the promoted app counts as
        // installed and no panel shows.
        SplashActivity splash = start(config.replace("example.other", "dranedor.livetv.greece.app"));
        assertTrue("installed: no panel", mainConfig(splash, 8000).contains("app\""));

        splash = start(config);
        View panel = splash.findViewById(R.id.layoutCrossApp);
        assertTrue(AppStart.until(() -> panel.getVisibility() == View.VISIBLE, 5000));
        View close = splash.findViewById(R.id.buttonCloseCross);
        close.performClick();
        assertNull("the loaded ad shows first", shadowOf(splash).peekNextStartedActivity());

        splash.findViewById(R.id.buttonOpenCross).performClick();
        assertEquals("market://details?id=com.example.other",
                shadowOf(splash).getNextStartedActivity().getDataString());
        // Cleared so that mainConfig sees MainActivity next rather than the market intent.
        shadowOf(splash).clearNextStartedActivities();
        ImageView image = splash.findViewById(R.id.imageViewImageCross);
        assertTrue(AppStart.until(() -> image.getDrawable() != null, 5000));
        close.performClick();
        assertTrue(mainConfig(splash, 0).contains("com.example.other"));
    }
}
