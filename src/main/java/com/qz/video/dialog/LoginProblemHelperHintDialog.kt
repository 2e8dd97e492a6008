/*
 * A title-less DialogFragment that turns a LoginProblemWrapperEntity into one styled, partly
 * clickable TextView. newInstance stores the fragment manager and the problems on the instance,
 * and showDialog shows it with that manager. onCreateView renders each problem as its text in the
 * normal color and, when it has a link, its action title in the app color that opens the link
 * through WebViewLauncher. The close icon dismisses with state loss allowed.
 */
package com.qz.video.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.brivatix.common.util.SpanTextBuilder
import com.furo.network.bean.login.LoginProblemWrapperEntity
import com.qz.video.utils.WebViewLauncher

/** The common log-in problems, each with its help page where it has one. */
class LoginProblemHelperHintDialog : DialogFragment() {
    /**
     * Plain fields rather than arguments, so they hold values only on an instance made by
     * newInstance.
     */
    private var fragmentManagerToShow: FragmentManager? = null
    private var problems: LoginProblemWrapperEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackGroundDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_dialog_login_problem_helper, container, false)
        val content = view.findViewById<TextView>(R.id.tv_content)
        val normalColor = ContextCompat.getColor(inflater.context, R.color.color_3)
        val linkColor = ContextCompat.getColor(inflater.context, R.color.app_primary_color)
        val text = SpanTextBuilder()
        // With no problems the text stays empty; entries are joined by single newlines, so three
        // problems give two newlines and none at either end.
        problems?.loginProblems?.forEachIndexed { index, problem ->
            if (index > 0) {
                text.append("\n", normalColor)
            }
            text.append(problem.text, normalColor)
            if (!problem.link.isNullOrEmpty()) {
                // Four tab characters put space between the problem text and its action title on
                // the same line.
                text.appendClickable("\t\t\t\t${problem.actionTitle}", linkColor) {
                    WebViewLauncher.launch(requireActivity(), WebViewLauncher.builder().url(problem.link))
                }
            }
        }
        content.text = text.build()
        // LinkMovementMethod lets taps reach the clickable spans; without it the action titles
        // would not respond.
        content.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored flash a tapped span would otherwise show.
        content.highlightColor = Color.TRANSPARENT
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    fun showDialog() {
        fragmentManagerToShow?.let { show(it, "LoginProblemHelperHintDialog") }
    }

    companion object {
        fun newInstance(fragmentManager: FragmentManager, problems: LoginProblemWrapperEntity) =
            LoginProblemHelperHintDialog().apply {
                fragmentManagerToShow = fragmentManager
                this.problems = problems
            }
    }
}
