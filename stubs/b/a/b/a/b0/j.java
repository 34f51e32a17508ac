// ExoPlayer 2 stand-in (a renderer), shrunk name: TrackGroupArray.
package b.a.b.a.b0;

public class j {
}
