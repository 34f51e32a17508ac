// ExoPlayer 2 stand-in (a renderer), shrunk name: ExoPlayerFactory.
package b.a.b.a;

import android.content.Context;

import b.a.b.a.d0.c_2;

public class g {
    /** newSimpleInstance. */
    public static t a(Context context, c_2 trackSelector) {
        // Both arguments are ignored, unlike in the real factory.
        return new t();
    }
}
