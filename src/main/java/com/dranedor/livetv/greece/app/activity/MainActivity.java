/*
 * Runs the channel list screen. onCreate sets up the base layout, gives the tab strip an entry
 * with the app name, loads the channels from AppSettings, wires a pager to the tabs when the tabs
 * flag allows it, and then starts the ads and the banner. A channel choice arrives through
 * onChannelSelected and is stored in selectedChannel, with action set to "VIEW_CHANNEL". From
 * there it either goes straight to openChannel or waits behind an interstitial, whose onAdClosed
 * calls openChannel. openChannel dispatches on the channel type to PlayActivity, an external VIEW
 * intent, or a YouTube intent.
 */
package com.dranedor.livetv.greece.app.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dranedor.livetv.greece.app.adapter.ChannelAdapter;
import com.dranedor.livetv.greece.app.adapter.ChannelPagerAdapter;

import com.dranedor.livetv.greece.app.R;
import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.datamodel.Channel;

import java.util.List;

public class MainActivity extends BaseActivity implements ChannelAdapter.OnChannelSelectListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set once in onCreate from AppSettings; it stays null if that call throws, and then setupTabs
     * never runs.
     */
    private List<Channel> channels;

    /**
     * Written by selectChannel before any ad decision, so that openChannel still knows the channel
     * when it runs later from onAdClosed.
     */
    private Channel selectedChannel;

    // Overrides

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called directly, which is why the lint check is suppressed; setup
        // goes through initBase instead. Its third argument is 1 here, 2 on the player and privacy
        // screens, and 3 on the schedule screen.
        super.initBase(savedInstanceState, R.layout.activity_main, 1);
        // Sincronizar dialog
        final RelativeLayout layoutSync = findViewById(R.id.layoutSync);
        // Tabs del activity principal
        tabLayout = findViewById(R.id.tabs);
        TabLayout.g appNameTab = tabLayout.b();
        appNameTab.b(getString(R.string.app_name));
        tabLayout.a(appNameTab);
        // Scrollable mode lets tabs wider than the screen scroll instead of being squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Inicializar los canales (Channel Tabs)
        viewPager = findViewById(R.id.pager);
        // Configurar los items de Tabs
        try {
            // Any failure here, such as a null list or a null flag, is printed and leaves the
            // screen without a pager adapter; ads are still set up below.
            channels = AppSettings.getChannels();
            setupTabs(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inicializar los ads
        initAds();
        // loadBanner has its own try, so a banner failure cannot undo the channel setup done
        // above.
        try {
            loadBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onAdClosed(AdUnit adUnit) {
        super.onAdClosed(adUnit);
        // Completes the deferred path from selectChannel; openChannel only acts while action is
        // still "VIEW_CHANNEL".
        updateAdUnit(adUnit);
        openChannel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChannelSelected(Channel channel) {
        // Any exception from selecting the channel or from starting an activity is swallowed, so a
        // bad entry cannot crash the list.
        selectChannelSafely(channel);
    }


    // Other methods

    /*
     * Tabs with channel search
     */

    private void setupTabs(List<Channel> channels) {
        // Any flag value other than "Y" (case-insensitive) leaves the pager without an adapter; a
        // null flag throws, and onCreate catches it.
        if (AppSettings.getTabsFlag().equalsIgnoreCase("Y")) {
            Channel[] array = channels.toArray(new Channel[channels.size()]);
            // The page count is taken from tabLayout.getTabCount() at this moment, not from
            // channels.size(); the full channel array is still handed to the adapter.
            ChannelPagerAdapter adapter = new ChannelPagerAdapter(f(),
                    tabLayout.getTabCount(), array);
            viewPager.setAdapter(adapter);
            viewPager.a(new TabLayout.h(tabLayout));
            tabLayout.a(createTabListener(viewPager));
        }
    }

    /*
     * Select channel and show ad for user
     */

    private void selectChannel(Channel channel) {
        // The channel is stored before deciding, because when an interstitial is shown the channel
        // opens later from onAdClosed rather than here.
        selectedChannel = channel;
        action = "VIEW_CHANNEL";
        if (isInterstitialReady()) {
            showInterstitial();
        } else {
            openChannel();
        }
    }

    private void selectChannelSafely(Channel channel) {
        try {
            selectChannel(channel);
        } catch (Exception ignored) {
        }
    }

    /*
     * Open channel view (VideoPlayer, WebView or Global Player)
     */

    private void openChannel() {
        // action is read here rather than passed in, so the same method serves both the direct
        // path and the path after the interstitial.
        if (action.equalsIgnoreCase("VIEW_CHANNEL")) {
            // Type URL and any type not listed both open PlayActivity; WEBVIEW hands the URL to
            // whatever app handles a VIEW intent.
            switch (selectedChannel.getType()) {
                case URL:
                    openPlayer();
                    break;
                case WEBVIEW:
                    openWebChannel();
                    break;
                case YOUTUBE:
                    Intent ytIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + selectedChannel.getUrl()));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + selectedChannel.getUrl()));
                    try {
                        startActivity(ytIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(webIntent);
                    }
                    break;
                default:
                    openPlayer();
                    break;
            }
        }
    }

    /*
     * 1 - Open player (default)
     */

    private void openPlayer() {
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("url", selectedChannel.getUrl());
        // Request code 1 asks PlayActivity for a result; PlayActivity sets RESULT_OK on back
        // unless playback or setup failed.
        this.startActivityForResult(intent, 1);
    }

    /*
     * 2 - Open TV channel
     */

    private void openWebChannel() {
        // Any failure, such as no app for the URL or a null URL that makes Uri.parse throw, shows
        // the load-error toast instead of crashing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(selectedChannel.getUrl());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.error_load_channel), Toast.LENGTH_LONG).show();
        }
    }

    /*
     * Tabs listener to press
     */

    private TabLayout.d createTabListener(final ViewPager viewPager) {
        // Of the three overrides, a only shows the pager, c moves the pager to the index from
        // tab.c() and shows it, and b does nothing.
        return new TabLayout.d() {
            @Override
            public void a(TabLayout.g tab) {
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void c(TabLayout.g tab) {
                viewPager.setCurrentItem(tab.c());
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(TabLayout.g tab) {
            }
        };
    }
}
