package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A screen body in the compiled form ([block] takes the composer and changed flags) as Compose content: Compose's
 * composable lambda under the group [key], [tracked] as Compose's own lambdas are.
 */
fun ComposableBlock(key: Int, block: (Composer, Int) -> Unit, tracked: Boolean): @Composable () -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { lambda.invoke(currentComposer, 0) }
}
