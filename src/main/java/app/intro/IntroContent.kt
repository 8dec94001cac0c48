package app.intro

import app.theme.AppTheme
import app.theme.ThemeConfig

/**
 * Composable content blocks wrapped in this class:
 * kind 0 lays out [content] in a full-size column,
 * kind 1 wraps [content] in the app's colors, shapes and typography.
 */
class IntroContent private constructor(private val kind: Int, private val content: c2.b_2) : (t1.m_2, Int) -> Unit {

    /**
     * This constructor selects kind 0, the full-size column layout.
     */
    constructor(content: c2.b_2) : this(0, content)

    /**
     * This constructor selects kind 1. The theme argument is not stored; the colors, shapes and
     * typography come from AppTheme.
     */
    constructor(theme: ThemeConfig, content: c2.b_2) : this(1, content)

    override fun invoke(composer: t1.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2, no input changed. If the composer can
                // skip, the whole group is skipped.
                if ((changed and 3) == 2 && (composer as t1.p_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = e1.t_2.a(e1.k_2.c, f2.b_2.B, composer, 0)
                    val composerImpl = composer as t1.p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = f2.a_2.d(modifier, composer)
                    val factory = d3.i.b
                    composerImpl.U()
                    // While inserting, the node is created through the factory. Otherwise the
                    // existing node is reused.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    t1.q_2.N(measurePolicy, d3.i.e, composer)
                    t1.q_2.N(locals, d3.i.d, composer)
                    val setKeyHash = d3.i.f
                    // The key hash is written only on insert or when the stored value differs,
                    // which avoids a redundant update.
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        rs.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    // Content is emitted inside the node, before the node group is closed below.
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
            }
            else -> {
                // This applies the same skip rule as kind 0: the content is not recomposed when
                // nothing changed.
                if ((changed and 3) == 2 && (composer as t1.p_2).x()) {
                    composer.L()
                } else {
                    val colorScheme = AppTheme.colors.colorScheme
                    val typography = AppTheme.typography.typography
                    r1.a1_2.a(colorScheme, AppTheme.shapes.shapes, typography, content, composer, 0)
                }
            }
        }
    }
}
