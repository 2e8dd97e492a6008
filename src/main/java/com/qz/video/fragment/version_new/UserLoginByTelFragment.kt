/*
 * Both pages live in one layout: the phone page, and the code page as a view binding over the
 * code_page view. The get-code button sends a LOGIN SMS intent through SMSServiceViewModel. Its
 * Sent state records the SMS id, swaps the pages and shows where the code went. Submit then passes
 * the number, the SMS id and the typed code to loginFromScreen.
 */
package com.qz.video.fragment.version_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.air.combine.R
import com.brivatix.ui.view.CodePhoneNumberInputView
import com.furo.network.repository.enums.SMSType
import com.gartelor.tree.databinding.UserActivityLoginByTelSetcodeBinding
import com.qz.video.activity_new.utils.loginFromScreen
import com.qz.video.livedata.viewmodel.sms.SMSIntent
import com.qz.video.livedata.viewmodel.sms.SMSIntentResult
import com.qz.video.livedata.viewmodel.sms.SMSServiceViewModel

/**
 * Phone-number log-in (the entrance falls back to it; UserLoginByTelActivity hosts it): the
 * number gets an SMS code, then the code screen logs in with it.
 */
class UserLoginByTelFragment : Fragment() {

    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes along
     * with it.
     */
    private val smsViewModel by lazy { ViewModelProvider(this).get(SMSServiceViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_by_tel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val telInput = view.findViewById<CodePhoneNumberInputView>(R.id.tel_input)
        val codePage = UserActivityLoginByTelSetcodeBinding.bind(view.findViewById(R.id.code_page))
        // Stays -1 until a Sent state arrives, so submitting earlier sends -1 as the SMS id.
        var smsId = -1
        view.findViewById<View>(R.id.tv_get_code).setOnClickListener {
            smsViewModel.sendIntent(SMSIntent.SendSMSIntent(telInput.countryCode, telInput.phone, SMSType.LOGIN))
        }
        smsViewModel.observeState(viewLifecycleOwner) { state ->
            if (state is SMSIntentResult.Sent) {
                // Each new Sent state overwrites the id, so the code sent last is the one
                // submitted.
                smsId = state.response.data.smsId
                view.findViewById<View>(R.id.phone_page).visibility = View.GONE
                codePage.root.visibility = View.VISIBLE
                codePage.titleInfo.text = getString(R.string.verify_code_send) + " +" + telInput.countryCode + " " + telInput.phone
            }
        }
        codePage.submit.setOnClickListener {
            // The token joins the country code and the phone number with an underscore; for
            // example, 44 and 7700 give 44_7700.
            loginFromScreen(requireActivity(), mapOf(
                "auth.authType" to "PHONE",
                "auth.phoneAuthType" to "SMS",
                "auth.token" to "${telInput.countryCode}_${telInput.phone}",
                "auth.smsId" to smsId.toString(),
                "auth.smsCode" to codePage.pswdInput.text.toString()
            ))
        }
    }
}
