// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

public interface B4AClass {
    /** Base of every class module. */
    class ImplB4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getActivityBA() {
            return ba.getActivityBA();
        }
    }
}
