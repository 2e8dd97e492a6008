/*
 * Subscribes to UserRepository.follow with a ResponseObserver that sorts the outcome three ways. A
 * success hands the returned FollowFriendEntity to the caller, a server refusal toasts its
 * message, and any other error toasts a fixed string resource.
 */
package lib.app.core.social

import android.app.Activity
import android.text.TextUtils
import com.air.combine.R
import com.furo.network.repository.UserRepository
import com.furo.network.response.FollowFriendEntity
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.utils.ToastUtils

/**
 * Follows or unfollows a user. [onChanged] runs only when the server took the change; a refusal
 * shows the server's message, a failed request the network message.
 */
object FollowHelper {

    @JvmStatic
    fun changeFollowState(activity: Activity, name: String, follow: Boolean, onChanged: (FollowFriendEntity) -> Unit) {
        UserRepository.follow(name, follow).subscribe(object : ResponseObserver<FollowFriendEntity, Any>() {
            override fun onSuccess(t: FollowFriendEntity) {
                // A success that arrives after the activity has begun finishing is dropped, so
                // onChanged never touches a screen that is closing.
                if (!activity.isFinishing) onChanged(t)
            }

            override fun onFail(failResponse: FailResponse<Any>?) {
                val message = failResponse?.message
                // A refusal with a null or empty message shows no toast at all.
                if (!TextUtils.isEmpty(message)) ToastUtils.showToast(activity, message)
            }

            override fun onOtherError(e: Throwable) {
                ToastUtils.showToast(activity, R.string.msg_network_bad_check_retry)
            }
        })
    }
}
