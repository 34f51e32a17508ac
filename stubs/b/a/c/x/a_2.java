// Stand-in for Gson's TypeToken under its shrunk name: a subclass names the type it stands for.
package b.a.c.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    /** getType. */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
