/*
 * Immutable values for one ability result row: texts, description visibility and an optional role
 * image.
 */
package com.jalrera.onenightwerewolf.model

import android.net.Uri

data class AbilityResult(
        val description: String,
        val descriptionVisible:Boolean,
        val playerName: String,
        val roleName: String,
        val roleImageUri: Uri?
)
