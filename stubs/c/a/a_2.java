// Stand-in for Jsoup's Connection under its shrunk name: hands on to the served org.jsoup.Connection.
package c.a;

import org.jsoup.Connection;

import java.io.IOException;

public class a_2 {
    private final Connection connection;

    a_2(Connection connection) {
        this.connection = connection;
    }

    /** ignoreContentType. */
    public a_2 a(boolean ignoreContentType) {
        connection.ignoreContentType(ignoreContentType);
        return this;
    }

    /** timeout in milliseconds. */
    public a_2 a(int millis) {
        connection.timeout(millis);
        return this;
    }

    public c.a.i.f get() throws IOException {
        return new c.a.i.f(connection.get());
    }
}
