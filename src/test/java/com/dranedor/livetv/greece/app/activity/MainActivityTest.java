/*
 * Tests the channel list screen by building MainActivity with a config from stubs/server/ in its
 * intent, as the splash screen would, after a text replace that lets each test change one value.
 * The tests cover the channel count, the ad shown before playing, text filtering, the tabs flag,
 * how web and YouTube channels open with and without an app to handle them, and the two menu pages
 * with their banners.
 */
package com.dranedor.livetv.greece.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.dranedor.livetv.greece.app.R;
import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.datamodel.AdUnitState;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the list with the config of stubs/server/, changed from "a" to "b". */
    private static MainActivity start(String a, String b) throws Exception {
        // Splits the file on the marker and takes the second part as the config JSON.
        String config = Files.readString(Paths.get("stubs/server/config.txt")).split("#GREECE#")[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class,
                intent.putExtra("APP_C_KEY", config.replace(a, b))).setup().get();
    }

    /** Taps the channel of the row; gives what the screen starts. */
    private static Intent tap(MainActivity main, int row) {
        ((ListView) main.findViewById(android.R.id.list)).performItemClick(null, row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsChannelsAndTapShowsAdThenOpensPlayer() throws Exception {
        // The list is expected to appear with the tabs flag in lowercase as well.
        MainActivity main = start("\"Y\"", "\"y\"");
        ListView list = main.findViewById(android.R.id.list);
        assertEquals(4, list.getCount());
        // The config's third unit is expected to be loaded once setup ends, so the next tap has an
        // ad to show.
        AdUnit ad = AppSettings.getAdUnits().get(2);
        assertEquals(AdUnitState.LOADED, ad.getState());

        // After the tap the unit is expected to be CLOSED, having gone through open and close, and
        // the player is expected to be started for result with request code 1 and the channel's
        // stream url.
        Intent play = tap(main, 0);
        assertEquals(AdUnitState.CLOSED, ad.getState());
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8089/live.m3u8", play.getStringExtra("url"));
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // Filtering runs on a worker thread, so until runs the looper for up to 5 seconds until
        // one row is left.
        list.setFilterText("sports");
        assertTrue(AppStart.until(() -> list.getCount() == 1, 5000));
        assertEquals("Sports Tube", list.getItemAtPosition(0).toString());
    }

    @Test
    public void listOnlyWithTabsFlagYAndAConfig() throws Exception {
        // A flag of N gives no list, and so does a start intent without the config key.
        assertNull(start("\"Y\"", "\"N\"").findViewById(android.R.id.list));
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.list));
    }

    @Test
    public void webChannelOpensViewerElseToasts() throws Exception {
        // Row 2 is expected to start a view intent for its page, and to start nothing and show the
        // load error toast once no activity can handle it.
        MainActivity main = start("", "");
        assertEquals("http://localhost:8089/privacy.html", tap(main, 2).getDataString());
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(main, 2));
        assertEquals(main.getString(R.string.error_load_channel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeChannelOpensAppElseWatchPage() throws Exception {
        MainActivity main = start("", "");
        // Row 3 first targets the YouTube app scheme; when no app resolves that, the tap is
        // expected to fall back to the watch page.
        assertEquals("vnd.youtube:greeklive01", tap(main, 3).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=greeklive01"));
        // A resolver is registered for the web intent only, so the app intent still fails and the
        // fallback succeeds.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getData(), tap(main, 3).getData());
    }

    /** Picks the menu item, builds the screen it starts, checks its page and banner. */
    private static void menuOpens(int item, Class<? extends Activity> page, String url) throws Exception {
        MainActivity main = start("", "");
        assertTrue(shadowOf(main).clickMenuItem(item));
        // The started intent builds the page screen, which is then checked for its loaded url and
        // for a Banner as the first child of its ad layout.
        Activity screen = Robolectric.buildActivity(page, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(((BaseActivity) screen).adLayout.getChildAt(0) instanceof Banner);
    }

    @Test
    public void menuOpensPrivacyAndTvGuidePages() throws Exception {
        menuOpens(R.id.menu_privacy, PrivacyActivity.class, "http://localhost:8089/privacy.html");
        // The TV guide page is expected to load from the app's assets rather than from the house
        // server.
        menuOpens(R.id.menu_programacion, ProgramacionActivity.class, "file:///android_asset/programacion_tv.html");
    }
}
