package com.qz.video.utils

import android.content.Context
import com.brivatix.resources.bean.UserTitle
import com.furo.network.AppConfig
import com.furo.network.AppResources
import com.furo.network.api.AppApi
import com.google.gson.reflect.TypeToken
import com.lorvedor.sdk.network.EVBaseNetworkClient

/**
 * Loads the app configuration the server serves into AppConfig and AppResources. Blocking: the
 * caller runs it off the main thread. Throws when the server cannot be reached or answers with
 * a failure.
 */
class ConfigHelper {

    fun load(context: Context, key: String) {
        val client = EVBaseNetworkClient.getInstance()
        val response = client.create(AppApi::class.java).config(key).execute().body()
        if (response == null || !response.isSuccess) {
            throw IllegalStateException("app config not loaded: ${response?.code} ${response?.message}")
        }
        val data = response.data ?: return
        val gson = client.gson
        AppConfig.setCurrent(gson.fromJson(data, AppConfig::class.java))
        AppResources.update(
            data.get("userTitles")?.let { gson.fromJson<List<UserTitle>>(it, object : TypeToken<List<UserTitle>>() {}.type) },
            data.get("pendants")?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
        )
    }
}
