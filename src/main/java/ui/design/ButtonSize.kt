package ui.design

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

/**
 * Holds a button's text style, minimum height resource and content padding values.
 */
internal data class ButtonSize(
    @get:JvmName(name = "getTextStyle")
    val textStyle: TextStyle,
    @get:JvmName(name = "getMinHeightRes")
    val minHeightRes: Int,
    @get:JvmName(name = "getContentPaddingValues")
    val contentPaddingValues: PaddingValues
)
