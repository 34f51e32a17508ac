// Stand-in for the support library's AppCompatActivity under its shrunk name: a framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

public class e extends Activity {
    public FragmentManager f() {
        return getFragmentManager();
    }
}
