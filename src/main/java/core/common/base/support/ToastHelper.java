/*
 * TextUtils.isEmpty treats null like empty, so neither shows a toast. The context comes from the
 * network client, not from the caller.
 */
package core.common.base.support;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorvedor.sdk.network.EVBaseNetworkClient;

/** Short toasts over the application; an empty text shows nothing. */
public class ToastHelper {
    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(EVBaseNetworkClient.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
