/*
 * Application subclass whose onCreate adds nothing to the default startup.
 */
package live.pelvafen.recyclerview;

import android.app.Application;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
