/*
 * Header strip of the gift dialog showing the user's noble state and shortcut buttons. At
 * construction, AppConfig decides once whether the open-noble button and the ShenHao view appear;
 * later config changes are not picked up. setNoble switches between a level badge with its name
 * and a prompt to become noble, and showUpgradeInfo fills the upgrade line and reveals the more
 * button. The three setters wire caller callbacks to buttons.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvedor.module.livestudio.databinding.GiftDialogTopNobleBinding
import com.lorvedor.module.livestudio.util.setLevelBadge
import com.furo.network.AppConfig
import lib.user.level.noble.NobleLevelUtils

class GiftDialogTopNobleView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = GiftDialogTopNobleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after binding is inflated, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        if (AppConfig.getNobleOpenConfig().isNullOrEmpty()) {
            binding.nobleOpenBt.visibility = View.GONE
        } else {
            binding.nobleOpenBt.visibility = View.VISIBLE
        }

        if (AppConfig.getShenHaoConfig().isNullOrEmpty())
            binding.shView.visibility = View.GONE
        else
            binding.shView.visibility = View.VISIBLE
    }

    fun setNoble(nobleLevel: Int) {
        // Any level above zero shows the badge and name, while zero or a negative level shows the
        // join prompt instead.
        if (nobleLevel > 0) {
            binding.nobleView.visibility = View.VISIBLE
            binding.nobleOpenZs.visibility = View.GONE
            binding.nobleView.showLevel(false, nobleLevel)
            binding.nobleName.text = NobleLevelUtils.getNobleName(nobleLevel)
        } else {
            binding.nobleView.visibility = View.GONE
            binding.nobleOpenZs.visibility = View.VISIBLE
            binding.nobleName.text = "成为贵族"
        }
    }

    /**
     * richLevel is placed as-is after the fixed prefix, so 1200 reads "升级还需1200".
     */
    fun showUpgradeInfo(nobleLevel: Int, richLevel: Long) {
        binding.info.text = "升级还需${richLevel}"
        binding.vipImg.setLevelBadge(nobleLevel)
        binding.giftTopNobleMore.visibility = View.VISIBLE
    }

    /**
     * Each setter replaces any earlier listener on its button; the last callback given wins.
     */
    fun setMoreOnClickListener(call: () -> Unit) {
        binding.giftTopNobleMore.setOnClickListener {
            call.invoke()
        }
    }


    fun setOpenOnClickListener(call: () -> Unit) {
        binding.nobleOpenBt.setOnClickListener {
            call.invoke()
        }
    }

    fun setShenHaoOnClickListener(call: () -> Unit) {
        binding.shBt.setOnClickListener {
            call.invoke()
        }
    }
}
