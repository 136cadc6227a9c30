package com.fentetro.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

private const val REQ_READ_STORAGE = 502

private var suppressPipForRecents: Boolean = false

private val systemDialogsReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or another action is ignored.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent?.action) {
            val reason = intent.getStringExtra("reason") ?: ""
            // A missing reason extra becomes empty and matches neither branch; only "recentapps"
            // sets the flag that suppresses picture-in-picture.
            if (reason == "recentapps") {
                suppressPipForRecents = true
            } else if (reason == "homekey") {
            }
        }
    }
}
