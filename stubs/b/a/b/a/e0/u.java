// ExoPlayer 2 stand-in (a renderer), shrunk name: TransferListener.
package b.a.b.a.e0;

public interface u {
}
