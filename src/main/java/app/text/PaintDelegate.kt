/*
 * Extends TextPaint to take color, brush, draw style, shadow and text decoration settings,
 * applying each only when it differs from the last value recorded in the fields. A PaintWrapper
 * created on first use carries out several of the changes. A plain color clears any brush shader,
 * while a sized brush builds a shader state that is reused until the brush or size changes. Null
 * style, shadow and decoration arguments keep the current settings.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import brush.Brush
import brush.ScheduleErrorState
import brush.ScheduleSizeState
import brush.ScheduleState
import colorspec.ColorScheduleSpecModel
import decoration.TextDecoration
import drawstyle.DrawStyle
import drawstyle.Fill
import drawstyle.Stroke
import geometry.Offset
import geometry.ShaderSize
import graphics.util.PaintWrapper
import shaders.ShaderBrush
import state.ShaderState
import state.StateFactory

class PaintDelegate(flags: Int) : TextPaint(flags) {
    @JvmField
    var colorArgb = 0
    @JvmField
    var shaderState: ShaderState? = null
    @JvmField
    var shaderSize: ShaderSize? = null
    @JvmField
    var brush: Brush? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var shadow: ScheduleErrorState? = null

    @JvmField
    var nativeHelper: PaintWrapper? = null

    /**
     * Created on first call and kept, so later calls share one wrapper around this paint.
     */
    fun getNativeHelper(): PaintWrapper {
        return nativeHelper ?: PaintWrapper(this).also {
            nativeHelper = it
        }
    }

    /**
     * Skips the helper when Brush.blendModeEquals reports the value equals colorArgb.
     */
    fun setColorArgb(color: Int) {
        if (!Brush.blendModeEquals(color, colorArgb)) {
            getNativeHelper().setBlendMode(color)
            colorArgb = color
        }
    }

    /**
     * A null brush clears all brush fields and the shader. A ScheduleState becomes a solid color
     * with alpha applied, and other brush types change nothing.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                this.shaderSize = null
                shader = null
            }

            is ScheduleState -> {
                setColorFromLong(
                    ColorScheduleSpecModel.withAlpha(brush.color, alpha)
                )
            }

            is ScheduleSizeState -> {
                val isNotInitialized = this.brush != brush
                val sizeUpdated = shaderSize?.let { ShaderSize.same(it.packedValue, size) } ?: false
                // the packed value marks an unspecified size
                if (!(!isNotInitialized && sizeUpdated) && size != 9205357640488583168L) {
                    this.brush = brush
                    this.shaderSize = ShaderSize(size)
                    shaderState = StateFactory.derive(
                        ShaderBrush(
                            brush,
                            1,
                            size
                        )
                    )
                }
                // Runs even when nothing was rebuilt, so an unchanged brush reuses the cached
                // shader.
                getNativeHelper().setShader2(shaderState?.value as Shader?)
                MapDisplayContinuation.applyAlpha(this, alpha)
            }
        }
    }

    /**
     * Also drops any brush shader so the solid color draws.
     */
    fun setColorFromLong(color: Long) {
        // 16 marks an unspecified color
        if (color != 16L) {
            setColor(Brush.toArgb(color))
            shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null) return
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            // Fill is matched by equality and Stroke by type; any other style is recorded but
            // changes no setting.
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                // 1 selects the stroke style
                getNativeHelper().setStyle2(1)
                getNativeHelper().setStrokeWidth2(drawStyle.width)
                (getNativeHelper().paint as Paint).strokeMiter = drawStyle.miter
                getNativeHelper().setStrokeJoin2(drawStyle.join)
                getNativeHelper().setStrokeCap2(drawStyle.cap)
                (getNativeHelper().paint as Paint).pathEffect = null
            }
        }
    }

    fun setShadow(shadow: ScheduleErrorState?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == ScheduleErrorState.NONE) {
                clearShadowLayer()
            } else {
                // A zero blur radius becomes Float.MIN_VALUE because Android's setShadowLayer
                // removes the shadow when the radius is 0.
                setShadowLayer(
                    shadow.blurRadius.let { if (it == 0f) Float.MIN_VALUE else it },
                    Offset.x(shadow.offset),
                    Offset.y(shadow.offset),
                    Brush.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val mask = textDecoration.mask
            // The 1 bit of the mask turns on underline and the 2 bit strike-through. For example,
            // mask 3 sets both, and mask 2 sets only strike-through.
            isUnderlineText = (mask or 1) == mask
            val strikeMask = textDecoration.mask
            isStrikeThruText = (strikeMask or 2) == strikeMask
        }
    }
}
