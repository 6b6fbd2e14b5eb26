package com.jalrera.onenightwerewolf.utils

/**
 * Removes every dot, e.g. "1.2.3" becomes "123".
 */
fun String.removeDots(): String {
    return this.replace(".", "")
}
