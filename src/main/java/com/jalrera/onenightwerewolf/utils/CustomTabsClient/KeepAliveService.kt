/*
 * Bound service whose onBind hands every caller the same Binder, held in the companion object.
 */
package com.jalrera.onenightwerewolf.utils.CustomTabsClient

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service() {
    companion object {
        private val sBinder = Binder()
    }

    override fun onBind(intent: Intent): IBinder {
        return sBinder
    }
}
