/*
 * Records finger strokes in two forms at once: the points list and a single Path. onTouchEvent
 * extends both on each down, move and up event, then invalidates. onDraw and signatureBitmap paint
 * the same Path with the same paint, so the image matches what the screen shows.
 */
package de.valvonor.kuechen.utils.views.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A pad to sign on with a finger. points holds the strokes drawn so far (one list of points per
 * stroke); signatureBitmap is the drawing as an image of the view's size.
 */
class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val points: MutableList<MutableList<PointF>> = mutableListOf()

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // Example: 3 dp at density 2.0 gives a 6-pixel stroke.
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
    }

    val signatureBitmap: Bitmap
        get() = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
            Canvas(it).drawPath(path, paint)
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each down starts a new stroke in points and a new subpath in path.
                points.add(mutableListOf(PointF(event.x, event.y)))
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // lastOrNull skips the point when a move or up arrives without a preceding down.
                points.lastOrNull()?.add(PointF(event.x, event.y))
                path.lineTo(event.x, event.y)
            }
            else -> return false
        }
        // Keeps a scrolling parent from taking over the gesture, so vertical strokes are not read
        // as scrolls.
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val STROKE_WIDTH_DP = 3f
    }
}
