/*
 * Sets an ImageButton's enabled state and tints it with the disable color while disabled, clearing
 * the tint again when it is re-enabled.
 */
package com.jalrera.onenightwerewolf.utils

import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.jalrera.onenightwerewolf.R

fun ImageButton.setEnabledFilter(enabled: Boolean) {
    this.isEnabled = enabled
    when (enabled) {
        true -> {
            this.clearColorFilter()
        }
        false  -> {
            this.setColorFilter(ContextCompat.getColor(context, R.color.color_disable))
        }
    }
}
