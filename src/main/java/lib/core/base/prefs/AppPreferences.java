/*
 * A lazily created singleton over one private SharedPreferences file. Every accessor (get,
 * getDefault, with and the no-argument getInstance) ends in the synchronized getInstance(Context),
 * which builds the instance once, so all callers share it. Writes use apply(): later reads see
 * them at once, while the write to disk happens in the background.
 */
package lib.core.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivatix.social.AppContext;

/**
 * The app's key-value settings, kept in one SharedPreferences file. Every screen reaches the same
 * store, whichever of the access forms it uses.
 */
public class AppPreferences {
    private static final String FILE = "app_preferences";
    private static final String KEY_LOGOUT = "key_logout_flag";
    /**
     * Set by the first getInstance(Context) call; a Context passed on any later call is ignored.
     */
    private static AppPreferences instance;

    /** How the user last chose to log in; recorded under "last_login_way" after a log-in. */
    public static String loginWay;

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // Keeping the application context rather than the caller's stops the static instance from
        // holding on to an activity that was passed in.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public static AppPreferences getInstance() {
        return getInstance(AppContext.INSTANCE.getApplicationContext());
    }

    public static AppPreferences get() {
        return getInstance();
    }

    public static AppPreferences getDefault() {
        return getInstance();
    }

    public static AppPreferences with(Context context) {
        return getInstance(context);
    }

    public String getString(String key) {
        // A key that was never stored reads as an empty string here rather than null.
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Another name for getString(key, defValue); these aliases and getStringValue all read the
     * same store with the same result.
     */
    public String getStringWithDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** Marks that the user was logged out, so the next start shows the log-in screen. */
    public void setLogoutFlag(boolean loggedOut) {
        // Stored as a boolean under the private KEY_LOGOUT key, which only this method writes.
        putBoolean(KEY_LOGOUT, loggedOut);
    }
}
