/*
 * Starts the FreeEncryUtils load once the app process starts, after the framework's own
 * Application setup.
 */
package projectdemo.smsf.com.projecttemplate;

import android.app.Application;

import projectdemo.smsf.com.projecttemplate.utils.FreeEncryUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FreeEncryUtils.loadIsFreeEncry();
    }
}
