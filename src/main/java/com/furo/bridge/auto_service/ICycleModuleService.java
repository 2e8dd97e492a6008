/*
 * A contract that a separately built module implements, so other code can open its publishing flow
 * without depending on that module.
 */
package com.furo.bridge.auto_service;

import android.app.Activity;

/**
 * What the cycle (甜圈) module offers the rest of the app: publishing to the cycle. A build that
 * has the module lists its implementation in META-INF/services.
 */
public interface ICycleModuleService {
    void publishCycle(Activity activity);
}
