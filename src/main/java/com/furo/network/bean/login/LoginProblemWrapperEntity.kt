/*
 * Data classes compare by value; a LoginProblem's text, link and actionTitle may each be null, so
 * a problem can come without a link.
 */
package com.furo.network.bean.login

/**
 * Help for users who cannot log in: a list of problems with optional help links, and a page
 * for finding a third-party account.
 */
data class LoginProblemWrapperEntity(
    val thirdAccountFoundUrl: String?,
    val loginProblems: List<LoginProblem>
) {
    data class LoginProblem(val text: String?, val link: String?, val actionTitle: String?)
}
