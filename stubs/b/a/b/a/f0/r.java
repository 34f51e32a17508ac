// ExoPlayer 2 stand-in (a renderer), shrunk name: Util.
package b.a.b.a.f0;

import android.content.Context;
import android.os.Build;

public class r {
    /** SDK_INT. */
    public static final int a = Build.VERSION.SDK_INT;

    /** getUserAgent. */
    public static String a(Context context, String applicationName) {
        return applicationName + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
