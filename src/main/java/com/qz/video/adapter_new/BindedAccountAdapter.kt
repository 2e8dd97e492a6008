/*
 * Lists the user's linked accounts plus an add-account entry, choosing the row kind from each
 * UnionAccount's itemType. isEditMode is read only at bind time, so a change takes effect once
 * rows are rebound. In edit mode, rows other than the current account get a delete button that
 * opens a confirm dialog. Outside edit mode, the current account shows a tinted check and tapping
 * another row logs in as that account. A successful switch finishes every activity and restarts at
 * the home tab.
 */
package com.qz.video.adapter_new

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.bumptech.glide.Glide
import com.furo.bridge.utils.AppLocalConfig
import com.furolive.window.FloatingWindowManager
import com.qz.flavor.activity.HomeTabActivity
import com.qz.video.activity_new.activity.setting.BindIdentifyActivity
import com.qz.video.activity_new.utils.login
import com.qz.video.app.YZBApplication
import com.qz.video.bean.user.UnionAccount
import com.qz.video.utils.DialogUtils
import com.qz.video.utils.ToastUtils
import com.scqj.lib_base.lifecycle.ActivityStack
import java.util.LinkedHashMap

class BindedAccountAdapter(val context: Context, val accounts: ArrayList<UnionAccount>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isEditMode = false

    /**
     * Taken once from the logged-in user's name when the adapter is built, and compared with each
     * account's name to find the current row. The !! throws at construction if that name is null.
     */
    val currentAccountName: String = YZBApplication.getUser().name!!

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val headImage: ImageView = itemView.findViewById(R.id.iv_head)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)
        private val nickNameView: TextView = itemView.findViewById(R.id.tv_nick_name)
        private val idView: TextView = itemView.findViewById(R.id.tv_id)

        fun bind(account: UnionAccount) {
            Glide.with(itemView.context)
                    .load(account.logoUrl)
                    .into(headImage)
            nickNameView.text = account.nickname
            idView.text = account.name

            // In edit mode the current account has no delete action. Its button is hidden with
            // INVISIBLE, which keeps the button's space in the row.
            if (isEditMode) {
                if (currentAccountName == account.name) {
                    deleteButton.visibility = View.INVISIBLE
                } else {
                    deleteButton.setImageResource(R.mipmap.icon_delete_black)
                    deleteButton.visibility = View.VISIBLE
                    deleteButton.setOnClickListener {
                        showDeleteConfirm(deleteButton.context, account)
                    }
                }

                // Row taps are removed in edit mode, so only the delete button reacts.
                itemView.setOnClickListener(null)
            } else {
                if (currentAccountName == account.name) {
                    // The selected icon is tinted with the volite colour, then replaces the delete
                    // image in the same ImageView.
                    val drawable = ResourcesCompat.getDrawable(context.resources, R.mipmap.icon_account_selected, null)
                    drawable?.setTint(ResourcesCompat.getColor(context.resources, R.color.volite, null))
                    deleteButton.setImageDrawable(drawable)
                    deleteButton.visibility = View.VISIBLE
                    // The listener is cleared because a recycled holder may still carry the delete
                    // listener from an edit-mode bind.
                    deleteButton.setOnClickListener(null)
                } else {
                    deleteButton.visibility = View.INVISIBLE
                }

                itemView.setOnClickListener {
                    // Tapping the current account does nothing. Only a different account triggers
                    // a switch.
                    if (currentAccountName != account.name) {
                        changeLoginAccount(account)
                    }
                }
            }


        }
    }

    private fun changeLoginAccount(account: UnionAccount) {
        FloatingWindowManager.close() // 关闭悬浮窗
        val params = LinkedHashMap<String, String>()
        // Logs in by name, using auth type NAME with the account's name as the token.
        params["auth.authType"] = "NAME"
        params["auth.token"] = account.name
        // On failure nothing is done here. On success the switched flag is stored, a toast is
        // shown, every activity in the stack is finished, and the home tab is started from this
        // adapter's context.
        login(context, params, true, { success, errorCode, entity ->
            if (success) {
                AppLocalConfig.setAccountSwitched(true)
                ToastUtils.show(YZBApplication.getApp(), YZBApplication.getApp().getString(R.string.change_success), Toast.LENGTH_SHORT)
                ActivityStack.getInstance().finishAll()

                context.startActivity(Intent(context, HomeTabActivity::class.java))
            }
        })
    }

    inner class AddAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(account: UnionAccount) {
            itemView.setOnClickListener {
                if (isEditMode) {
                    return@setOnClickListener
                }

                // Taps are ignored in edit mode. Otherwise BindIdentifyActivity is started for
                // result with request code 17, and only when the context is an Activity.
                if (context is Activity) {
                    context
                            .startActivityForResult(Intent(context, BindIdentifyActivity::class.java),
                                    17)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return accounts[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Type 0 inflates the account row and every other value inflates the add row, matching the
        // two holder kinds checked in onBindViewHolder.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.multi_account_rv_item, parent, false)
            viewHolder = ContentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.multi_account_add_account, parent, false)
            viewHolder = AddAccountViewHolder(view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            holder.bind(accounts[position])
        } else if (holder is AddAccountViewHolder) {
            holder.bind(accounts[position])
        }
    }

    private fun showDeleteConfirm(context: Context, account: UnionAccount) {
        // Passes the account and this adapter to DeleteConfirmListener as the dialog's confirm
        // handler.
        DialogUtils.showClearViewedDialog(
                context, R.string.confirm_delete, DeleteConfirmListener(account, this))
    }
}
