// Outside the build for good: the roles of the grab bag PrintTarget that copy library code (OkHttp's
// media-type parsing, Compose's transition tooling, Hyphens names and dialog host, Navigation's
// NavController lookup, kotlin-reflect's type helpers). Its app roles stand in PrintTarget.kt.
package common

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.fragment.NavHostFragment

import annotations.Annotations
import app.core.BaseFragment
import base.BaseViewModel
import app.core.Consumer
import builtins.BuiltIns
import app.compose.ButtonContent
import ui.design.ButtonSize
import ui.design.Icon
import ui.design.StepDefaults
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingItemStatus
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import components.NavigationTopBar
import components.TitleWithDescription
import components.ViewModelContent
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.TypeParameterDescriptor
import dialogs.ConfirmDialog
import dialogs.InfoDialog
import events.CollectEvents
import http.MediaType
import illustrations.DeviceCloudImage
import insets.ExtraPadding
import insets.InsetSide
import insets.InsetSides
import graphics.util.PaintWrapper
import navigation.ObserveNavigation
import onboarding.InProgressState
import onboarding.OnboardingProgressState
import onboarding.OnboardingProgressViewModel
import screens.FragmentContent
import ui.translations.DescriptionTranslation
import strings.OnboardingProgressText
import strings.RetryDialogText
import strings.translatedString
import theme.Dimens
import theme.LocalAppIcons
import tooling.TransitionAnimation
import types.AbstractSimpleType
import types.FlexibleType
import types.KotlinType
import types.TypeConstructor
import types.TypeProjectionImpl
import types.UnwrappedType
import types.ValueArgument
import types.Variance
import types.flexibleType
import types.inheritEnhancement
import types.replaceArguments
import types.withAnnotations
import windowinsets.InsetValues

import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.Locale

/**
 * Holds an output sink together with a selector for its type. The target is not checked when the
 * object is built, so a target that does not match kind only fails, with a ClassCastException,
 * when print first casts it.
 */
class PrintTarget(
    @JvmField val target: Any,
    // 0 prints to a PrintStream, anything else to a PrintWriter
    @JvmField val kind: Int,
) {

    /**
     * Kind 0 casts the target to PrintStream and any other kind casts it to PrintWriter. It
     * returns the same instance, so print calls can be chained.
     */
    fun print(value: Serializable): PrintTarget {
        when (kind) {
            0 -> (target as PrintStream).print(value)
            else -> (target as PrintWriter).print(value)
        }
        return this
    }

    companion object {

        /**
         * Wraps parseMediaType and turns its require failures into null. For example, "text" with
         * no subtype gives null instead of throwing. Only IllegalArgumentException is caught; any
         * other exception still propagates.
         */
        @JvmStatic
        fun String.parseMediaTypeOrNull(): MediaType? =
            try {
                parseMediaType()
            } catch (_: IllegalArgumentException) {
                null
            }

        /**
         * Gives null when the transition has no current state. Otherwise it wraps the whole
         * transition in a TransitionAnimation.
         */
        @JvmStatic
        fun Transition<*>.toTransitionAnimation(): TransitionAnimation? {
            val target = currentState ?: return null
            target.javaClass.enumConstants?.toSet() ?: setOf(target)
            label ?: target::class.simpleName
            return TransitionAnimation(this)
        }

        @JvmStatic
        fun KotlinType.withAnnotationsReplaced(newAnnotations: Annotations): KotlinType {
            // When neither the current annotations nor the new ones hold anything, the same
            // instance comes back and the type is not unwrapped. Otherwise the unwrapped type gets
            // attributes merged with the new annotations.
            if (annotations.isEmpty() && newAnnotations.isEmpty()) {
                return this
            }
            return unwrap().replaceAttributes(withAnnotations(attributes, newAnnotations))
        }

        /**
         * Replaces every argument of a type with a projection built from the matching declared
         * parameter of its constructor. A flexible type has its lower and upper bounds rewritten
         * on their own and then joined again. A simple type with no parameters, or whose
         * constructor has no declaration descriptor, is kept unchanged. Any other unwrapped kind
         * throws NoWhenBranchMatchedException. The result inherits enhancement from the unwrapped
         * input.
         */
        @JvmStatic
        fun KotlinType.starProjected(): UnwrappedType {
            val unwrapped = unwrap()
            val result = when (unwrapped) {
                is FlexibleType -> {
                    var lower = unwrapped.lowerBound
                    if (lower.constructor.parameters.isNotEmpty() && lower.constructor.declarationDescriptor != null) {
                        lower = replaceArguments(lower, lower.constructor.parameters.map { TypeProjectionImpl(it) })
                    }
                    var upper = unwrapped.upperBound
                    if (upper.constructor.parameters.isNotEmpty() && upper.constructor.declarationDescriptor != null) {
                        upper = replaceArguments(upper, upper.constructor.parameters.map { TypeProjectionImpl(it) })
                    }
                    flexibleType(lower, upper)
                }
                is AbstractSimpleType -> {
                    if (unwrapped.constructor.parameters.isEmpty() || unwrapped.constructor.declarationDescriptor == null) {
                        unwrapped
                    } else {
                        replaceArguments(unwrapped, unwrapped.constructor.parameters.map { TypeProjectionImpl(it) })
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return inheritEnhancement(result, unwrapped)
        }

        @JvmStatic
        fun hyphensName(value: Int): String = when {
            isSameValue(value, 1) -> "Hyphens.None"
            isSameValue(value, 2) -> "Hyphens.Auto"
            isSameValue(value, Int.MIN_VALUE) -> "Hyphens.Unspecified"
            else -> "Invalid"
        }

        @JvmStatic
        @Composable
        fun DialogEntriesHost(dialogNavigator: DialogNavigator) {
            // One saveable state holder is shared by every dialog entry, so each entry's saved
            // state is kept across recompositions through LocalOwnersProvider.
            val saveableStateHolder = rememberSaveableStateHolder()
            val dialogBackStack by dialogNavigator.state.backStack.collectAsState()
            val inspection = LocalInspectionMode.current
            // The visible list is rebuilt whenever the back stack list changes. It starts with
            // entries whose lifecycle is at least STARTED, or with every entry in inspection mode.
            // After that, CollectVisibleEntries edits it as lifecycle events arrive.
            val visibleBackStack = remember(dialogBackStack) {
                mutableStateListOf<NavBackStackEntry>().also { list ->
                    list.addAll(
                        dialogBackStack.filter { entry ->
                            if (inspection) true else entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        },
                    )
                }
            }
            CollectVisibleEntries(visibleBackStack, dialogBackStack)
            val transitionInProgress by dialogNavigator.state.transitionsInProgress.collectAsState()
            // Holds the entries whose Dialog content is composed right now. An entry is added when
            // its DisposableEffect starts. On dispose, its transition is completed first and the
            // entry is then removed.
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
            for (backStackEntry in visibleBackStack) {
                // The cast expects every entry on this navigator's back stack to carry a
                // DialogNavigator.Destination. Any other destination throws ClassCastException.
                val destination = backStackEntry.destination as DialogNavigator.Destination
                // Dismissing a dialog goes through the navigator with that exact entry, so the
                // back stack, not this composable, decides when the dialog disappears.
                Dialog(
                    onDismissRequest = { dialogNavigator.dismiss(backStackEntry) },
                    properties = destination.dialogProperties,
                ) {
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            dialogNavigator.onTransitionComplete(backStackEntry)
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        destination.content(backStackEntry)
                    }
                }
            }
            // Restarts whenever the set of transitions in progress changes. It marks complete each
            // transitioning entry that is neither on the back stack nor composed as a dialog. Such
            // entries never reach the onDispose path above, so without this step their transitions
            // would never finish.
            LaunchedEffect(transitionInProgress, dialogsToDispose) {
                transitionInProgress.forEach { entry ->
                    if (!dialogNavigator.state.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        dialogNavigator.state.markTransitionComplete(entry)
                    }
                }
            }
        }

        /**
         * Adds one DisposableEffect per back stack entry, keyed on that entry's lifecycle. The
         * observer adds the entry on ON_START, or on any event in inspection mode, and never adds
         * it twice. It removes the entry on ON_STOP; in inspection mode, an ON_STOP event both
         * adds and then removes it. The observer is detached when the effect leaves composition.
         */
        @JvmStatic
        @Composable
        fun CollectVisibleEntries(
            visibleEntries: SnapshotStateList<NavBackStackEntry>,
            backStack: Collection<NavBackStackEntry>,
        ) {
            val inspection = LocalInspectionMode.current
            for (entry in backStack) {
                DisposableEffect(entry.lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (inspection || event == Lifecycle.Event.ON_START) {
                            if (!visibleEntries.contains(entry)) {
                                visibleEntries.add(entry)
                            }
                        }
                        if (event == Lifecycle.Event.ON_STOP) {
                            visibleEntries.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(observer)
                    onDispose { entry.lifecycle.removeObserver(observer) }
                }
            }
        }

        @JvmStatic
        fun KotlinType.toTypeProjection(): TypeProjectionImpl = TypeProjectionImpl(this)

        /**
         * Searches the type tree depth-first and returns true at the first constructor equal to
         * the target. Arguments are matched by index to the declared parameters. An argument is
         * skipped when it is a star projection, or when its parameter is in visitedTypeParameters.
         * Arguments beyond the declared parameters get a null parameter and are still searched
         * unless they are star projections.
         */
        @JvmStatic
        fun containsTypeConstructor(
            type: KotlinType,
            target: TypeConstructor,
            visitedTypeParameters: Set<TypeParameterDescriptor>?,
        ): Boolean {
            if (type.constructor == target) {
                return true
            }
            val typeParameters =
                (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
            return type.arguments.withIndex().any { (index, argument) ->
                val typeParameter = typeParameters?.getOrNull(index)
                val skip = typeParameter != null && visitedTypeParameters != null &&
                    typeParameter in visitedTypeParameters || argument.isStarProjection
                !skip && containsTypeConstructor(argument.type, target, visitedTypeParameters)
            }
        }

        /**
         * The projection kind becomes INVARIANT when it equals the parameter's declared variance.
         * For example, a parameter declared OUT with kind OUT gives INVARIANT. A null parameter
         * keeps the given kind.
         */
        @JvmStatic
        fun createTypeProjection(
            type: KotlinType,
            projectionKind: Variance,
            typeParameter: TypeParameterDescriptor?,
        ): TypeProjectionImpl = TypeProjectionImpl(
            type,
            if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind,
        )

        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean = first == second

        /**
         * Fills the result with type parameters in the order they are found; the LinkedHashSet
         * keeps that order. A type-parameter type other than baseType is added. If it is
         * baseType's own constructor, its upper bounds are walked instead.
         */
        @JvmStatic
        fun collectTypeParameters(
            type: KotlinType,
            baseType: AbstractSimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            visitedTypeParameters: Set<TypeParameterDescriptor>?,
        ) {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                if (type.constructor != baseType.constructor) {
                    result.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        collectTypeParameters(upperBound, baseType, result, visitedTypeParameters)
                    }
                }
            } else {
                val typeParameters =
                    (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
                // This is the same result set, seen as Iterable<ClassifierDescriptor?> so that
                // contains accepts any argument's declaration descriptor, null included.
                // Descriptors already collected are not entered again, which stops endless
                // recursion on self-referencing types.
                val collected: Iterable<ClassifierDescriptor?> = result
                type.arguments.forEachIndexed { index, argument: ValueArgument ->
                    val typeParameter = typeParameters?.getOrNull(index)
                    // An argument is only descended into when its parameter is not visited, it is
                    // not a star projection, its descriptor is not yet collected and it is not
                    // baseType itself.
                    if ((typeParameter == null || visitedTypeParameters == null || typeParameter !in visitedTypeParameters) &&
                        !argument.isStarProjection &&
                        !collected.contains(argument.type.constructor.declarationDescriptor) &&
                        argument.type.constructor != baseType.constructor
                    ) {
                        collectTypeParameters(argument.type, baseType, result, visitedTypeParameters)
                    }
                }
            }
        }

        @JvmStatic
        fun Fragment.requireNavController(): NavController {
            // Walks up from this fragment. A NavHostFragment wins, whether it is the fragment
            // itself or the primary navigation fragment of its parent manager.
            var fragment: Fragment? = this
            while (fragment != null) {
                if (fragment is NavHostFragment) {
                    return fragment.navController
                }
                val primaryNavigationFragment = fragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                fragment = fragment.parentFragment
            }
            // When the walk finds none, the fragment's view is searched. A DialogFragment with no
            // view falls back to its dialog window's decor view. Without either, an
            // IllegalStateException is thrown.
            val view = view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException("Fragment $this does not have a NavController set")
            return Navigation.findNavController(dialogDecorView)
        }

        @JvmStatic
        fun String.parseMediaType(): MediaType {
            // The type and subtype must match at the very start of the string. The type is
            // lowercased with Locale.US, so the result does not depend on the device locale.
            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(this)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }
            val type = typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = mutableListOf<String>()
            val parameter = MediaType.PARAMETER.matcher(this)
            var start = typeSubtype.end()
            // Each parameter match must begin exactly where the previous one ended, because
            // lookingAt is used inside the region. Any gap fails the require, and the parse ends
            // with an IllegalArgumentException.
            while (start < length) {
                parameter.region(start, length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"${substring(start)}\" for: \"$this\""
                }
                val name = parameter.group(1)
                // A match without a name adds nothing and only moves the start past it.
                if (name == null) {
                    start = parameter.end()
                    continue
                }
                val token = parameter.group(2)
                // The value comes from group 2, or from group 3 when group 2 is empty. A
                // single-quoted token longer than two characters loses its quotes, so "'utf-8'"
                // becomes "utf-8". The token "''" has length 2 and is kept as it is.
                val value = when {
                    token == null -> parameter.group(3)
                    token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                        token.substring(1, token.length - 1)
                    else -> token
                }
                // Names and values go into one flat list in alternation: name, value, name, value.
                parameterNamesAndValues += name
                parameterNamesAndValues += value
                start = parameter.end()
            }
            return MediaType(this, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun KotlinType.findBuiltIns(): BuiltIns = constructor.builtIns

        /**
         * Picks the first upper bound whose descriptor is a class that is neither an interface nor
         * an annotation class. Otherwise it falls back to the first bound. For bounds
         * [Comparable<T>, Number] it returns Number. A parameter with no bounds makes first()
         * throw NoSuchElementException.
         */
        @JvmStatic
        fun classUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            typeParameter.upperBounds.isEmpty()
            val classBound = typeParameter.upperBounds.firstOrNull { upperBound ->
                val classDescriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }
            return classBound ?: typeParameter.upperBounds.first()
        }

        /**
         * True when any upper bound mentions the parameter's own constructor, as
         * containsTypeConstructor finds it, and, when selfConstructor is given, that bound's
         * constructor equals selfConstructor. With the defaults, T : Comparable<T> gives true.
         */
        @JvmStatic
        fun hasBoundReferencingItself(
            typeParameter: TypeParameterDescriptor,
            selfConstructor: TypeConstructor? = null,
            visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
        ): Boolean = typeParameter.upperBounds.any { upperBound ->
            containsTypeConstructor(upperBound, typeParameter.defaultType.constructor, visitedTypeParameters) &&
                (selfConstructor == null || upperBound.constructor == selfConstructor)
        }
    
    }
}
