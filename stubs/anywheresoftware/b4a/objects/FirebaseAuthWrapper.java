// Stand-in for the sign-in service (Firebase Authentication as B4A wraps it), written from this
// project's callers. The service cannot be had here, so nobody is signed in unless a test signs a
// user in itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class FirebaseAuthWrapper {
    /** A signed-in user: uid, display name and e-mail. */
    public static class FirebaseUserWrapper extends AbsObjectWrapper<String[]> {
        public String getUid() {
            return getObject()[0];
        }

        public String getDisplayName() {
            return getObject()[1];
        }

        public String getEmail() {
            return getObject()[2];
        }
    }
}
