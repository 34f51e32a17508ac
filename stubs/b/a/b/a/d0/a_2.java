// ExoPlayer 2 stand-in (a renderer), shrunk name: AdaptiveTrackSelection, with its Factory (a_3).
package b.a.b.a.d0;

import b.a.b.a.e0.d;

public class a_2 {
    public static class a_3 {
        public a_3(d bandwidthMeter) {
        }
    }
}
