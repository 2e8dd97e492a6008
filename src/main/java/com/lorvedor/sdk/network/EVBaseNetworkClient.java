/*
 * Keeps one lazily built Retrofit whose OkHttp interceptor adds the stored session header to each
 * request and saves any new id the server returns. The state is static and shared. init must run
 * first, because prefs() reads the stored context, and init also loads the saved session so it
 * survives process restarts. setBaseUrl and reset null the Retrofit, and the next getRetrofit or
 * create builds it again with the current base URL. Services made earlier by create keep the
 * Retrofit they were built from.
 */
package com.lorvedor.sdk.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: one Retrofit/OkHttp stack talking to the app server.
 * <p>
 * The server's base URL is a setting: SharedPreferences file {@link #PREFS_NAME} ("ev_network"),
 * key {@link #KEY_BASE_URL} ("base_url"), default {@link #DEFAULT_BASE_URL}. Tests and the start
 * script write it (see {@link #setBaseUrl}) to point the app at the stand-in server.
 * <p>
 * The session: the server hands out a session id on log-in in the response header
 * {@link #HEADER_SESSION_ID}; this client stores it (same prefs file, key {@link #KEY_SESSION_ID})
 * and sends it in that header on every request.
 */
public class EVBaseNetworkClient {

    public static final String TAG = "EVBaseNetworkClient";
    public static final String PREFS_NAME = "ev_network";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String HEADER_SESSION_ID = "sessionid";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    // Kotlin callers read these as fields, Java callers too; all hold the application.
    public static Application application;
    /**
     * context and appContext are the same Application object that application holds; all three are
     * null until init.
     */
    public static Context context;
    public static Context appContext;
    /** The client the fans-club requests go through; the same server as every other request. */
    public static EVBaseNetworkClient fansClubNetworkClient;

    /**
     * Both volatile fields are read outside locks: instance by the double-checked getInstance, and
     * sessionId by the interceptor on OkHttp threads.
     */
    private static volatile EVBaseNetworkClient instance;
    private static volatile String sessionId;

    private final Gson gson = new GsonBuilder().create();
    private Retrofit retrofit;

    /** Called by the Application's onCreate before any request. */
    public static void init(Application app) {
        application = app;
        context = app;
        appContext = app;
        // Restores the id saved by setSessionId, so a logged-in session survives a restart; it is
        // null when none was saved.
        sessionId = prefs().getString(KEY_SESSION_ID, null);
        fansClubNetworkClient = getInstance();
    }

    public static Context getContext() {
        return context;
    }

    public static EVBaseNetworkClient getInstance() {
        if (instance == null) {
            synchronized (EVBaseNetworkClient.class) {
                if (instance == null) {
                    instance = new EVBaseNetworkClient();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        // Throws NullPointerException before init, since context is still null then.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getBaseUrl() {
        // Before init there is no context to read, so the default is used; an empty stored value
        // also falls back to the default.
        String url = context == null ? null : prefs().getString(KEY_BASE_URL, null);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added; for
        // example, a stored value ending in "api" becomes "api/".
        return url.endsWith("/") ? url : url + "/";
    }

    /** Points the client at another server; the next request builds its stack anew. */
    public static void setBaseUrl(Context ctx, String baseUrl) {
        // commit writes synchronously, so the new URL is stored before rebuild drops the old stack
        // and the next build reads it.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, baseUrl).commit();
        getInstance().rebuild();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id;
        // Before init the id lives only in memory; a null id removes the stored key, since
        // putString with null acts as a remove.
        if (context != null) {
            prefs().edit().putString(KEY_SESSION_ID, id).apply();
        }
    }

    /** Forgets the session (log-out) and drops the built stack. */
    public void reset() {
        // The id is cleared first, so requests through the rebuilt stack carry no session header.
        setSessionId(null);
        rebuild();
    }

    private synchronized void rebuild() {
        retrofit = null;
    }

    public Gson getGson() {
        return gson;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The volatile field is read once, so the empty check and the header use
                        // the same value.
                        String sid = sessionId;
                        if (!TextUtils.isEmpty(sid)) {
                            builder.header(HEADER_SESSION_ID, sid);
                        }
                        Response response = chain.proceed(builder.build());
                        String issued = response.header(HEADER_SESSION_ID);
                        // Only a non-empty, changed id is saved, so replies without the header
                        // keep the current session, and a repeated id causes no prefs write.
                        if (!TextUtils.isEmpty(issued) && !issued.equals(sessionId)) {
                            setSessionId(issued);
                        }
                        return response;
                    })
                    .build();
            // getBaseUrl is read only here, so a changed URL takes effect only after rebuild has
            // nulled retrofit.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** A Retrofit service of the app server's API. */
    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }
}
