package de.valvonor.kuechen.utils.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with two fingers (from the fitted size up to MAX_SCALE times), pans with
 * one finger while zoomed, and goes back to the fitted image on a double tap.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    private var currentScale = 1f
    private var fittedScaleType: ScaleType = scaleType

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (currentScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            startZooming()
            zoomMatrix.postScale(newScale / currentScale, newScale / currentScale, detector.focusX, detector.focusY)
            currentScale = newScale
            imageMatrix = zoomMatrix
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            imageMatrix = zoomMatrix
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Shows the image fitted again, as before any zoom.
     */
    private fun resetZoom() {
        currentScale = 1f
        scaleType = fittedScaleType
    }

    /**
     * The first zoom step starts from the matrix the fitted scale type gave the image.
     */
    private fun startZooming() {
        if (scaleType != ScaleType.MATRIX) {
            fittedScaleType = scaleType
            zoomMatrix.set(imageMatrix)
            scaleType = ScaleType.MATRIX
        }
    }

    private companion object {
        const val MAX_SCALE = 5f
    }
}
