// ExoPlayer 2 stand-in (a renderer), shrunk name: DefaultDataSourceFactory. The player opens the
// source's address itself.
package b.a.b.a.e0;

import android.content.Context;

public class m implements f.a_2 {
    public m(Context context, String userAgent, u listener) {
    }
}
