// ExoPlayer 2 stand-in (a renderer), shrunk name: TrackSelectionArray.
package b.a.b.a.d0;

public class g {
}
