/*
 * Application subclass that holds only public static flags, a prefix, a key and an application
 * Context; it declares no methods of its own.
 */
package rb.exit.nativelibrary;

import android.app.Application;
import android.content.Context;

public class Exit_CommonHelper extends Application{

    public static boolean isEnabled = false;
    public static boolean isReady = false;
    public static boolean isActive = false;
    public static boolean isPaused = false;
    public static String prefix = "";
    public static String key;

    public static Context appContext;
}
