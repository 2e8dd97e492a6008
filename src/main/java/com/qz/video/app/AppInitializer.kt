/*
 * Runs the app's startup setup. init sets up push, device info, crash reporting, statistics and
 * the SDK on the calling thread. It hands keyboard, config and local file setup to a background
 * executor. Because that storage work is only queued, it may still be running after init returns.
 */
package com.qz.video.app

import android.content.Context
import android.util.Log

import com.brivatix.common.util.LocalFileUtils
import com.keyboard.utils.KeyboardUtils
import com.ksyun.media.streamer.util.device.DeviceInfoTools
import com.qz.video.push.PushManager
import com.qz.video.utils.ConfigHelper
import com.qz.video.utils.thread.BackgroundExecutor
import com.tencent.bugly.crashreport.CrashReport

import sdk.common.core.SdkManager
import statistics.sdk.core.StatisticsAgent

import java.io.File

/**
 * @Desc  app初始化
 */
object AppInitializer {

    private fun initInBackground(context: Context) {
        BackgroundExecutor.getInstance().execute { initStorage(context) }
    }

    private fun initStorage(context: Context) {
        KeyboardUtils.init(context, false)
        try {
            // A config load failure is logged and swallowed so that the asset copies below still
            // run.
            ConfigHelper().load(context, "")
        } catch (e: Exception) {
            Log.w("AppInitializer", "config load failed", e)
        }
        LocalFileUtils.init()
        // Each asset file is copied into filesDir only when nothing exists at the target path, so
        // later launches skip the copy and an existing file is never overwritten.
        var dir = context.filesDir.absolutePath + File.separator + LocalFileUtils.FIRST_FILE_NAME
        if (!File(dir).exists()) {
            LocalFileUtils.copyFile(context, LocalFileUtils.FIRST_FILE_NAME, dir)
        }
        dir = context.filesDir.absolutePath + File.separator + LocalFileUtils.SECOND_FILE_NAME
        if (!File(dir).exists()) {
            LocalFileUtils.copyFile(context, LocalFileUtils.SECOND_FILE_NAME, dir)
        }
    }

    private fun initCrashReport(context: Context) {
        try {
            CrashReport.initCrashReport(context, "", false)
        } catch (e: Exception) {

        }

    }

    private fun initDeviceInfo(context: Context) {
        DeviceInfoTools.getInstance().init(context)
    }

    private fun initStatistics() {
        StatisticsAgent.getInstance().init("", "", "", "")
    }

    fun init(context: Context) {
        PushManager.init()
        initDeviceInfo(context)
        // Only queues initStorage, so the steps after it do not wait for the config or the files.
        initInBackground(context)
        initCrashReport(context)
        initStatistics()
        SdkManager.setDebugMode(false)
        SdkManager.init(context)
    }


}
