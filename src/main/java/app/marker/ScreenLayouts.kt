package app.marker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.core.Callback
import layouts.ScreenLayout

/**
 * A screen built from one layout whose content states go to the renderer.
 */
fun screenLayout(@LayoutRes layoutRes: Int, renderer: Callback): ScreenLayout =
    object : ScreenLayout {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
            inflater.inflate(layoutRes, container, false)

        override fun render(content: Any) = renderer.invoke(content)
    }
