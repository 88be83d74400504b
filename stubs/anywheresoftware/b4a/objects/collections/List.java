// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Untyped list over an ArrayList. */
public class List extends AbsObjectWrapper<ArrayList<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    /** A new list holding the items of the other list. */
    public void Initialize2(List list) {
        setObject(new ArrayList<Object>(list.getObject()));
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Clear() {
        getObject().clear();
    }

    /** Numbers are compared by value, anything else by its text. */
    public void Sort(boolean ascending) {
        Comparator<Object> c = (a, b) -> a instanceof Number && b instanceof Number
                ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                : String.valueOf(a).compareTo(String.valueOf(b));
        getObject().sort(ascending ? c : c.reversed());
    }
}
