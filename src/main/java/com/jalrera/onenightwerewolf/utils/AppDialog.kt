/*
 * Builds a MaterialDialog through chained calls. The setters only store texts and callbacks, and
 * show() creates a new dialog from whatever is stored at that moment. Each setter takes either a
 * string resource or literal text, and the literal text wins. The positive button defaults to the
 * ok string. The negative button appears only after negativeButton is called, and it defaults to
 * cancel. Button callbacks receive this builder rather than the dialog.
 */
package com.jalrera.onenightwerewolf.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.jalrera.onenightwerewolf.R

class AppDialog(private val windowContext: Context) {
    private var title: String? = null
    private var message: String? = null
    private var listItemId: Int? = null
    private var positiveText: String? = windowContext.getString(R.string.ok)
    private var negativeText: String? = null
    private var listItemCallback: ((Int) -> Unit)? = null
    private var positiveCallback: ((AppDialog)-> Unit)? = null
    private var negativeCallback: ((AppDialog)-> Unit)? = null

    fun message(res: Int? = null, text: CharSequence? = null): AppDialog {
        this.message = getString(res, text)
        return this
    }

    fun title(res: Int? = null, text: CharSequence? = null): AppDialog {
        this.title = getString(res, text)
        return this
    }

    fun positiveButton(res: Int? = null,
                       text: CharSequence? = null,
                       click: ((AppDialog)-> Unit)? = null): AppDialog {
        this.positiveText = getString(res, text)
        this.positiveCallback = click
        return this
    }

    fun negativeButton(res: Int? = R.string.cancel,
                       text: CharSequence? = null,
                       click: ((AppDialog)-> Unit)? = null): AppDialog {
        this.negativeText = getString(res, text)
        this.negativeCallback = click
        return this
    }

    /**
     * res must be an array resource. Its entries are shown as list text, and the same array is
     * read again on selection to get resource ids.
     */
    fun listItems(res: Int, click: ((Int)-> Unit)? = null): AppDialog {
        this.listItemId = res
        this.listItemCallback = click
        return this
    }

    fun show() {
        val dialog = MaterialDialog(windowContext)
        this.title?.let { dialog.title(text = it) }
        this.message?.let { dialog.message(text = it) }

        this.listItemId?.let {
            dialog.listItems(res = it) { _, i, _ ->
                val typedArray = dialog.context.resources.obtainTypedArray(it)
                val resourceId = typedArray.getResourceId(i, 0)
                // Recycled right after reading, because a TypedArray must be released once used.
                typedArray.recycle()
                listItemCallback?.invoke(resourceId)
            }
        }

        this.positiveText?.let { dialog.positiveButton(text = it) { positiveCallback?.invoke(this) } }
        this.negativeText?.let { dialog.negativeButton(text = it) { negativeCallback?.invoke(this) } }
        dialog.show()
    }

    /**
     * Both null gives null, which makes show() skip that part; for example, positiveButton() with
     * no arguments removes the positive button.
     */
    private fun getString(res: Int?, text: CharSequence?): String? {
        if (text != null) return text.toString()
        if (res != null) return windowContext.getString(res)
        return null
    }
}
