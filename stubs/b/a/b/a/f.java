// ExoPlayer 2 stand-in (a renderer), shrunk name: ExoPlayer, with its EventListener (a_2).
package b.a.b.a;

import b.a.b.a.b0.j;
import b.a.b.a.d0.g;

public interface f {
    interface a_2 {
        void a(j trackGroups, g trackSelections);

        void a(u timeline, Object manifest);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void a(e error);

        void a();

        void a(o playbackParameters);
    }
}
