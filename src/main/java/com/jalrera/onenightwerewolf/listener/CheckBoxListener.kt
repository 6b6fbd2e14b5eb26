/*
 * Callback for a checkbox toggle at a list position, returning a Boolean.
 */
package com.jalrera.onenightwerewolf.listener

interface CheckBoxListener {
    fun onClickCheckBox(position:Int, selected: Boolean): Boolean
}
