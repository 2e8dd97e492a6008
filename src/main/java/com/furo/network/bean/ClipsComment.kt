/*
 * This is one item of the pages VideoApi.comments returns, and also the answer to
 * VideoApi.comment.
 */
package com.furo.network.bean

/**
 * A comment on a clip and its writer.
 */
class ClipsComment {
    var name: String? = null
    var nickname: String? = null
    var content: String? = null
}
