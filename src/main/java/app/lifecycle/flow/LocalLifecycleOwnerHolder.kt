/*
 * Supplies the lifecycle-owner composition local, preferring the one exposed by Compose UI and
 * otherwise creating a static one whose default throws.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner


object LocalLifecycleOwnerHolder {
    val LocalLifecycleOwner = compositionLocalSafe(MissingLifecycleOwnerDefault)
}

@Suppress("NOTHING_TO_INLINE")
private inline fun compositionLocalSafe(alternative: Any): ProvidableCompositionLocal<LifecycleOwner> {
    // Any failure in the reflective lookup, such as a null class loader, a missing class or
    // method, or a wrong return type, yields null through runCatching or as?, which selects the
    // fallback.
    return runCatching {
        val clazz = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = clazz.getMethod("getLocalLifecycleOwner")
        // A getter carrying @Deprecated is treated as unavailable and falls back the same way.
        if (method.annotations.any { it is Deprecated }) null
        else method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
    }.getOrNull() ?: staticCompositionLocalOf(alternative as Function0<LifecycleOwner>)
}
