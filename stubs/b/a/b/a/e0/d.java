// ExoPlayer 2 stand-in (a renderer), shrunk name: BandwidthMeter.
package b.a.b.a.e0;

public interface d {
}
