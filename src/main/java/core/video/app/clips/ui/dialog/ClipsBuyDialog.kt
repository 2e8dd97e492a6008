/*
 * Both views are found once in init, so the setters only change text and the click target. The
 * dialog never dismisses itself on buy; the listener decides that.
 */
package core.video.app.clips.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.air.combine.R

/**
 * The dialog that buys a paid clip: it shows whose clip it is, its price and the user's e-coin
 * balance; its buy button (id commit) goes to the click listener, which does the purchase.
 */
class ClipsBuyDialog(context: Context) : Dialog(context) {
    private val infoView: TextView
    private val commitView: View

    init {
        setContentView(R.layout.dialog_clips_buy)
        infoView = findViewById(R.id.tv_pay_info)
        commitView = findViewById(R.id.commit)
    }

    fun setClickListener(listener: View.OnClickListener) {
        commitView.setOnClickListener(listener)
    }

    fun setPayInfo(nickname: String?, price: Int, ecoin: Long) {
        // Fills clips_buy_info with the nickname (empty if null), the price and the balance, in
        // that order.
        infoView.text = context.getString(R.string.clips_buy_info, nickname ?: "", price, ecoin)
    }
}
