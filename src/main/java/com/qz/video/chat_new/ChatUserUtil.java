/*
 * Keeps each UserInfoEntity as Gson JSON in a private SharedPreferences file, keyed by the user's
 * name, and rewrites the stored copies when a user number changes. Both methods go through
 * prefs(), which opens the file from the application context on each call. updateUserNumber also
 * updates the signed-in user held by AppLocalConfig, so the cache and that record end up with the
 * same number.
 */
package com.qz.video.chat_new;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.furo.bridge.utils.AppLocalConfig;
import com.furo.network.response.UserInfoEntity;
import com.google.gson.Gson;
import com.qz.video.app.YZBApplication;

import java.util.Map;

/** The profiles of the users met in chat, kept on the device by user name. */
public class ChatUserUtil {
    private static final String PREFS = "chat_user_cache";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return YZBApplication.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A later save under the same name replaces the earlier JSON; null users and users without a
     * name are dropped, since they have no key.
     */
    public static void saveUserinfoToCache(UserInfoEntity user) {
        if (user == null || TextUtils.isEmpty(user.getName())) {
            return;
        }
        // apply writes in the background, so this returns before the write reaches disk.
        prefs().edit().putString(user.getName(), GSON.toJson(user)).apply();
    }

    /**
     * A user's number changed (a number tool was used): the kept profiles and the signed-in user
     * that had {@code userNumber} get {@code newNumber}.
     */
    public static void updateUserNumber(String userNumber, String newNumber) {
        if (TextUtils.isEmpty(userNumber)) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit();
        // Every stored value is parsed back as a profile; all matching rewrites collect in one
        // editor and are written by the single apply below.
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            UserInfoEntity user = GSON.fromJson(String.valueOf(entry.getValue()), UserInfoEntity.class);
            if (user != null && userNumber.equals(user.getNumber())) {
                user.setNumber(newNumber);
                // The key stays the user's name; only the number inside the JSON changes.
                editor.putString(entry.getKey(), GSON.toJson(user));
            }
        }
        editor.apply();
        // The signed-in user is stored apart from this cache, so it is checked on its own and
        // saved back only when its number matches.
        UserInfoEntity me = AppLocalConfig.getUserInfo();
        if (me != null && userNumber.equals(me.getNumber())) {
            me.setNumber(newNumber);
            AppLocalConfig.saveUserInfo(me);
        }
    }
}
