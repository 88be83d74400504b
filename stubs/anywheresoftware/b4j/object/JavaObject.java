// Stand-in for the JavaObject library, written from this project's callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

/** Calls methods of a wrapped object by name. */
public class JavaObject {
    private Object object;

    public void setObject(Object o) {
        object = o;
    }

    /** Calls the public method with that name and number of arguments (args may be null). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        int count = args == null ? 0 : args.length;
        // Matches name and count only; JavaObject also checks argument types.
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                m.setAccessible(true);
                return m.invoke(object, args == null ? new Object[0] : args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
