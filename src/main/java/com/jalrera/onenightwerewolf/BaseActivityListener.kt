/*
 * Activity navigation calls that BaseActivity provides to its users.
 */
package com.jalrera.onenightwerewolf

interface BaseActivityListener {
    fun startNextActivity(nextClass: Class<out Any>)
    fun startNextActivityWithFinish(nextClass: Class<out Any>)
}
