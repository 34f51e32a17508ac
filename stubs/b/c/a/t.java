// Stand-in for Picasso under its shrunk name: hands on to the served com.squareup.picasso.Picasso.
package b.c.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** with. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** load. */
    public x a(String path) {
        return new x(picasso.load(path));
    }
}
