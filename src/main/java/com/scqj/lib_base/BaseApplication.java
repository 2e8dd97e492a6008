/*
 * Publishes the running application as a static context for code that has none of its own. It
 * stays null until onCreate has run.
 */
package com.scqj.lib_base;

import android.app.Application;
import android.content.Context;

/**
 * The application base of the library modules: it gives them the application context.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
