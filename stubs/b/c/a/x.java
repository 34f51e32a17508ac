// Stand-in for Picasso's RequestCreator under a shrunk name: hands on to the served one.
package b.c.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    /** into. */
    public void a(ImageView target) {
        request.into(target);
    }
}
