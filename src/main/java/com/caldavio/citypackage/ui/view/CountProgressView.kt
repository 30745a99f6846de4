/*
 * Draws a round progress indicator: a filled disc, a full gray ring, a green arc covering percent
 * of the circle clockwise from the top, and num as centred text. onSizeChanged sizes the ring
 * bounds around the origin. onDraw then shifts the canvas origin to the view centre and paints
 * those layers in that order, each over the last. Assigning percent redraws the view at once, but
 * num has no setter, so a new value shows only on the next redraw. The lifecycle hooks only pass
 * through to super.
 */
package com.caldavio.citypackage.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseLifecycleObserver

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.min

class CountProgressView : View, BaseLifecycleObserver {
    /**
     * Ring bounds, which stay zero until onSizeChanged fills them.
     */
    private val mOuterRectF: RectF by lazy { RectF() }

    private val paintProgressBackground: Paint by lazy { Paint() }

    private val paintProgress: Paint by lazy { Paint() }

    private val paintCenterCircle: Paint by lazy { Paint() }

    val paintText by lazy{Paint()}

    var num = 10

    /**
     * Declared before the init block, so it is already in pixels when init copies it into both
     * ring paints.
     */
    private val mStrokeWidth = AutoSizeUtils.dp2px(context, 2f).toFloat()

    /**
     * Zero degrees points right, so -90 starts arcs at the top, and positive sweeps run clockwise.
     */
    private val START_ARC = -90f

    private val SWEEP_ARC = 360f

    /**
     * Fraction of the ring to fill, so 0.25 sweeps 90 degrees. Values out of range are clamped at
     * draw time.
     */
    var percent: Float = 1.0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        paintProgressBackground.isAntiAlias = true
        paintProgressBackground.strokeWidth = mStrokeWidth
        paintProgressBackground.style = Paint.Style.STROKE
        paintProgressBackground.strokeCap = Paint.Cap.ROUND
        paintProgressBackground.color = ContextCompat.getColor(context, R.color.gray_b5)


        paintProgress.isAntiAlias = true
        paintProgress.strokeWidth = mStrokeWidth
        paintProgress.style = Paint.Style.STROKE
        paintProgress.strokeCap = Paint.Cap.ROUND
        paintProgress.color = ContextCompat.getColor(context, R.color.green_00a04c)

        paintCenterCircle.isAntiAlias = true
        paintCenterCircle.color = ContextCompat.getColor(context, R.color.green_9e)

        paintText.isAntiAlias = true
        paintText.textAlign = Paint.Align.CENTER
        paintText.color = ContextCompat.getColor(context, R.color.black)
        paintText.textSize = AutoSizeUtils.sp2px(context, 15f).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Arc bounds centred on the origin, inset by half the stroke so it isn't clipped
        var r = min(w, h) / 2f - paintProgressBackground.strokeWidth * 0.5f
        // The rect is centred on the origin because drawArc moves the canvas origin to the centre
        // before drawing. Radius comes from the smaller side, e.g. 100x120 and a stroke of 4 give r=48.
        mOuterRectF.left = -r
        mOuterRectF.top = -r
        mOuterRectF.right = r
        mOuterRectF.bottom = r

    }

    private fun drawArc(canvas: Canvas?) {
        canvas?.let {
            canvas.translate(canvas.width / 2f, canvas.height / 2f)
            // Disc radius is half the smaller canvas side, e.g. 50 for 100x120, so the disc
            // reaches the ring's outer edge, since the ring sits inset by half a stroke.
            canvas.drawCircle(0f, 0f, min(
                canvas.width / 2, canvas.height / 2
            ).toFloat(),paintCenterCircle)
            canvas.drawArc(mOuterRectF, START_ARC, SWEEP_ARC, false, paintProgressBackground)
            // Clamping writes back through the setter, so e.g. 1.3 is stored as 1 (a full ring)
            // and -0.2 as 0.
            if (percent > 1f) {
                percent = 1f
            }
            if (percent <= 0f) {
                percent = 0f
            }
            // Drawn after the gray ring so the green part covers it.
            canvas.drawArc(mOuterRectF, START_ARC, percent * SWEEP_ARC, false, paintProgress)

            // Baseline offset that centres the text vertically on the origin
            val fontMetricsInt = paintText.fontMetricsInt
            // With top -40 and bottom 10 this gives 15, so the text box spans -25 to 25 around the
            // centre.
            val baseline = (fontMetricsInt.bottom - fontMetricsInt.top)/ 2 - fontMetricsInt.bottom

            canvas.drawText(num.toString(), 0f, baseline.toFloat(), paintText)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawArc(canvas)
    }

    /**
     * This hook and the ones below only call super.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {
        super.onAny(owner, event)
    }
}
