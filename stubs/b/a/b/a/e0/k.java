// ExoPlayer 2 stand-in (a renderer), shrunk name: DefaultBandwidthMeter. Nothing is measured.
package b.a.b.a.e0;

public class k implements d, u {
}
