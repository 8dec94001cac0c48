@file:JvmName("ComposeCalls")

package app.ui.content

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

// Compose calls whose JVM names the Java bodies of this package can't spell (inline-class parameters).

/** `Modifier.size(dp.dp)`. */
fun size(dp: Int): Modifier = Modifier.size(dp.dp)

/** `ColorFilter.tint` of the packed [color] (blend mode SrcIn). */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))
