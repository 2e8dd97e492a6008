package com.lorvedor.module.livestudio.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the room screens of the broadcasting side. Opening another room finishes the open one
 * (see LiveStudioManager).
 */
abstract class BaseRoomActivity : AppCompatActivity()
