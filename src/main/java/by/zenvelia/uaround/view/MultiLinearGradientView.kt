/*
 * Fills the whole view with a diagonal gradient between the app's two main colours that fades out
 * towards the bottom. onSizeChanged rebuilds the shader for each new size, and onDraw only paints
 * the canvas with it.
 */
package by.zenvelia.uaround.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import by.zenvelia.uaround.R

class MultiLinearGradientView(ctx: Context, attrs: AttributeSet) : View(ctx, attrs) {

    val paint: Paint = Paint()

    init {
        // Hardware rendering supports a ComposeShader of two shaders only from Android 9, so the
        // view draws on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val diag = LinearGradient(0F, 0F, width.toFloat(), height.toFloat(),
                ContextCompat.getColor(context, R.color.app_main_gradient_color_start),
                ContextCompat.getColor(context, R.color.app_main_gradient_color_end),
                Shader.TileMode.CLAMP)
        // A vertical mask runs from opaque white at the top to fully transparent at the bottom.
        // MULTIPLY combines the alphas, so the diagonal colours fade out downward.
        val inv = LinearGradient(0F, 0F, 0F, height.toFloat(), Color.WHITE, 0, Shader.TileMode.CLAMP)
        paint.shader = ComposeShader(diag, inv, PorterDuff.Mode.MULTIPLY)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawPaint(paint)
    }
}
