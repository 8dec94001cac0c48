/*
 * Free-standing helpers with no shared state, mostly in three groups. Readers of kotlin-reflect
 * ProtoBuf metadata and descriptors build JVM signatures and erasures. OkHttp helpers merge a
 * stored response's headers with a fresh one's and parse Cache-Control. Providers build Hilt
 * view-model factories for an activity or a fragment. The ProtoBuf readers all prefer an inline
 * type over a TypeTable id, buildJvmSignature feeds getFieldSignature, toJvmErasure and
 * toJvmErasureOfType call each other for type-parameter bounds, and combineHeaders relies on
 * isEndToEndHeader.
 */
package app.support

// HiltFragmentHelper's roles that copy library code (kotlin-reflect's ProtoBuf types, JVM signatures and
// erasure, OkHttp's cache-control and header combining, Hilt's activity and fragment view-model factories,
// Compose's font-loading strategy names and packing), set aside unchanged outside the build: the libraries'
// own classes serve.

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import compat.VersionUtils
import connection.ConnectionState
import connection.OnboardingDestination
import app.onboarding4.OnboardingViewModel
import dimens.ThemeDimensions
import effects.DismissHandler
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import navigation.NavigationEffect
import okhttp3.CacheControl
import okhttp3.Headers
import session.Session
import session.SessionParams
import theme.LocalThemeColors
import viewmodels.componentViewModel

/**
 * Reads the inline return type first and falls back to returnTypeId in the type table; a property
 * with neither throws IllegalStateException.
 */
fun getPropertyReturnType(property: ProtoBuf.Property, typeTable: TypeTable): ProtoBuf.Type {
    if (property.hasReturnType()) return property.returnType
    if (property.hasReturnTypeId()) return typeTable.get(property.returnTypeId)
    throw IllegalStateException("No returnType in ProtoBuf.Property")
}

/**
 * Removes the prefix and its dot only when the name lies under it at a segment boundary: a.b
 * stripped from a.b.c gives c, from a.b gives the root name, the root prefix changes nothing, and
 * a.b against a.bc or x.y returns the name unchanged.
 */
fun FqName.stripPrefix(prefix: FqName): FqName {
    var target = this
    // Not under the prefix: nothing to strip
    if (target != prefix && !prefix.isRoot()) {
        val prefixString = prefix.asString()
        // startsWith is checked first, so the name is known to be longer than the prefix before
        // the character at prefixString.length is read.
        if (!target.asString().startsWith(prefixString) ||
            target.asString()[prefixString.length] != '.'
        ) return target
    }

    return if (prefix.isRoot()) {
        target
    } else if (target == prefix) {
        FqName.ROOT
    } else {
        FqName(target.asString().substring(prefix.asString().length + 1))
    }
}

/**
 * Codes 0 to 2 get their names; any other code keeps its number in the text, so 5 gives
 * Invalid(value=5).
 */
fun toModeName(mode: Int): String =
    when (mode) {
        0 -> "Blocking"
        1 -> "Optional"
        2 -> "Async"
        else -> "Invalid(value=$mode)"
    }

@JvmField
var flagNone: Boolean? = null

/**
 * Same order as getPropertyReturnType: inline type, then typeId in the table, else
 * IllegalStateException.
 */
fun getValueParameterType(parameter: ProtoBuf.ValueParameter, typeTable: TypeTable): ProtoBuf.Type {
    if (parameter.hasType()) return parameter.type
    if (parameter.hasTypeId()) return typeTable.get(parameter.typeId)
    throw IllegalStateException("No type in ProtoBuf.ValueParameter")
}

// Packs the value into the upper 32 bits, leaving the lower half zero
fun intToHighLong(value: Int): Long = (0.toLong() and 0xFFFFFFFFL) or (value.toLong() shl 32)

/**
 * Merges the headers of a stored response with those of a fresh response. From the stored side,
 * Warning values starting with 1 are dropped, Content-Length, Content-Encoding and Content-Type
 * are always kept, hop-by-hop headers are kept, and any other header is kept only when the fresh
 * side lacks it. The fresh side then adds its end-to-end headers except those three. For stored
 * ETag x and Content-Type a against fresh ETag y and Content-Type b, the result holds Content-Type
 * a and ETag y.
 */
fun combineHeaders(
    cachedHeaders: Headers,
    networkHeaders: Headers
): Headers {
    val result = Headers.Builder()
    for (index in 0 until cachedHeaders.size) {
        val fieldName = cachedHeaders.name(index)
        val value = cachedHeaders.value(index)
        if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) continue
        if ("Content-Length".equals(fieldName, ignoreCase = true)
            || "Content-Encoding".equals(fieldName, ignoreCase = true)
            || "Content-Type".equals(fieldName, ignoreCase = true)
            || !isEndToEndHeader(fieldName) || networkHeaders[fieldName] == null
        ) {
            result.add(fieldName, value)
        }
    }
    for (index in 0 until networkHeaders.size) {
        val fieldName = networkHeaders.name(index)
        if (!"Content-Length".equals(fieldName, ignoreCase = true)
            && !"Content-Encoding".equals(fieldName, ignoreCase = true)
            && !"Content-Type".equals(fieldName, ignoreCase = true)
            && isEndToEndHeader(fieldName)
        ) {
            result.add(fieldName, networkHeaders.value(index))
        }
    }
    return result.build()
}

fun buildJvmSignature(descriptor: CallableDescriptor, flags: Int): String {
    // Bit 0 of flags adds the return type and bit 1 adds the name. Flags 3, which
    // getFieldSignature passes, give name, parameters and return type; flags 0 give only the
    // parenthesised parameters.
    val withReturnType = (flags and 1) != 0
    val withName = (flags and 2) != 0
    return buildString {
        if (withName) {
            append(if (descriptor is ConstructorDescriptor) "<init>" else descriptor.name.asString())
        }
        append("(")
        // An extension receiver is written as the first parameter, ahead of the value parameters,
        // each through oo.a_2.u with the same two further arguments.
        descriptor.extensionReceiverParameter?.let { receiver ->
            append(oo.a_2.u(receiver.type, sr.u_2.k, zs.c_2.c))
        }
        descriptor.valueParameters.forEach { parameter ->
            append(oo.a_2.u(parameter.type, sr.u_2.k, zs.c_2.c))
        }
        append(")")
        if (withReturnType) {
            // A constructor always returns V. Other callables get V when the yq.h_2.D check
            // passes, the qs.z0_2.e check fails and the descriptor is not an er.k0_2, and the
            // mapped return type otherwise. The return type is asserted non-null.
            if (descriptor is ConstructorDescriptor) {
                append("V")
            } else {
                val returnType = descriptor.returnType!!
                if (yq.h_2.D(returnType, yq.n_2.d) &&
                        !qs.z0_2.e(descriptor.returnType!!) &&
                        descriptor !is er.k0_2) {
                    append("V")
                } else {
                    append(oo.a_2.u(descriptor.returnType!!, sr.u_2.k, zs.c_2.c))
                }
            }
        }
    }
}

/**
 * Returns null for a local declaration, one not held directly by a class, a class with a special
 * name, or an original that is not an er.m0_2. Otherwise it hands the class and the full signature
 * to p_2.z.
 */
fun getFieldSignature(property: CallableMemberDescriptor): String? {
    if (DescriptorUtils.isLocal(property)) return null
    val klass = property.containingDeclaration as? ClassDescriptor ?: return null
    if (klass.name.isSpecial) return null
    val function = property.original as? er.m0_2 ?: return null
    return org.eclipse.paho.client.mqttv3.p_2.z(klass, buildJvmSignature(function, 3))
}

/**
 * Gets the ro.a_2 entry point for the activity through e0.d_2.w and builds ro.e_2 from the d and e
 * values of a(), with the caller's factory between them. provideFragmentViewModel does the same
 * with ro.b_2 and the fragment.
 */
fun provideActivityViewModel(
    activity: ComponentActivity,
    delegateFactory: ViewModelProvider.Factory
): ro.e_2 {
    val factoryFactory = e0.d_2.w(ro.a_2::class.java, activity).a()
    return ro.e_2(
        factoryFactory.d,
        delegateFactory,
        factoryFactory.e
    )
}

fun provideFragmentViewModel(
    fragment: Fragment,
    delegateFactory: ViewModelProvider.Factory
): ro.e_2 {
    val factoryFactory = e0.d_2.w(ro.b_2::class.java, fragment).a()
    return ro.e_2(
        factoryFactory.d,
        delegateFactory,
        factoryFactory.e
    )
}

/**
 * A class erases to itself. A type parameter erases to its first upper bound that is a class other
 * than an interface or annotation, else to its first bound, else to Any, with the bound erased
 * again through toJvmErasureOfType. For T : Comparable<T>, Number the result is Number, since
 * Comparable is an interface. Any other classifier throws.
 */
fun KClassifier.toJvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        val upperBounds = upperBounds
        // Prefer a bound that is a real class (neither interface nor annotation),
        // then the first bound, then Any
        (upperBounds
            .firstOrNull { bound ->
                val descriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE &&
                        descriptor.kind != ClassKind.ANNOTATION_CLASS
            }
                ?: upperBounds.firstOrNull())?.toJvmErasureOfType()
            ?: Any::class
    }
    else -> {
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
}

fun KType.toJvmErasureOfType(): KClass<*> {
    // A type without a classifier throws; otherwise erasure goes through toJvmErasure, which calls
    // back here for a type parameter's bound.
    val klass = this.classifier ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: ${this}")
    return klass.toJvmErasure()
}

fun invokeWithParam(komposable: ps.l_2, p: KProperty<*>): Any? =
    komposable.invoke()

/**
 * False for the eight hop-by-hop names, compared without case, so connection and TE are hop-by-hop
 * while a name such as ETag is end-to-end.
 */
fun isEndToEndHeader(header: String): Boolean = !"Connection".equals(header, ignoreCase = true)
        && !"Keep-Alive".equals(header, ignoreCase = true)
        && !"Proxy-Authenticate".equals(header, ignoreCase = true)
        && !"Proxy-Authorization".equals(header, ignoreCase = true)
        && !"TE".equals(header, ignoreCase = true)
        && !"Trailers".equals(header, ignoreCase = true)
        && !"Transfer-Encoding".equals(header, ignoreCase = true)
        && !"Upgrade".equals(header, ignoreCase = true)

/**
 * Returns the outer type, inline first and then by outerTypeId in the table, or null for a type
 * without one.
 */
fun getExpandedType(type: ProtoBuf.Type, typeTable: TypeTable): ProtoBuf.Type? {
    if (type.hasOuterType()) return type.outerType
    if (type.hasOuterTypeId()) return typeTable.get(type.outerTypeId)

    return null
}

fun parseCacheControl(headers: Headers): CacheControl {
    var directives: String? = null
    var headerPublicPrivate = true
    var headerNoCacheFromHeaders = false
    var headerNoStoreFromHeaders = false
    var headerMaxAgeSeconds = -1
    var headerSMaxAgeSeconds = -1
    var headerIsPrivate = false
    var headerIsPublic = false
    var headerIsMustRevalidate = false
    var headerMaxStaleSeconds = -1
    var headerMinFreshSeconds = -1
    var headerOnlyIfCached = false
    var headerNoTransform = false
    var headerImmutable = false

    for (index in 0 until headers.size) {
        val name = headers.name(index)
        val value = headers.value(index)
        // The raw header value is only kept when it comes from a single Cache-Control header
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (directives == null) {
                directives = value
            } else {
                headerPublicPrivate = false
            }
        } else if (name.equals("Pragma", ignoreCase = true)) {
            headerPublicPrivate = false
        } else {
            continue
        }

        var pos = 0
        while (pos < value.length) {
            val tokenStart = pos
            while (pos < value.length && value[pos] !in "=,;") pos++
            val directive = value.substring(tokenStart, pos).trim()
            val parameter: String?
            if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                // With no = after the name, the directive has no parameter and pos steps past the
                // separator or the end.
                ++pos
                parameter = null
            } else {
                ++pos
                while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) pos++
                if (pos < value.length && value[pos] == '"') {
                    val parameterStart = pos + 1
                    // A quoted parameter runs to the next quote. Without a closing quote it takes
                    // the rest of the value, and pos lands past the end, which stops the loop.
                    val parameterEnd = value.indexOf('"', parameterStart).let { if (it == -1) value.length else it }
                    parameter = value.substring(parameterStart, parameterEnd)
                    pos = parameterEnd + 1
                } else {
                    val parameterStart = pos
                    while (pos < value.length && value[pos] !in ",;") pos++
                    parameter = value.substring(parameterStart, pos).trim()
                }
            }
            when {
                "no-cache".equals(directive, ignoreCase = true) -> {
                    headerNoCacheFromHeaders = true
                }

                "no-store".equals(directive, ignoreCase = true) -> {
                    headerNoStoreFromHeaders = true
                }

                "max-age".equals(directive, ignoreCase = true) -> {
                    // The parameter text, possibly null, goes to pt.b_2.x with -1 as the first
                    // argument; max-stale passes Int.MAX_VALUE instead.
                    headerMaxAgeSeconds = pt.b_2.x(-1, parameter)
                }

                "s-maxage".equals(directive, ignoreCase = true) -> {
                    headerSMaxAgeSeconds = pt.b_2.x(-1, parameter)
                }

                "private".equals(directive, ignoreCase = true) -> {
                    headerIsPrivate = true
                }

                "public".equals(directive, ignoreCase = true) -> {
                    headerIsPublic = true
                }

                "must-revalidate".equals(directive, ignoreCase = true) -> {
                    headerIsMustRevalidate = true
                }

                "max-stale".equals(directive, ignoreCase = true) -> {
                    headerMaxStaleSeconds = pt.b_2.x(Int.MAX_VALUE, parameter)
                }

                "min-fresh".equals(directive, ignoreCase = true) -> {
                    headerMinFreshSeconds = pt.b_2.x(-1, parameter)
                }

                "only-if-cached".equals(directive, ignoreCase = true) -> {
                    headerOnlyIfCached = true
                }

                "no-transform".equals(directive, ignoreCase = true) -> {
                    headerNoTransform = true
                }

                "immutable".equals(directive, ignoreCase = true) -> {
                    headerImmutable = true
                }
            }
        }
    }
    if (!headerPublicPrivate) {
        directives = null
    }
    return CacheControl(
        headerNoCacheFromHeaders,
        headerNoStoreFromHeaders,
        headerMaxAgeSeconds,
        headerSMaxAgeSeconds,
        headerIsPrivate,
        headerIsPublic,
        headerIsMustRevalidate,
        headerMaxStaleSeconds,
        headerMinFreshSeconds,
        headerOnlyIfCached,
        headerNoTransform,
        headerImmutable,
        directives
    )
}

/**
 * True for every method except exactly GET and HEAD; the comparison is case-sensitive, so get
 * counts as non-safe.
 */
fun isNonSafeMethod(method: String) = !(method == "GET" || method == "HEAD")

/**
 * Returns the function's receiver type, inline first and then by receiverTypeId in the table, or
 * null when the function has no receiver.
 */
fun ProtoBuf.Function.getUnderlyingReturnType(typeTable: TypeTable): ProtoBuf.Type? = when {
    this.hasReceiverType() -> receiverType
    this.hasReceiverTypeId() -> typeTable.get(receiverTypeId)
    else -> null
}

/**
 * Same order as the property version; a function with neither form throws IllegalStateException.
 */
fun ProtoBuf.Function.getFunctionReturnType(typeTable: TypeTable): ProtoBuf.Type {
    if (this.hasReturnType()) return this.returnType
    if (this.hasReturnTypeId()) return typeTable.get(this.returnTypeId)
    throw IllegalStateException("No returnType in ProtoBuf.Function")
}
