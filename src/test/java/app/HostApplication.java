/*
 * Only onCreate does work: at application start it loads Retrofit's Platform class while
 * java.vm.name reads Dalvik.
 */
package app;

import android.app.Application;

/**
 * The app under Robolectric. Retrofit hands callbacks to the main thread only where java.vm.name
 * is Dalvik, as on Android; the host JVM says otherwise, so Retrofit is set up while it says so.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        final String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initializes the class, so its static setup runs now, while the name
            // still reads Dalvik.
            Class.forName("retrofit2.Platform");
        }
        catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        finally {
            // Restored in finally, so the rest of the run sees the host's real VM name even if
            // loading fails.
            System.setProperty("java.vm.name", vmName);
        }
    }
}
