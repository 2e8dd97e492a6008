package com.qz.video.fragment.version_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gartelor.tree.databinding.UserActivityLoginByTelBinding

/**
 * Phone-number log-in inside another screen (the entrance falls back to it); its own handling is
 * not part of this piece of the app.
 */
class UserLoginByTelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        UserActivityLoginByTelBinding.inflate(inflater, container, false).root
}
