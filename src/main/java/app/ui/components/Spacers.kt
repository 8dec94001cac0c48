package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list item that is only 12dp of vertical space. */
val Spacer12dp: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(12.dp)) }
