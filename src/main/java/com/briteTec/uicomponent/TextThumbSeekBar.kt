/*
 * Draws a caller-supplied string beside the thumb of a standard SeekBar. The paint is set up once
 * in init, setThumbText stores the string, and each onDraw call reads the stored string,
 * recomputes the thumb offset from the current progress, and draws the text over the normal
 * SeekBar drawing. Nothing calls invalidate here, so new text appears only on the next redraw.
 */
package com.briteTec.uicomponent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.core.content.res.ResourcesCompat

import com.soldaria.R

class TextThumbSeekBar : SeekBar {
    private var thumbText: String = ""

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.seekBarStyle
    ) : super(context, attrs, defStyleAttr)

    val thumbPadding: Int = resources.getDimensionPixelSize(R.dimen.padding_size30)
    val textPaint = TextPaint()

    init {
        textPaint.color = Color.BLACK
        textPaint.textSize =
            resources.getDimensionPixelSize(R.dimen.titleText10).toFloat()
        textPaint.typeface =
            ResourcesCompat.getFont(context, R.font.iran_yekan_regular)
        textPaint.textAlign = Paint.Align.CENTER
    }

    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = thumbText
        val textBounds = Rect()
        // Float divided by Int gives a fraction of max: for example, progress 30 of max 60 gives
        // 0.5. If max is 0, the result is NaN or Infinity.
        val progress = progress.toFloat() / max
        // With a fraction of 0.5, thumbOffset becomes 140. It is reassigned on every draw.
        thumbOffset = (progress * 280).toInt()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // Track width with the thumb offset taken off both paddings
        val thumbWidth = width - paddingLeft - paddingRight + thumbOffset + thumbOffset
        // At a fraction of 0.5 the thumbPadding term is zero, so the centre is paddingLeft -
        // thumbOffset + thumbWidth / 2. At 0 and 1 the term shifts the centre by half of
        // thumbPadding, in opposite directions.
        val thumbCenter = paddingLeft - thumbOffset + thumbWidth * progress + thumbPadding * (0.5f - progress)

        // The paint is centre-aligned, so adding half the text width puts the text's left edge at
        // thumbCenter.
        val textCenter = thumbCenter + textBounds.width() / 2f
        // The baseline is placed half the text height below the view's middle, which centres the
        // glyph bounds vertically.
        val textBottom = height / 2f + textBounds.height() / 2f

        val s = right.toString() + " ---" + progress + " --- " + thumbCenter

        canvas.drawText(text, textCenter, textBottom, textPaint)
    }

    /**
     * Bind thumbText to the SeekBar
     * @param text the text that will be bound to the seekBar
     */
    fun setThumbText(text: String) {
        thumbText = text
    }
}
