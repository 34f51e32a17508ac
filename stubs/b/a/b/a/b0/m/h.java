// ExoPlayer 2 stand-in (a renderer), shrunk name: HlsMediaSource: the playlist's address.
package b.a.b.a.b0.m;

import android.net.Uri;
import android.os.Handler;

import b.a.b.a.e0.f;

public class h {
    private final Uri uri;

    public h(Uri uri, f.a_2 dataSourceFactory, Handler eventHandler, Object eventListener) {
        // The factory, handler and listener are dropped; the real source uses them.
        this.uri = uri;
    }

    /** The playlist's address. */
    public Uri a() {
        return uri;
    }
}
