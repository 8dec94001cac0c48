/*
 * Holds reusable composable lambdas: three empty RowScope slots, and one that shows fixed greeting
 * text and does not use the padding it receives.
 */
package app.samba.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SambaScaffoldComposables {
    companion object {
        /**
         * Stored once in the companion, so every use shares the same lambda instance.
         */
        val scaffoldContent: @Composable RowScope.() -> Unit = {}

        /**
         * Empty content passed to SambaScaffold.
         */
        val sambaScaffoldContent: @Composable RowScope.() -> Unit = {}

        val helloWorldText: @Composable (PaddingValues) -> Unit = {
            Text("Hello world!")
        }

        val defaultScaffoldContent: @Composable RowScope.() -> Unit = {}
    }
}
