package com.lorvedor.module.livestudio.model

import androidx.lifecycle.ViewModel

/** The gift state of a room screen. */
class GiftModel : ViewModel()
