// ExoPlayer 2 stand-in (a renderer), shrunk name: ExoPlaybackException.
package b.a.b.a;

public class e extends Exception {
    public e(Throwable cause) {
        super(cause);
    }
}
