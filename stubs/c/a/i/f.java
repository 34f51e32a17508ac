// Stand-in for Jsoup's Document under a shrunk name: hands on to the served org.jsoup.nodes.Document.
package c.a.i;

import org.jsoup.nodes.Document;

public class f {
    private final Document document;

    public f(Document document) {
        this.document = document;
    }

    /** The page's text. */
    public String G() {
        return document.text();
    }
}
