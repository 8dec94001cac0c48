package app.ui.util2

// The app's context helpers: the home screen's intents, the chosen locale's context (BaseActivity,
// DeepLinkActivity), an inflater and theme attributes. Context.openUrl stands in OpenUrl.kt beside this file.
// The UI kit's list and info screens stand aside in ContextUtilsScreenRoles.kt until their classes join; the
// copies of library code (CameraX's capture requests, Compose's operation stack and text ranges, kotlin's
// ranges and coerceIn) in ContextUtilsLibraryRoles.kt (both outside the build).

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import java.util.Locale

/**
 * NEW_TASK allows starting from a non-activity context; CLEAR_TOP reuses an existing HomeActivity.
 * tabIndex 1 selects the second tab.
 */
fun Context.createHomeIntent() = Intent(this, HomeActivity::class.java).apply { addFlags(
    Intent.FLAG_ACTIVITY_CLEAR_TOP);addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    putExtra("tabIndex", 1)
}

fun Context.createMainIntent() = Intent(
    this,
    HomeActivity::class.java
).apply { addFlags(
    Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Same as createHomeIntent, but opens tab 0.
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); putExtra("tabIndex", 0)
}

/**
 * Resolves a theme attribute from this context's theme and returns the resolved data.
 *
 * @param attr `R.attr.<attribute>` reference.
 */
fun Context.resolveThemeAttribute(@AttrRes attr: Int): Int {
    val typedValue: TypedValue = TypedValue()
    getTheme().resolveAttribute(attr, typedValue, true);
    // If the attribute cannot be resolved, typedValue is untouched and 0 is returned; true follows
    // references to the final value.
    return typedValue.data
}

fun Context.inflaterFrom(): LayoutInflater
= LayoutInflater.from(this)

fun Context.withLocale(locale: Locale?): Context {
    if (locale == null) return this
    // Changes the process-wide default locale as well, not only this context.
    Locale.setDefault(locale)
    val config = Configuration(resources.configuration)
    // 将新语言设置到第一位，同时保留所有原本的语言作为后备
    val defaultLocales = LocaleList.getDefault()
    // A linked set keeps the chosen locale first and drops its duplicate if it is already among
    // the defaults.
    val customizedLocales = linkedSetOf<Locale>().apply {
        add(locale)
        addAll(List(defaultLocales.size()) { defaultLocales.get(it) })
    }
    config.setLocales(
        customizedLocales.toTypedArray().let { LocaleList(*it) }
    )
    resources.updateConfiguration(config, resources.displayMetrics)
    return createConfigurationContext(config)
}

const val NO_FLAGS = 0

const val DEFAULT_STATE = 0

const val NO_CHANGES = 0

const val NO_OFFSET = 0

const val DEFAULT_MODE = 0
