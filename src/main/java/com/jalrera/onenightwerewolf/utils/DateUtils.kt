/*
 * Formats the current time, not the receiver Date's value, as yyyyMMdd-HHmmss in the default
 * locale and zone.
 */
package com.jalrera.onenightwerewolf.utils

import java.text.SimpleDateFormat
import java.util.Date

fun Date.getNowDate(): String {
    val dataFormat = SimpleDateFormat("yyyyMMdd-HHmmss")
    return dataFormat.format(Date(System.currentTimeMillis())).toString()
}
