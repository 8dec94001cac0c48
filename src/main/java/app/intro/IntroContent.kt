/*
 * Adapts a composable lambda into a (Composer, Int) callback. Depending on which secondary
 * constructor set kind, the callback either places the content in a full-size Column or wraps it
 * in a MaterialTheme built from AppTheme's colors, shapes and typography. invoke checks kind each
 * time the callback runs.
 */
package app.intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import theme.ThemeKey as ThemeConfig

/**
 * Composable content blocks wrapped in this class:
 * kind 0 lays out [content] in a full-size column,
 * kind 1 wraps [content] in the app's colors, shapes and typography.
 */
class IntroContent private constructor(private val kind: Int, private val content: ComposableLambda) : (Composer, Int) -> Unit {

    constructor(content: ComposableLambda) : this(0, content)

    constructor(theme: ThemeConfig, content: ComposableLambda) : this(1, content)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer may skip, nothing is
                // emitted and skipToGroupEnd closes the group.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Content is emitted inside the column's node.
                    val body: @Composable () -> Unit = { Column(Modifier.fillMaxSize()) { content.invoke(currentComposer, 0) } }
                    // The body is wrapped with a fixed key and run at once with changed 0.
                    composableLambdaInstance(-1401453702, true, body).invoke(composer, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Colors and typography are read here, before the lambda is built, while
                    // shapes are read inside it.
                    val colorScheme = AppTheme.colors.colorScheme
                    val typography = AppTheme.typography.typography
                    val body: @Composable () -> Unit = {
                        MaterialTheme(colorScheme, AppTheme.shapes.shapes, typography) { content.invoke(currentComposer, 0) }
                    }
                    composableLambdaInstance(-1401453701, true, body).invoke(composer, 0)
                }
            }
        }
    }
}
