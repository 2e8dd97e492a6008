package com.scqj.datalayer_public_related.net.jetpack

/**
 * An intent a screen sends to a BaseViewModel (sendIntent -> handleIntent).
 */
interface MVIIntent
