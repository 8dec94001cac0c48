/*
 * Holds a fixed glow colour built from a constant Long and a zero padding, with value equality and
 * a readable toString.
 */
package app.compose.lambda

class OverscrollConfiguration {
    @JvmField val glowColor = m2.l0_2.d(4284900966L)
    @JvmField val drawPadding = e1.p0_2(0f, 0f, 0f, 0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses, unlike an is check.
        if (javaClass != other?.javaClass) return false

        other as OverscrollConfiguration

        if (!m2.t_2.c(glowColor, other.glowColor)) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing glowColor's own value keeps this consistent only while the colour comparison
        // above agrees with that value's equals.
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=${m2.t_2.i(glowColor)}, drawPadding=$drawPadding)"
    }
}
