// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Service runtime. The Starter service is started before anything else of the app runs. */
public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static boolean starterStarted;

        /** Starts the starter service once; the caller then runs its own start-up. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
            startStarter(processBA);
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            startStarter(processBA);
            return true;
        }

        /** Runs the service's start now. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            r.run();
        }

        public static void removeWaitForLayout() {
        }

        private static void startStarter(BA processBA) {
            if (starterStarted)
                return;
            starterStarted = true;
            try {
                Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
                if (!starter.isInstance(processBA.context))
                    BA.applicationContext.startService(new Intent(BA.applicationContext, starter));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
