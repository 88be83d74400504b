// Stand-in for the sign-in service (Firebase Authentication as B4A wraps it), written from this
// project's callers. The service cannot be had here, so nobody is signed in unless a test signs a
// user in itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class FirebaseAuthWrapper {
    /** The user a test signed in; null: nobody. */
    private static String[] signedIn;

    /** For tests only: the provider has this user signed in, so the next SignIn answers with it. */
    public static void signInForTest(String uid, String displayName, String email) {
        signedIn = new String[] { uid, displayName, email };
    }

    /** Asks the provider ("Google", "Facebook") to sign in. The user, not initialized when nobody
     * is signed in, which is the answer here unless a test signed a user in. */
    public FirebaseUserWrapper SignIn(String provider) {
        FirebaseUserWrapper user = new FirebaseUserWrapper();
        user.setObject(signedIn);
        return user;
    }

    public void SignOut() {
        signedIn = null;
    }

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
