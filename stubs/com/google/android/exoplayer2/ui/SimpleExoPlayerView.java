// Stand-in for ExoPlayer 2's player view (not served; a renderer): a black area, as nothing is
// decoded or drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.a.b.a.t;

public class SimpleExoPlayerView extends FrameLayout {
    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The player is ignored; the real view shows its video.
     */
    public void setPlayer(t player) {
    }
}
