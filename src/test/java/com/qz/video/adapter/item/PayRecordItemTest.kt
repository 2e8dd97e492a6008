/*
 * Binds one PayRecordItem row from JSON and reads back its amount text, checking the sign and unit
 * rules for each record type.
 */
package com.qz.video.adapter.item

import android.view.LayoutInflater
import android.widget.TextView
import com.air.combine.R
import com.furo.network.bean.PayRecordListEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayRecordItemTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Inflates the item's own layout, binds it and feeds the entity at position 0. The description
     * check confirms the binding ran before the amount is read.
     */
    private fun amount(type: String, json: String): String {
        val item = PayRecordItem(context, type)
        val row = LayoutInflater.from(context).inflate(item.layoutResId, null)
        item.bindViews(row)
        item.handleData(Gson().fromJson(json, PayRecordListEntity::class.java), 0)
        assertEquals("gift", row.findViewById<TextView>(R.id.description_tv).text.toString())
        return row.findViewById<TextView>(R.id.barley_tv).text.toString()
    }

    @Test
    fun expenseIsSignedUnlessZeroAndIncomeIsPlus() {
        // An expense shows a minus sign unless the amount is 0. Income shows a plus, and
        // cash_out_record leaves the amount blank.
        assertEquals("-5 积分", amount("barley_record", """{"description":"gift","time":"t","barley":5}"""))
        assertEquals("0 积分", amount("barley_record", """{"description":"gift","time":"t","barley":0}"""))
        assertEquals("+12 易币", amount("cash_in_record", """{"description":"gift","time":"t","ecoin":12}"""))
        assertEquals("", amount("cash_out_record", """{"description":"gift","time":"t","ecoin":12}"""))
    }
}
