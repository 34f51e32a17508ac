/*
 * Tests the two player screens through their url extra. PlayActivity plays against the local house
 * server. PlayWebViewActivity is checked for its page load and for its handling of fullscreen
 * video through the WebChromeClient it installs.
 */
package com.dranedor.livetv.greece.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dranedor.livetv.greece.app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.HouseServer;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * setup runs the new screen through create, start and resume, with the url extra in its
     * intent.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void streamPlaysAndBackGivesOkElseToastsAndCloses() throws Exception {
        // The stream needs the server running; finally stops it even when an assertion fails.
        HttpServer server = HouseServer.start(RuntimeEnvironment.getApplication().getString(R.string.houseAds));
        try {
            PlayActivity player = start(PlayActivity.class, "http://localhost:8089/live.m3u8").get();
            // A playing stream keeps the screen open through the 1.5 seconds waited; back then
            // gives RESULT_OK.
            assertFalse(AppStart.until(player::isFinishing, 1500));
            player.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

            // A stream the server lacks is expected to show the load error toast, finish within 6
            // seconds and leave RESULT_CANCELED.
            player = start(PlayActivity.class, "http://localhost:8089/missing.m3u8").get();
            assertTrue(AppStart.until(player::isFinishing, 6000));
            assertEquals(player.getString(R.string.error_load_channel), ShadowToast.getTextOfLatestToast());
            player.onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());

            // The screen goes to the background, the server stops, and the screen comes back. It
            // is expected to finish within 6 seconds, because the player made on return finds no
            // server.
            ActivityController<PlayActivity> away = start(PlayActivity.class, "http://localhost:8089/live.m3u8").pause().stop();
            server.stop(0);
            away.start().resume();
            assertTrue("a new player finds no server", AppStart.until(away.get()::isFinishing, 6000));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void webChannelLoadsPageAndTogglesFullscreenVideo() {
        PlayWebViewActivity screen = start(PlayWebViewActivity.class, "http://localhost:8089/privacy.html").get();
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals("http://localhost:8089/privacy.html", shadowOf(webView).getLastLoadedUrl());

        // Calls the installed chrome client's callbacks directly, as the WebView would when the
        // page's video enters or leaves fullscreen.
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        ViewGroup videoLayout = screen.findViewById(R.id.videoLayout);
        // Both window flags are expected to be set while fullscreen and cleared afterwards.
        int both = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // An array, so the lambda can record that onCustomViewHidden ran.
        boolean[] hidden = {false};
        View video = new View(screen);
        client.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(video, videoLayout.getChildAt(0));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.nonVideoLayout).getVisibility());
        assertEquals(both, screen.getWindow().getAttributes().flags & both);
        // Back while fullscreen is expected not to close the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // Hiding must call the WebView's callback, remove the video and clear both flags, after
        // which back finishes the screen.
        client.onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(0, videoLayout.getChildCount());
        assertEquals(0, screen.getWindow().getAttributes().flags & both);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
