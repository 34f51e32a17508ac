// ExoPlayer 2 stand-in (a renderer), shrunk name: DefaultTrackSelector.
package b.a.b.a.d0;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
