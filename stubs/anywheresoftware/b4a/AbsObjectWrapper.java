// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

/** Base of every B4A wrapper: holds one native object. */
public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the native object into the wrapper and returns the wrapper. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Object ConvertToWrapper(Object wrapper, Object object) {
        ((AbsObjectWrapper) wrapper).setObject(object);
        return wrapper;
    }
}
