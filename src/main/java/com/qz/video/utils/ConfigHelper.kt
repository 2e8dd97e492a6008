/*
 * load() makes two synchronous Retrofit calls through EVBaseNetworkClient: the app config for key,
 * then the gift catalogue. Nothing is written until both have succeeded. It then stores chosen
 * fields in AppPreferences, using the key tables in the companion. Finally it parses the config
 * into AppConfig and passes its user titles and pendants to AppResources.
 */
package com.qz.video.utils

import android.content.Context
import com.brivatix.resources.bean.UserTitle
import com.furo.network.AppConfig
import com.furo.network.AppResources
import com.furo.network.api.AppApi
import com.furo.network.api.GiftApi
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lorvedor.sdk.network.EVBaseNetworkClient
import lib.core.base.prefs.AppPreferences

/**
 * Loads the app configuration the server serves into AppConfig and AppResources, and the gift
 * catalogue and the certification page and names into the preferences the gift panels, the
 * rooms and the certification entries read. Blocking: the caller runs
 * it off the main thread. Throws when the server cannot be reached or answers with a failure.
 */
class ConfigHelper {

    fun load(context: Context, key: String) {
        val client = EVBaseNetworkClient.getInstance()
        val response = client.create(AppApi::class.java).config(key).execute().body()
        // A missing body and a failed response both throw here, before anything is stored.
        if (response == null || !response.isSuccess) {
            throw IllegalStateException("app config not loaded: ${response?.code} ${response?.message}")
        }
        // A catalogue without data throws as well, so preferences are written only after both
        // calls succeed.
        val gifts = client.create(GiftApi::class.java).catalogue().execute().body()?.data
            ?: throw IllegalStateException("gift catalogue not loaded")
        val prefs = AppPreferences.getInstance(context)
        store(prefs, gifts, GIFT_PREFERENCES)
        // With no config data the gift fields are already stored, but AppConfig and AppResources
        // keep their earlier values.
        val data = response.data ?: return
        store(prefs, data, CONFIG_PREFERENCES)
        val gson = client.gson
        AppConfig.setCurrent(gson.fromJson(data, AppConfig::class.java))
        // A missing userTitles or pendants field is passed as null.
        AppResources.update(
            data.get("userTitles")?.let { gson.fromJson<List<UserTitle>>(it, object : TypeToken<List<UserTitle>>() {}.type) },
            data.get("pendants")?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
        )
    }

    /** Stores each field of [json] that [fields] names: a text as it is, anything else as JSON. */
    private fun store(prefs: AppPreferences, json: JsonObject, fields: Map<String, String>) {
        // Fields absent from the JSON leave their preference unchanged. A primitive is stored as
        // its text, so the string abc is stored without quotes and 5 as 5. An object or array such
        // as [1,2] is stored as JSON text.
        for ((pref, field) in fields) json.get(field)?.let { prefs.putString(pref, if (it.isJsonPrimitive) it.asString else it.toString()) }
    }

    private companion object {
        /** Preference key and the catalogue field stored under it. */
        val GIFT_PREFERENCES = mapOf("gift_list" to "gifts", "gift_list_type" to "types",
            "graffiti_canvas" to "canvas", "key_param_goods_send_quantity" to "sendQuantities")

        /** Preference key and the config field stored under it: the certification page, the certification names. */
        val CONFIG_PREFERENCES = mapOf("key_param_certifacation_url" to "certificationUrl",
            "key_param_certification" to "certifications")
    }
}
