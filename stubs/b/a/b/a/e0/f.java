// ExoPlayer 2 stand-in (a renderer), shrunk name: DataSource, with its Factory (a_2).
package b.a.b.a.e0;

public interface f {
    interface a_2 {
    }
}
