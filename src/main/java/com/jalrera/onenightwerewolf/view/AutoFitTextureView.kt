package com.jalrera.onenightwerewolf.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TextureView(context, attrs, defStyle) {
    /**
     * Zero in either field means no ratio is set, and the view takes the full spec size.
     */
    var previewWidth = 0
        private set
    var previewHeight = 0
        private set

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling `setAspectRatio(2, 3)` and `setAspectRatio(4, 6)` make the same result.

     * @param width  Relative horizontal size
     * *
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and clears the ratio. Only negative values are rejected.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        previewWidth = width
        previewHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val target_width = View.MeasureSpec.getSize(widthMeasureSpec)
        val target_height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (0 == previewWidth || 0 == previewHeight) {
            setMeasuredDimension(target_width, target_height)
        } else {
            // Multiply before dividing to keep integer precision. Example: a 1080x1920 spec at 3:4
            // gives 1080 < 1920*3/4 = 1440, so the view is 1080x1440. Results are truncated.
            if (target_width < target_height * previewWidth / previewHeight) {
                setMeasuredDimension(target_width,
                        target_width * previewHeight / previewWidth)
            } else {
                setMeasuredDimension(target_height * previewWidth / previewHeight,
                        target_height)
            }
        }
    }

    /**
     * Only the ratio of the preview size matters.
     */
    fun setPreviewSize(width: Int, height: Int) {
        setAspectRatio(width, height)
    }
}
