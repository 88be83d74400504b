// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Untyped map that keeps the insertion order. */
public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    /** The value, or null when the key is missing. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public void Remove(Object key) {
        getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    /** The key at the given insertion index. */
    public Object GetKeyAt(int index) {
        Iterator<Object> keys = getObject().keySet().iterator();
        for (int i = 0; i < index; i++)
            keys.next();
        return keys.next();
    }
}
