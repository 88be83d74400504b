// Stand-in for the Reflection library, written from this project's callers.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads fields and calls methods of Target by name. Type names are "java.lang.int", "java.lang.float",
 * "java.lang.boolean" for the primitive types, or a class name such as "java.lang.String". */
public class Reflection {
    public Object Target;

    /** A field declared by Target's class or one of its superclasses, of any visibility. */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Calls a one-argument method, with the argument given as text and converted to the type. */
    public void RunMethod2(String method, String arg, String typeName) throws Exception {
        Object value;
        switch (typeName) {
        case "java.lang.boolean":
            value = Boolean.parseBoolean(arg);
            break;
        case "java.lang.int":
            value = Integer.parseInt(arg);
            break;
        case "java.lang.float":
            value = Float.parseFloat(arg);
            break;
        default:
            value = arg;
        }
        RunMethod4(method, new Object[] { value }, new String[] { typeName });
    }

    public void RunMethod4(String method, Object[] args, String[] typeNames) throws Exception {
        Class<?>[] types = new Class<?>[typeNames.length];
        for (int i = 0; i < types.length; i++)
            types[i] = type(typeNames[i]);
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(method, types);
                m.setAccessible(true);
                m.invoke(Target, args);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(method);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
        case "java.lang.boolean":
            return boolean.class;
        case "java.lang.int":
            return int.class;
        case "java.lang.float":
            return float.class;
        default:
            return Class.forName(name);
        }
    }

    /** Target (a View) raises sub {@code <subName>(view, action, x, y, motionEvent)}; its boolean result
     * says whether the touch was consumed. */
    public void SetOnTouchListener(final BA ba, final String subName) {
        ((View) Target).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent ev) {
                // This stub passes the view itself as the first argument, unlike the Reflection
                // library, which passes the view's Tag.
                Object r = ba.raiseEvent2(v, true, subName, false, v, ev.getAction(), ev.getX(), ev.getY(), ev);
                return Boolean.TRUE.equals(r);
            }
        });
    }
}
