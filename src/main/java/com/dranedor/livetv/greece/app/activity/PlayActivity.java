/*
 * Runs a full-screen player for the stream URL passed as the "url" extra. onCreate sets the window
 * flags and builds the bandwidth meter and data source factory once. initializePlayer then builds
 * a fresh track selector and player from them and attaches a source for the URL. The player is
 * released in onPause or onStop and rebuilt in onResume while player is null, with playWhenReady
 * carried across. A playback error or a setup exception clears resultOk, which decides whether
 * back reports RESULT_OK to MainActivity.
 */
package com.dranedor.livetv.greece.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import b.a.b.a.b0.j;
import b.a.b.a.b0.m.h;
import b.a.b.a.e0.d;
import b.a.b.a.e0.f;
import b.a.b.a.e0.k;
import b.a.b.a.e0.m;
import b.a.b.a.e0.u;
import b.a.b.a.f0.r;
import b.a.b.a.g;
import b.a.b.a.o;
import b.a.b.a.t;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.dranedor.livetv.greece.app.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class PlayActivity extends BaseActivity {
    SimpleExoPlayerView playerView;
    /**
     * bandwidthMeter and dataSourceFactory outlive each player release and are reused every time
     * initializePlayer runs.
     */
    private d bandwidthMeter;
    private f.a_2 dataSourceFactory;
    private t player;
    private b.a.b.a.d0.c_2 trackSelector;
    /**
     * Starts true; releasePlayer saves the value of player.Z() here, so a rebuilt player receives
     * the saved value.
     */
    private boolean playWhenReady;
    /**
     * Stays true unless playback or player setup fails; nothing in this class sets it back to
     * true.
     */
    private boolean resultOk = true;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // Hide title and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above and these flags come before initBase and setContentView,
        // because Android rejects requestWindowFeature once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Init base
        super.initBase(savedInstanceState, R.layout.activity_play, 2);
        setContentView(R.layout.activity_play);
        hideSystemUi();
        // Init player
        playerView = findViewById(R.id.videoview);
        playerView.requestFocus();
        playWhenReady = true;
        bandwidthMeter = new k();
        dataSourceFactory
                = new m(PlayActivity.this,
                r.a(PlayActivity.this, getPackageName()), (u) bandwidthMeter);
        // Play streamUrl
        initializePlayer();
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        StartAppAd.onBackPressed(this);
        if (resultOk) {
            setResult(Activity.RESULT_OK, new Intent());
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The checks in onPause and onStop are complementary: for any r.a exactly one of them
        // releases the player. At or below M (23) that is onPause; above it, onStop.
        if (r.a <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (r.a > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A player released in onPause or onStop is created again on return.
        if (player == null) {
            initializePlayer();
        }
    }

    // Other methods

    public void initializePlayer() {
        try {
            // A missing extra gives a null URL; Uri.parse then throws, and the catch below marks
            // the result failed.
            String streamUrl = getIntent().getStringExtra("url");
            // Create player
            b.a.b.a.d0.a_2.a_3 videoTrackSelectionFactory =
                    new b.a.b.a.d0.a_2.a_3(bandwidthMeter);
            trackSelector = new b.a.b.a.d0.c_2(videoTrackSelectionFactory);
            // A new track selector and player are built on every call, so this must run only while
            // player is null, which is the case in onCreate and is checked in onResume.
            player = g.a(PlayActivity.this, trackSelector);
            playerView.setPlayer(player);
            // The saved playWhenReady flag is passed to the player before the source is attached.
            player.a(playWhenReady);
            // Set streamUrl
            h videoSource = new h(Uri.parse(streamUrl), dataSourceFactory
                    , new Handler(), null);
            player.a(videoSource);
            // Add player listener
            player.a(new b.a.b.a.f.a_2() {
                @Override
                public void a(j trackGroups, b.a.b.a.d0.g trackSelections) {
                }

                @Override
                public void a(b.a.b.a.u timeline, Object manifest) {
                }

                @Override
                public void a(boolean isLoading) {
                }

                @Override
                public void a(boolean playWhenReady, int playbackState) {
                }

                @Override
                public void a(b.a.b.a.e error) {
                    // On the override taking an error argument, the result is marked failed, a
                    // toast is shown, the player is released and the screen finishes. Leaving
                    // through finish skips onBackPressed, so RESULT_OK is not set.
                    resultOk = false;
                    Toast.makeText(PlayActivity.this, getString(R.string.error_load_channel), Toast.LENGTH_LONG).show();
                    releasePlayer();
                    PlayActivity.this.finish();
                }

                @Override
                public void a() {
                }

                @Override
                public void a(o playbackParams) {
                }
            });
        } catch (Exception ignored) {
            // A setup exception only marks the result failed; the screen stays open.
            resultOk = false;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The flag is read before X() is called and the references are cleared. Clearing
            // player is what lets onResume rebuild, and calling this again while player is null
            // does nothing, so the back, pause, stop and error paths can all call it.
            playWhenReady = player.Z();
            player.X();
            player = null;
            trackSelector = null;
        }
    }

    private void hideSystemUi() {
        try {
            // Failures are swallowed; hiding the bars is only cosmetic for playback.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);   // Hide status bar
        } catch (Exception ignored) {
        }
    }
}
