/*
 * Provides static helpers on the companion of the abstract RenrovexContent, which apart from its
 * companion declares only the abstract lookup. The helpers cover bit tests and packing on Longs
 * holding two 32-bit halves, the Image and VideoStepContent composables, lifecycle-aware state
 * collection, serializer lookup from reflective Java types, a walk over semantics nodes, a
 * migration runner, EXIF-rotated bitmap decoding, and Bundle, annotation and descriptor helpers.
 * VideoStepContent calls Image, and collectStateWithLifecycle delegates to
 * collectAsStateWithLifecycle. serializerByJavaType recurses and falls back to serializerForClass.
 * Both composables follow one pattern: compute dirty flags, then either skip or emit nodes, then
 * attach a restart lambda.
 */
package app.renrovex.util

// Out of the build: RenrovexContent's members other than the steps screen's two bodies (RenrovexPhaseContent,
// RenrovexPhaseTopBar, built in RenrovexContent.kt). The shrinker merged library code here (kotlinx.serialization,
// kotlin-reflect, Compose foundation's Image, datastore, EXIF), set aside unchanged.

import app.compose.lambda.x0_2
import app.compose.lambda.y0_2
import app.compose.lambda.z0_2

import actions.PhaseActions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.datastore.preferences.protobuf.p1_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.u_2
import androidx.versionedparcelable.ParcelImpl

import aq.z_2

import app.util.functions.b1_2
import app.util.functions.o0_2

import br.h0_2

import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R

import descaling.RenrovexRestartBlock
import descaling.RenrovexStepListContent

import e1.p0_2

import app.ui.input.r0_2

import app.renrovex.util.d_2

import f2.o_2

import i8.h_2

import j3.k_2

import j6.x_2

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import k3.q_2

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

import kt.q1_2
import kt.s0_2

import m3.j0

import r1.r2_2

import steps.DescaleStep

import t1.h2_2
import t1.p_2
import t1.t0_2

import toolbar.NavigationIcon

import tq.i0_2

import video.VideoComposables
import video.VideoStep
import video.VideoStepRestarter

abstract class RenrovexContent {

    abstract fun lookup(name: String, values: List<*>): List<*>

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0

        @JvmField
        var sharedDescriptor: h0_2? = null

        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_COUNT = 0

        /** True when both packed float halves hold the unspecified NaN marker. */
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            // The mask clears the sign bit of each half, so the marker matches whichever sign each
            // half has. isSpecified below is the exact negation, with the same mask and constant.
            return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Interpolates linearly without clamping. For example, lerp(0, 10, 0.25) = 0.25*10 +
            // 0.75*0 = 2.5, and a fraction outside 0..1 extrapolates.
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        fun rawClass(type: Type): Class<*> {
            // Reduces a reflective type to a Class by recursion. List<String> gives List, ?
            // extends Number gives Number, and List<String>[] gives List rather than an array
            // class. A type variable reaches the else branch and throws.
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> rawClass(type.rawType)
                is WildcardType -> rawClass(type.upperBounds.first())
                is GenericArrayType -> rawClass(type.genericComponentType)
                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
                )
            }
        }

        @JvmStatic
        fun serializerForClass(module: kg.a_2, jClass: Class<*>, typeArguments: List<ft.a_2<Any?>>): ft.a_2<*>? {
            // Tries kt.a1_2.d with the type arguments first. Only when that yields null is the
            // class looked up in the kt.h1_2.a map. An interface with no map entry still gets
            // ft.d_2, while any other unmatched class returns null.
            val constructed = kt.a1_2.d(jClass, *typeArguments.toTypedArray())
            if (constructed != null) {
                return constructed
            }
            val kClass = jClass.kotlin
            var serializer = (kt.h1_2.a as Map<*, *>)[kClass] as ft.a_2<*>?
            if (serializer == null) {
                serializer = if (jClass.isInterface) {
                    ft.d_2(jClass.kotlin)
                } else {
                    null
                }
            }
            return serializer
        }

        @JvmStatic
        fun resolveStyle(style: h_2?, styleIds: Array<String>?, globalStyles: Map<String, h_2>): h_2? {
            // Without a style, there are four outcomes. Null ids give null. One id returns that
            // global entry itself, or null if it is absent. Several ids are fed in order to a() on
            // a fresh h_2. An empty id array falls through and returns null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val chained = h_2()
                    for (styleId in styleIds) {
                        chained.a(globalStyles[styleId])
                    }
                    return chained
                }
            } else {
                // With a style, each id's global entry is passed to style.a in id order, and an
                // absent entry is passed as null. The same style object is returned, and with no
                // ids it comes back untouched.
                if (styleIds != null && styleIds.size == 1) {
                    style.a(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (styleId in styleIds) {
                        style.a(globalStyles[styleId])
                    }
                }
            }
            return style
        }

        /** Rounds both packed float coordinates and packs them as ints. */
        @JvmStatic
        fun roundToIntOffset(packed: Long): Long {
            // The result has the same layout as packInts: the rounded d value goes to the high 32
            // bits and the rounded e value to the low 32 bits. The low value is masked so that a
            // negative number cannot spill into the high half.
            val x = Math.round(l2.c_2.d(packed))
            return (Math.round(l2.c_2.e(packed)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun serializerByJavaType(module: kg.a_2, type: Type, failOnMissingTypeArgSerializer: Boolean): ft.a_2<*>? {
            // When failOnMissingTypeArgSerializer is false, each nested lookup recurses, and a
            // single null, even inside the map lambda, returns null from the whole call. When it
            // is true, nested serializers come from e0.d_2.E instead.
            return when (type) {
                is GenericArrayType -> {
                    var componentType = type.genericComponentType
                    // A wildcard component such as ? extends Foo is replaced by its first upper
                    // bound before the lookup.
                    if (componentType is WildcardType) {
                        componentType = componentType.upperBounds.first()
                    }
                    val elementSerializer = if (failOnMissingTypeArgSerializer) {
                        e0.d_2.E(module, componentType)
                    } else {
                        serializerByJavaType(module, componentType, false) ?: return null
                    }
                    val elementClass = when (componentType) {
                        is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                        is KClass<*> -> componentType
                        else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
                    }
                    a.b_2.a(elementClass as KClass<Any>, elementSerializer)
                }

                is Class<*> -> {
                    // Only arrays of reference types get an array serializer built from the
                    // element's serializer. Primitive arrays and plain classes go to
                    // serializerForClass with z_2.c as the type arguments.
                    if (type.isArray && !type.componentType.isPrimitive) {
                        val componentType = type.componentType
                        val elementSerializer = if (failOnMissingTypeArgSerializer) {
                            e0.d_2.E(module, componentType)
                        } else {
                            serializerByJavaType(module, componentType, false) ?: return null
                        }
                        a.b_2.a(componentType.kotlin as KClass<Any>, elementSerializer)
                    } else {
                        serializerForClass(module, type, z_2.c)
                    }
                }

                is ParameterizedType -> {
                    val rawClass = type.rawType as Class<*>
                    val typeArguments = type.actualTypeArguments
                    val argumentSerializers = if (failOnMissingTypeArgSerializer) {
                        typeArguments.map { e0.d_2.E(module, it) }
                    } else {
                        typeArguments.map { serializerByJavaType(module, it, false) ?: return null }
                    }
                    when {
                        // Set is tested before the general Collection case, so a Set never reaches
                        // a.b_2.g. For example, Map<String, List<Int>> resolves both argument
                        // serializers first and then builds a.b_2.j from them.
                        Set::class.java.isAssignableFrom(rawClass) -> a.b_2.l(argumentSerializers[0])
                        List::class.java.isAssignableFrom(rawClass) || Collection::class.java.isAssignableFrom(rawClass) ->
                            a.b_2.g(argumentSerializers[0])
                        Map::class.java.isAssignableFrom(rawClass) ->
                            a.b_2.j(argumentSerializers[0], argumentSerializers[1])
                        // Map.Entry and Pair both use s0_2 and differ only in its last argument, 0
                        // or 1.
                        Map.Entry::class.java.isAssignableFrom(rawClass) ->
                            s0_2(argumentSerializers[0], argumentSerializers[1], 0)
                        Pair::class.java.isAssignableFrom(rawClass) ->
                            s0_2(argumentSerializers[0], argumentSerializers[1], 1)
                        Triple::class.java.isAssignableFrom(rawClass) ->
                            q1_2(argumentSerializers[0], argumentSerializers[1], argumentSerializers[2])
                        else -> serializerForClass(module, rawClass, argumentSerializers.map { it as ft.a_2<Any?> })
                    }
                }

                is WildcardType -> serializerByJavaType(module, type.upperBounds.first(), true)

                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type::class}"
                )
            }
        }

        /** Walks the semantics tree and reports every visible node that can be scrolled. */
        @JvmStatic
        fun visitScrollableNodes(node: k3.n_2, depth: Int, visitor: k_2) {
            // Walks the tree iteratively with an explicit stack that starts with capacity 16. When
            // a node is neither skipped nor reported, its children join the same stack and are
            // walked at the same depth. depth therefore grows only below reported nodes.
            val stack = v1.d_2(arrayOfNulls<k3.n_2>(16))
            var children = node.g(false, false, false)
            outer@ while (true) {
                stack.c(stack.e, children)
                while (stack.l()) {
                    val child = stack.n(stack.e - 1) as k3.n_2
                    // A node for which r0_2.y returns false, or whose properties hold q_2.i, is
                    // passed over together with its whole subtree.
                    if (r0_2.y(child)) {
                        val config = child.d
                        val properties = config.c
                        if (properties.containsKey(q_2.i)) {
                            continue
                        }
                        val coordinator = child.c()
                        // A node that passes the checks must have a coordinator. Otherwise i0_2.w0
                        // is called with the message and a NullPointerException is thrown.
                        if (coordinator == null) {
                            i0_2.w0("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = b1_2.e(coordinator)
                        val left = Math.round(bounds.a)
                        val top = Math.round(bounds.b)
                        val right = Math.round(bounds.c)
                        val bottom = Math.round(bounds.d)
                        val rect = d4.i(left, top, right, bottom)
                        // Bounds are rounded before this test. A node spanning 10.2 to 10.4 rounds
                        // to 10 on both sides, fails left < right, and is passed over together
                        // with its subtree.
                        if (left < right && top < bottom) {
                            val scrollBy = config.c[k3.i.e] as Function2<*, *, *>?
                            val scrollRange = properties[q_2.p] as k3.h_2?
                            if (scrollBy != null && scrollRange != null &&
                                ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // A node is reported only when the config has an entry for k3.i.e
                                // and the properties hold q_2.p whose b function returns more than
                                // 0. The reported node's subtree is then walked by a recursive
                                // call at depth + 1 instead of through the stack.
                                val childDepth = depth + 1
                                visitor.invoke(j3.m_2(child, childDepth, rect, coordinator))
                                visitScrollableNodes(child, childDepth, visitor)
                                continue
                            }
                            // For a node that is not reported, its children are taken and the
                            // outer loop resumes, which adds them to the stack before taking
                            // continues.
                            children = child.g(false, false, false)
                            continue@outer
                        }
                    }
                }
                // Reached once stack.l() returns false, after the whole subtree of the starting
                // node has been handled.
                return
            }
        }

        @JvmStatic
        fun Image(
            painter: q2.b_2,
            contentDescription: String?,
            modifier: o_2?,
            alignment: f2.c_2?,
            contentScale: o0_2?,
            alpha: Float,
            colorFilter: m2.l_2?,
            composer: t1.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            // For each parameter, the caller's bits in changed are kept when they are set. When
            // they are zero, the argument is passed to h or f and one of two values is written
            // into dirty depending on the result. A defaulted parameter has its whole bit group
            // set instead.
            composerImpl.S(1142754848)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.h(painter)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
            }
            // The defaults bits 4, 8, 0x10, 0x20 and 0x40 select the default for modifier,
            // alignment, contentScale, alpha and colorFilter. VideoStepContent passes 104, which
            // is 8 + 0x20 + 0x40. Its null alignment, 0 alpha and null filter therefore become
            // f2.b_2.g, 1.0f and null below.
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var currentFilter = colorFilter
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(colorFilter)) 1048576 else 524288)
            }
            // When dirty masked by 0x92493 equals 599186 and x() returns true, only L() runs and
            // nothing below is emitted. The restart lambda is still attached at the end.
            if ((dirty and 0x92493) == 599186 && composerImpl.x()) {
                composerImpl.L()
            } else {
                // Defaults are resolved only on this path. On the skip path the current variables
                // keep the arguments as they were passed, and those go into the restart lambda.
                var semanticsModifier: o_2 = f2.l_2.a
                if (modifierDefault != 0) {
                    currentModifier = semanticsModifier
                }
                if (alignmentDefault != 0) {
                    currentAlignment = f2.b_2.g
                }
                if (scaleDefault != 0) {
                    currentScale = b3.i.a
                }
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                if (filterDefault != 0) {
                    currentFilter = null
                }
                if (contentDescription != null) {
                    composerImpl.Q(1040258775)
                    // The semantics lambda z0_2 is rebuilt and stored only when the description's
                    // dirty bits equal 32 or when G() returns the t1.l_2.a sentinel; otherwise the
                    // stored lambda is reused. A null description adds no semantics, but both
                    // paths still call Q and then p(false).
                    val descriptionChanged = (dirty and 0x70) == 32
                    var semantics = composerImpl.G()
                    if (descriptionChanged || semantics === t1.l_2.a) {
                        semantics = z0_2(contentDescription, 0)
                        composerImpl.a0(semantics)
                    }
                    semanticsModifier = k3.k_2.a(semanticsModifier, false, semantics as Function1<*, *>)
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1040398089)
                    composerImpl.p(false)
                }
                // The caller's modifier comes first and is combined with the semantics modifier
                // through j. The result is wrapped by c0.d_2.A and passed, together with painter,
                // alignment, scale, alpha and filter, to the draw modifier.
                val drawModifier = androidx.compose.ui.draw.a_2.d(
                    c0.d_2.A(currentModifier!!.j(semanticsModifier)),
                    painter, currentAlignment, currentScale, currentAlpha, currentFilter, 2
                )
                val measurePolicy = x0_2.a
                val compositeHash = composerImpl.P
                val materialized = f2.a_2.d(drawModifier, composerImpl)
                val locals = composerImpl.m()
                val constructor = d3.i.b
                // l(constructor) runs when O is true and d0() runs otherwise. N then sets the
                // measure policy, the locals and the materialized modifier. The composite hash is
                // written only when O is true or the stored value differs.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                t1.q_2.N(measurePolicy, d3.i.e, composerImpl)
                t1.q_2.N(locals, d3.i.d, composerImpl)
                t1.q_2.N(materialized, d3.i.c, composerImpl)
                val setCompositeHash = d3.i.f
                if (composerImpl.O || composerImpl.G() != compositeHash) {
                    rs.a_2.v(compositeHash, composerImpl, compositeHash, setCompositeHash)
                }
                composerImpl.p(true)
            }
            // Attaches y0_2, when r() returns a non-null value, with the resolved values and the
            // caller's original changed and defaults, so a later call through it repeats the same
            // flag handling.
            composerImpl.r()?.d = y0_2(
                painter, contentDescription, currentModifier, currentAlignment, currentScale,
                currentAlpha, currentFilter, changed, defaults
            )
        }

        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            // For example, packInts(3, -1) gives 0x00000003FFFFFFFF. The mask keeps the sign
            // extension of a negative second value out of the high half.
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Raw bits keep NaN payloads unchanged. packFloats(1f, 2f) gives 0x3F80000040000000,
            // with the first float in the high half and the second in the low half.
            val firstBits = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
        }

        @JvmStatic
        fun createParagraph(
            text: String,
            style: j0,
            constraints: Long,
            density: d4.b_2,
            fontFamilyResolver: r3.o_2,
            spanStyles: z_2?,
            maxLines: Int,
            defaults: Int
        ): m3.b_2 {
            val empty = z_2.c
            // Bit 0x20 of defaults swaps spanStyles for the empty z_2.c, and z_2.c is always
            // passed as the fourth argument. maxLines and constraints go to m3.b_2 unchanged.
            val resolvedSpanStyles = if ((defaults and 0x20) != 0) empty else spanStyles
            return m3.b_2(
                u3.c_2(text, style, resolvedSpanStyles, empty, fontFamilyResolver, density),
                maxLines, false, constraints
            )
        }

        @JvmStatic
        fun VideoStepContent(
            changed: Int,
            defaults: Int,
            step: VideoStep,
            modifier: o_2?,
            onPlayVideo: () -> Unit,
            composer: t1.m_2
        ) {
            val composerImpl = composer as p_2
            composerImpl.S(-1092200845)
            var dirty: Int
            // Unlike Image, this method checks step with f and onPlayVideo with h. Only bit 4 of
            // defaults is read, and it is for the modifier.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(step)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onPlayVideo)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            // All content is skipped when dirty masked by 0x93 equals 146 and x() returns true.
            // The restart lambda is still attached.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.L()
            } else {
                val companion = f2.l_2.a
                if (modifierDefault != 0) {
                    currentModifier = companion
                }
                // The outer column's modifier is the caller's modifier passed through f0.g_2.A
                // with f0.g_2.u of the composer. The box and then the text column are emitted
                // inside this column, in that order.
                val columnModifier = f0.g_2.A(currentModifier, f0.g_2.u(composerImpl))
                val verticalArrangement = e1.k_2.c
                val horizontalAlignment = f2.b_2.B
                val columnPolicy = e1.t_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = f2.a_2.d(columnModifier, composerImpl)
                val constructor = d3.i.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = d3.i.e
                t1.q_2.N(columnPolicy, setMeasurePolicy, composerImpl)
                val setLocals = d3.i.d
                t1.q_2.N(columnLocals, setLocals, composerImpl)
                val setCompositeHash = d3.i.f
                if (composerImpl.O || composerImpl.G() != columnHash) {
                    rs.a_2.v(columnHash, composerImpl, columnHash, setCompositeHash)
                }
                val setModifier = d3.i.c
                t1.q_2.N(columnMaterialized, setModifier, composerImpl)

                // Video preview with the play button on top
                val boxPolicy = e1.p_2.e(f2.b_2.c, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = f2.a_2.d(companion, composerImpl)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                t1.q_2.N(boxPolicy, setMeasurePolicy, composerImpl)
                t1.q_2.N(boxLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.G() != boxHash) {
                    rs.a_2.v(boxHash, composerImpl, boxHash, setCompositeHash)
                }
                t1.q_2.N(boxMaterialized, setModifier, composerImpl)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // Both this image modifier and the play button below receive onPlayVideo. The
                // image's content description is the string for step.titleRes.
                val imageModifier = androidx.compose.foundation.a_2.e(7, companion, null, onPlayVideo, false)
                // The changed value 24576 (0x6000) presets the contentScale bits, so Image does
                // not compare b3.i.b. The defaults value 104 selects the defaults for alignment,
                // alpha and colorFilter.
                Image(
                    a.a_2.G(step.imageRes, composerImpl, 0), c0.d_2.O(composerImpl, step.titleRes),
                    imageModifier, null, b3.i.b, 0.0f, null, composerImpl, 24576, 104
                )
                // The button's flags move onPlayVideo's bits from this call's second slot into the
                // first slot. A dirty value of 32 gives (32 shr 3) and 0xe = 4, and a dirty value
                // of 16 gives 2.
                r2_2.f(
                    onPlayVideo,
                    boxScope.a(
                        androidx.compose.foundation.layout.c_2.f(companion, a.b_2.A(composerImpl, R.dimen.play_button_size)),
                        f2.b_2.g
                    ),
                    false, null, null, VideoComposables.playButtonIcon, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000, 28
                )
                // Closes the box. The two p(true) calls at the end close the text column and then
                // the outer column.
                composerImpl.p(true)

                // Title and description below the preview
                val textColumnModifier = androidx.compose.foundation.layout.b_2.g(
                    companion, a.b_2.A(composerImpl, R.dimen.spacing_3x), 0.0f, 2
                )
                val textColumnPolicy = e1.t_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val textColumnHash = composerImpl.P
                val textColumnLocals = composerImpl.m()
                val textColumnMaterialized = f2.a_2.d(textColumnModifier, composerImpl)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                t1.q_2.N(textColumnPolicy, setMeasurePolicy, composerImpl)
                t1.q_2.N(textColumnLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.G() != textColumnHash) {
                    rs.a_2.v(textColumnHash, composerImpl, textColumnHash, setCompositeHash)
                }
                t1.q_2.N(textColumnMaterialized, setModifier, composerImpl)
                // A spacing_3x spacer above and a spacing_9x spacer below surround the title and
                // description text from a.b_2.e.
                e1.d_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, a.b_2.A(composerImpl, R.dimen.spacing_3x)),
                    composerImpl
                )
                val descriptionRes = step.descriptionRes
                a.b_2.e(step.titleRes, descriptionRes, null, composerImpl, 0, 4)
                e1.d_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, a.b_2.A(composerImpl, R.dimen.spacing_9x)),
                    composerImpl
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            // The restarter, kind 1, receives the original changed and defaults values, not dirty.
            composerImpl.r()?.d = VideoStepRestarter(step, onPlayVideo, currentModifier, changed, defaults, 1)
        }

        /** Runs the migrations, then every collected clean-up, keeping the first failure. */
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, initializer: o5.z_2) {
            // Clean-ups are collected while a() runs with o5.g_2. If a() throws, none of the
            // listed clean-ups run and that exception propagates.
            val cleanUps = ArrayList<suspend () -> Any?>()
            initializer.a(o5.g_2(migrations, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                // Every clean-up runs even after one fails. The first failure is thrown at the end
                // with later ones attached through addSuppressed, so two failing clean-ups give
                // one exception carrying one suppressed exception.
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = e
                    } else {
                        cleanUpFailure.addSuppressed(e)
                    }
                }
            }
            if (cleanUpFailure != null) {
                throw cleanUpFailure
            }
        }

        /** Suspends until the lifecycle reaches at least STARTED. */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: androidx.lifecycle.v_2) {
            // Fast path: when the lifecycle is already STARTED or later, the method returns
            // without adding an observer.
            if (lifecycle.b().isAtLeast(u_2.STARTED)) {
                return
            }
            var observer: androidx.lifecycle.b0_2? = null
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val startObserver = ca.b_2(continuation)
                    // observer is set inside the block so that finally knows one was passed to
                    // lifecycle.a. The observer is then passed to lifecycle.c on resume,
                    // cancellation and failure alike.
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                val added = observer
                if (added != null) {
                    lifecycle.c(added)
                }
            }
        }

        @JvmStatic
        fun childContext(
            context: androidx.lifecycle.i1_2,
            containingDeclaration: br.h_2,
            typeParameterOwner: hr.o_2?,
            defaults: Int
        ): androidx.lifecycle.i1_2 {
            var owner = typeParameterOwner
            // Bit 2 of defaults discards typeParameterOwner. Without an owner, the context's own d
            // resolver is reused; with one, a0.a_2 builds the resolver.
            if ((defaults and 2) != 0) {
                owner = null
            }
            // LazyThreadSafetyMode.NONE computes the qualifiers on first access without any
            // synchronization.
            val defaultTypeQualifiers = lazy(LazyThreadSafetyMode.NONE, ar.f_2(11, context, containingDeclaration))
            val components = context.c as nr.a_2
            val typeParameterResolver =
                if (owner != null) a0.a_2(context, containingDeclaration, owner, 0) else context.d as nr.e_2
            return androidx.lifecycle.i1_2(components, typeParameterResolver, defaultTypeQualifiers)
        }

        @JvmStatic
        fun collectAsStateWithLifecycle(
            flow: Flow<*>,
            initialValue: Any?,
            lifecycle: androidx.lifecycle.v_2,
            minActiveState: u_2,
            context: dq.j_2,
            composer: t1.m_2,
            changed: Int
        ): t1.y0_2 {
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
            val composerImpl = composer as p_2
            val lifecycleChanged = composerImpl.h(lifecycle)
            // The producer is rebuilt when the minActiveState bits in changed force it, or leave
            // it open and f reports a difference, or h reports a difference for lifecycle, context
            // or flow. Using `or` instead of `||` makes every h call run on every pass.
            val invalid = ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(minActiveState)) ||
                (changed and 0xc00) == 2048) or lifecycleChanged or composerImpl.h(context) or composerImpl.h(flow)
            var producer = composerImpl.G()
            val empty = t1.l_2.a
            if (invalid || producer === empty) {
                val created = b6.d_2(lifecycle, minActiveState, context, flow, null)
                composerImpl.a0(created)
                producer = created
            }
            val produceBlock = producer as Function2<*, *, *>
            var stateHolder = composerImpl.G()
            // The state holder is created once with initialValue and then kept. Only the producer,
            // the effect block and the effect are rebuilt, so the returned state object stays the
            // same when flow changes.
            if (stateHolder === empty) {
                stateHolder = t1.q_2.G(initialValue, t0_2.i)
                composerImpl.a0(stateHolder)
            }
            val state = stateHolder as t1.y0_2
            val effectKeys = keys.copyOf(4)
            val blockChanged = composerImpl.h(produceBlock)
            var effectBlock = composerImpl.G()
            if (blockChanged || effectBlock === empty) {
                effectBlock = h2_2(produceBlock, state, null)
                composerImpl.a0(effectBlock)
            }
            val launchBlock = effectBlock as Function2<*, *, *>
            val parentContext = composerImpl.b.h()
            val keysCopy = effectKeys.copyOf(effectKeys.size)
            var keysChanged = false
            // Each of the four keys is passed to f even after an earlier key has changed, because
            // `or` does not short-circuit. When any key changed, a new t1.r0_2 with the launch
            // block is stored.
            for (key in keysCopy) {
                keysChanged = keysChanged or composerImpl.f(key)
            }
            val effect = composerImpl.G()
            if (keysChanged || effect === empty) {
                composerImpl.a0(t1.r0_2(parentContext, launchBlock))
            }
            return state
        }

        @JvmStatic
        fun collectStateWithLifecycle(flow: MutableStateFlow<*>, composer: t1.m_2): t1.y0_2 {
            // Reads the owner from the composition local b6.f_2.a, uses STARTED and dq.k_2.c, and
            // seeds the state with flow.value as read at this call. Passing changed 0 leaves every
            // comparison to the composer.
            val localLifecycleOwner = b6.f_2.a
            val owner = (composer as p_2).k(localLifecycleOwner) as c0_2
            val minActiveState = u_2.STARTED
            val context = dq.k_2.c
            return collectAsStateWithLifecycle(flow, flow.value, owner.lifecycle, minActiveState, context, composer, 0)
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed as an exclusive end: (5, 5) passes and (6, 5)
            // throws. Negative values are not checked here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun withAdditionalAnnotations(
            context: androidx.lifecycle.i1_2,
            additionalAnnotations: cr.j_2
        ): androidx.lifecycle.i1_2 {
            var result = context
            // An empty annotation set returns the same context instance. Otherwise a new context
            // keeps the components and resolver and gets lazily computed qualifiers.
            if (!additionalAnnotations.isEmpty()) {
                val defaultTypeQualifiers = lazy(LazyThreadSafetyMode.NONE, ar.f_2(12, context, additionalAnnotations))
                val components = context.c as nr.a_2
                val typeParameterResolver = context.d as nr.e_2
                result = androidx.lifecycle.i1_2(components, typeParameterResolver, defaultTypeQualifiers)
            }
            return result
        }

        /** Decodes the image and applies the rotation stored in its EXIF orientation tag. */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            var rotationDegrees = 0
            // Only the first length bytes are decoded, but the EXIF reader gets the whole array. A
            // decode failure throws rather than returning null.
            var bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw x_2.a(IllegalStateException(), "Could not decode image data")
            val exif = ByteArrayInputStream(data).use { stream -> x5.g_2(stream) }
            // Orientation 6 or 7 rotates by 90 degrees, so a 4000x3000 image comes back as
            // 3000x4000. Any value not listed keeps the decoded bitmap unrotated.
            when (exif.c(1, "Orientation")) {
                3, 4 -> rotationDegrees = 180
                5, 8 -> rotationDegrees = 270
                6, 7 -> rotationDegrees = 90
                else -> {}
            }
            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        /** Fast cube root: bit-level estimate refined by two Newton steps. */
        @JvmStatic
        fun cbrt(value: Float): Float {
            // Each Newton step computes e - (e - value / e²) / 3. An exact root is a fixed point:
            // e = 2 for value 8 gives 2 - (2 - 8/4) / 3 = 2.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun findAnnotation(annotations: cr.j_2, fqName: zr.c_2): cr.c_2? {
            // Returns the first annotation, in iteration order, whose a() equals fqName, and null
            // when none matches.
            val iterator = annotations.iterator()
            while (iterator.hasNext()) {
                val annotation = iterator.next() as cr.c_2
                if (annotation.a() == fqName) {
                    return annotation
                }
            }
            return null
        }

        /** Collects the names of all scopes, or null as soon as one scope cannot list them. */
        @JvmStatic
        fun collectAllNames(scopes: Iterable<*>): HashSet<Any?>? {
            val names = HashSet<Any?>()
            for (scope in scopes) {
                // If one scope returns null from c(), every name gathered so far is dropped. No
                // scopes gives an empty set, not null.
                val scopeNames = (scope as js.o_2).c() as Iterable<*>? ?: return null
                names.addAll(scopeNames)
            }
            return names
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<*>): Any? {
            // On API 34 and above, b.f_2.b does the lookup. Below that, the untyped getParcelable
            // result is returned only when it is an instance of clazz, so a missing key or a wrong
            // type gives null.
            if (Build.VERSION.SDK_INT >= 34) {
                return b.f_2.b(bundle, key, clazz)
            }
            val parcelable = bundle.getParcelable<Parcelable>(key)
            return if (!clazz.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun versionedParcelableFromBundle(bundle: Bundle): d_2? {
            try {
                // A missing token bundle gives null. So does any RuntimeException, including the
                // IllegalArgumentException thrown below for a value that is not a ParcelImpl.
                val tokenBundle = bundle.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
                    ?: return null
                // The class loader is set before the nested entry under key "a" is read.
                tokenBundle.classLoader = RenrovexContent::class.java.classLoader
                val parcelable = tokenBundle.getParcelable<Parcelable>("a")
                if (parcelable !is ParcelImpl) {
                    throw IllegalArgumentException("Invalid parcel")
                }
                return parcelable.c
            } catch (e: RuntimeException) {
                return null
            }
        }

        @JvmStatic
        fun hasAnnotation(annotations: cr.j_2, fqName: zr.c_2): Boolean {
            return annotations.d(fqName) != null
        }

        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: br.d_2): Boolean {
            // The name check against kr.f_2.d runs first. A match in kr.f_2.c with an empty N() is
            // then accepted. Otherwise a member that passes yq.h_2.z qualifies if any member in
            // its h() qualifies, checked recursively.
            if (!kr.f_2.d.contains(callableMemberDescriptor.name)) {
                return false
            }
            if (kr.f_2.c.contains(gs.d_2.c(callableMemberDescriptor)) && callableMemberDescriptor.N().isEmpty()) {
                return true
            }
            if (!yq.h_2.z(callableMemberDescriptor)) {
                return false
            }
            val overridden = callableMemberDescriptor.h()
            if (overridden.isEmpty()) {
                return false
            }
            for (overriddenDescriptor in overridden) {
                if (isSpecialBuiltinMember(overriddenDescriptor as br.d_2)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasMainLooper(): Boolean {
            var available = false
            try {
                // Returns true only when getMainLooper exists and returns non-null. The four
                // caught exceptions give false, while any other exception from these calls is not
                // caught here.
                if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                    available = true
                }
            } catch (e: ClassNotFoundException) {
                // not running on Android
            } catch (e: NoSuchMethodException) {
                // not running on Android
            } catch (e: IllegalAccessException) {
                // not running on Android
            } catch (e: InvocationTargetException) {
                // not running on Android
            }
            return available
        }

        /** True when neither packed float half is infinite or NaN. */
        @JvmStatic
        fun isFinite(packed: Long): Boolean {
            // The xor with the exponent mask turns a half into zero exactly when all of its
            // exponent bits are set. The subtract-and-mask step then tests whether either 32-bit
            // half is zero.
            val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            return (exponents.inv() and (exponents - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        @JvmStatic
        fun isSpecified(packed: Long): Boolean {
            return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
        }
    }
}
