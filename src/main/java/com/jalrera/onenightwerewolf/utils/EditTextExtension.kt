/*
 * Registers a TextWatcher on an EditText that forwards only the text after each change to a
 * callback, leaving the before-change and on-change hooks empty.
 */
package com.jalrera.onenightwerewolf.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Passes the text after each change to the given lambda
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call attaches another watcher, and earlier ones stay registered.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable reaches the callback as the string "null" through Kotlin's nullable
            // toString.
            afterTextChanged.invoke(editable.toString())
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}
