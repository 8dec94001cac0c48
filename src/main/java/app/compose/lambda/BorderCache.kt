/*
 * Holds four nullable, mutable drawing objects, all null until assigned, with value equality over
 * all four fields.
 */
package app.compose.lambda

class BorderCache {
    @JvmField var imageBitmap: m2.f_2? = null
    @JvmField var canvas: m2.q_2? = null
    @JvmField var canvasDrawScope: o2.b_2? = null
    @JvmField var borderPath: m2.j0? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false
        // Each != calls the field type's own equals, so cache equality is only as strict as those
        // types.
        if (imageBitmap != other.imageBitmap) return false
        if (canvas != other.canvas) return false
        if (canvasDrawScope != other.canvasDrawScope) return false
        if (borderPath != other.borderPath) return false
        return true
    }

    /**
     * This is the usual 31-multiplier combination, with 0 for a null field. Because the fields are
     * mutable, the hash changes after any assignment, so a cache used as a hash key must not be
     * modified.
     */
    override fun hashCode(): Int {
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (canvas?.hashCode() ?: 0)
        result = 31 * result + (canvasDrawScope?.hashCode() ?: 0)
        result = 31 * result + (borderPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=$imageBitmap, canvas=$canvas, canvasDrawScope=$canvasDrawScope, borderPath=$borderPath)"
    }
}
