/*
 * Gives script callers one static action: ending the app's own process.
 */
package demo;

import android.os.Process;

public class JSBridge {

    /** Closes the app by ending its own process. */
    public static void closeApp() {
        Process.killProcess(Process.myPid());
    }
}
