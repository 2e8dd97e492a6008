/*
 * Looks up an ICycleModuleService through ServiceLoader and returns the first one listed, or null
 * when none is listed.
 */
package com.furo.bridge.auto_service

import java.util.ServiceLoader

/**
 * Finds the services of optional modules (java.util.ServiceLoader); null when the build has no
 * such module.
 */
object AutoService {

    fun loadCycleModuleService(): ICycleModuleService? =
        ServiceLoader.load(ICycleModuleService::class.java).firstOrNull()
}
