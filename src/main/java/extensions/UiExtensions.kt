package extensions

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity

/** Screen helpers the drink details reach by these names. */
object UiExtensions {
    /** The barista quiz; [isComingFromIntro] false when it opens from a screen of the app. */
    fun baristaQuizIntent(context: Context, isComingFromIntro: Boolean): Intent =
        Intent(context, BaristaQuizActivity::class.java).putExtra("isComingFromIntro", isComingFromIntro)

    /** Dims everything in [container] but [kept] to [alpha] (ViewGroup.setAlphaExcept). */
    fun applyOverlayAlpha(container: ViewGroup, kept: View?, alpha: Float) = container.setAlphaExcept(kept, alpha)
}
