/*
 * Extension properties that look up each view of the layout by id on every read, with nothing
 * cached, so repeated reads repeat findViewById. The Suppress annotation silences the naming
 * inspection for the snake_case property names.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_manage_password_seletor

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.air.combine.R

/*
 * The views of activity_manage_password_seletor as properties of the activity showing it, in the
 * form the Kotlin Android Extensions plugin gave them (that plugin is gone from Kotlin 2).
 */

val Activity.iv_common_back: View
    get() = findViewById(R.id.iv_common_back)

val Activity.tv_item_id: View
    get() = findViewById(R.id.tv_item_id)

val Activity.tv_item_phone: View
    get() = findViewById(R.id.tv_item_phone)

val Activity.tv_common_title: TextView
    get() = findViewById(R.id.tv_common_title)
