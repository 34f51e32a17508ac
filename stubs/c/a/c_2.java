// Stand-in for Jsoup under its shrunk name: hands on to the served org.jsoup.Jsoup.
package c.a;

import org.jsoup.Jsoup;

public class c_2 {
    /** connect. */
    public static a_2 a(String url) {
        return new a_2(Jsoup.connect(url));
    }
}
