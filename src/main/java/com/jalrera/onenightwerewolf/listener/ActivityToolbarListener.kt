/*
 * Lets a screen ask its host to set toolbar text by string resource id.
 */
package com.jalrera.onenightwerewolf.listener

interface ActivityToolbarListener {
    fun setToolbaText(stringId: Int)
}
