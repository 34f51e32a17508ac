// Stand-in for Gson under its shrunk name: hands on to the served com.google.gson.Gson.
package b.a.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class e {
    private final Gson gson = new Gson();

    /** fromJson. */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
