// ExoPlayer 2 stand-in (a renderer), shrunk name: Timeline.
package b.a.b.a;

public class u {
}
