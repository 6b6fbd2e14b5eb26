/*
 * Callbacks for a Custom Tabs service connection: one receives the connected client, the other the
 * disconnect.
 */
package com.jalrera.onenightwerewolf.utils.CustomTabsClient

import androidx.browser.customtabs.CustomTabsClient

interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)
    fun onServiceDisconnected()
}
