package com.lorvedor.module.livestudio.activity

import androidx.appcompat.app.AppCompatActivity

/** The records of what came into and went out of the user's package. */
class MyPackageRecordActivity : AppCompatActivity()
