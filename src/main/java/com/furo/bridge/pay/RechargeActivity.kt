/*
 * A host screen whose only content is RechargePayDialog.
 */
package com.furo.bridge.pay

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The recharge page: the recharge dialog over a screen of its own. */
class RechargeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the dialog itself; showing it again here
        // would stack a second one.
        if (savedInstanceState == null) {
            RechargePayDialog.show(supportFragmentManager)
        }
    }
}
