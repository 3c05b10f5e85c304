package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import taltelin.breathing.prana.meditate.R

/**
 * Слой с радиальным градиентом заданного цвета:
 * в центре плотнее всего, к краю круга плавно становится прозрачным.
 * В onSizeChanged центрирует градиент на фактических размерах.
 */
class BlurLayerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(ctx, attrs, defStyle) {

    /**
     * Dithering reduces visible banding in the low-alpha tail of the gradient.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isDither = true }

    private var blurGradient: RadialGradient? = null;

    // Параметры
    private var color: Int = Color.WHITE
    private var softness: Float = 0.75f
    private var radiusRatio: Float = 0.48f

    // Центр градиента
    private var centerXRatio = 0.5f
    private var centerYRatio = 0.5f

    // “Зерно”: шейдер создаётся, но не рисуется
    private val noisePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var noiseShader: BitmapShader? = null
    private var noiseAlpha: Int = 0

    init {
        // Values are read from R.styleable.BlurLayerView and clamped to the same ranges
        // the setters use.
        val array = ctx.theme.obtainStyledAttributes(attrs, R.styleable.BlurLayerView, 0, 0)
        try {
            color = array.getColor(R.styleable.BlurLayerView_blurColor, Color.WHITE)
            softness = array.getFloat(R.styleable.BlurLayerView_blurSoftness, softness).coerceIn(0f, 1f)
            radiusRatio = array.getFloat(R.styleable.BlurLayerView_blurRadiusRatio, radiusRatio).coerceIn(0.05f, 1f)
            noiseAlpha = array.getInt(R.styleable.BlurLayerView_blurNoiseAlpha, 18).coerceIn(0, 255)
            centerXRatio = array.getFloat(R.styleable.BlurLayerView_blurCenterX, centerXRatio).coerceIn(0f, 1f)
            centerYRatio = array.getFloat(R.styleable.BlurLayerView_blurCenterY, centerYRatio).coerceIn(0f, 1f)
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            array.recycle()
        }
    }

    /** Количество стопов градиента */
    private val STOPS = 8
    private fun updateGradient() {
        // With a zero dimension no radius exists; onDraw then draws nothing until the next size
        // change.
        blurGradient = if (width == 0 || height == 0) null else {
            val cx = width * centerXRatio
            val cy = height * centerYRatio
            val r  = min(width, height) * radiusRatio

            // Альфа в центре градиента.
            val MAX_EDGE_ALPHA = 170

            // Доля в центре, где градиент почти плоский (0f — без неё).
            val flatRatio = 0f

            // “Мягкость” задаёт показатель степени кривой
            val expo = 1f / (softness + 0.5f)

            val colors = IntArray(STOPS)
            val stops  = FloatArray(STOPS)

            // Вспомогательная “сглаженная” функция (smoothstep)
            fun smoothstep(t: Float): Float {
                val tt = t.coerceIn(0f, 1f)
                return tt * tt * (3f - 2f * tt)   // 3t^2 - 2t^3
            }

            // Default softness 0.75 gives expo = 1 / 1.25 = 0.8; softness 0 gives 2, softness 1
            // about 0.67. Stop 0 gets alpha 170, stop 7 alpha 0.
            for (i in 0 until STOPS) {
                val t = i / (STOPS - 1f) // 0..1 по радиусной оси

                // базовая «центр→край» кривая с учётом softness
                val e = t.pow(expo)

                // плавный переход (с полочкой в центре)
                val m = smoothstep((e - flatRatio) / (1f - flatRatio))

                // к краю прозрачность падает быстрее
                val n  = 1.6f
                // mm runs from 1 at the centre to 0 at the rim; e.g. m = 0.5 gives 0.5^1.6 ≈ 0.33,
                // alpha ≈ 56.
                val mm = (1f - m).pow(n)

                colors[i] = Color.argb(
                    (MAX_EDGE_ALPHA * mm).toInt().coerceIn(0, 255),
                    Color.red(color), Color.green(color), Color.blue(color)
                )
                // Positions are non-decreasing from 0 at the first stop to 1 at the last, as
                // RadialGradient needs ascending positions.
                stops[i]  = m // позиции стопов — по сглаженной кривой

            }
            // onDraw uses the same centre and radius, so the CLAMP area beyond r is never painted.
            RadialGradient(cx, cy, r, colors, stops, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

    // === draw ===
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val g = blurGradient ?: return
        paint.shader = g
        canvas.drawCircle(
            width * centerXRatio,
            height * centerYRatio,
            min(width, height) * radiusRatio,
            paint
        )
    }

    // === layout / sizes ===
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // A quarter of the view size but at least 64x64, e.g. 1080x1920 gives 270x480.
            val noiseBmp = Bitmap.createBitmap(max(64, w / 4), max(64, h / 4), Bitmap.Config.ALPHA_8)
            // A fixed seed gives the same grain on every size change.
            val rnd = Random(42)
            for (y in 0 until noiseBmp.height) {
                for (x in 0 until noiseBmp.width) {
                    val a = 88 + rnd.nextInt(80) // 88..167
                    noiseBmp.setPixel(x, y, Color.argb(a, 0, 0, 0))
                }
            }
            noiseShader = BitmapShader(noiseBmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        updateGradient()
    }

    // === API ===
    fun setColor(@ColorInt c: Int) { color = c; updateGradient() }

    /** Сила зерна (0..255) */
    fun setNoiseAlpha(@IntRange(from = 0, to = 255) a: Int) {
        // Only invalidates, since the gradient does not depend on noiseAlpha.
        noiseAlpha = a.coerceIn(0, 255); invalidate()
    }

    /** Радиус в долях минимальной стороны (0.05..1) */
    fun setRadiusRatio(r: Float) { radiusRatio = r.coerceIn(0.05f, 1f); updateGradient() }

    /** “Мягкость” (0..1) */
    fun setSoftness(s: Float) { softness = s.coerceIn(0f, 1f); updateGradient() }
}
