// ExoPlayer 2 stand-in (a renderer), shrunk name: PlaybackParameters.
package b.a.b.a;

public class o {
}
