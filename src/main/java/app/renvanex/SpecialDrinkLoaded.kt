/*
 * Runs one of many small, unrelated actions on a single untyped receiver, picked by a fixed
 * integer id, so one class can serve wherever a zero-argument function is expected. Each branch
 * casts the receiver to the type it expects, so a mismatched id and receiver fails with
 * ClassCastException. Several ids unwrap nested selectors or function values until a
 * ViewModelStoreOwner comes out. Others build a navigation controller, group keyed entries into a
 * map, resume an awaiter, check a preferences file name, or toggle and bump small state holders.
 */
package app.renvanex

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.z0_2
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import app.capsules.ui.InspirationFragment2
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment
import java.io.File
import java.security.cert.X509Certificate
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import r2.j0
import t1.d1_2
import t1.j1_2
import d4.b_2
import s3.c0_2
import st.j_2
import w0.y_2

/**
 * Zero-argument function whose behaviour is selected by [switchId] and applied to [receiver].
 */
@Suppress("UNCHECKED_CAST")
class SpecialDrinkLoaded(val receiver: Any?, val switchId: Int) : () -> Any? {
    /**
     * Returns what the chosen branch yields: the receiver itself after a cast, a value built from
     * it, or Unit for branches that only change state. Any id without a branch of its own takes
     * the else path.
     */
    override fun invoke(): Any? {
        with(receiver) {
            return when (switchId) {
                // Ids 0, 14, 22, 23 and 24 call the receiver as a plain function value, and its
                // result must be a ViewModelStoreOwner or the cast throws.
                0 -> return (this as () -> Any?).invoke() as ViewModelStoreOwner

                // Ids 9, 11, 16, 21 and the else branch expect another SpecialDrinkLoaded, so an
                // owner can be reached through several nested selectors, with a cast at the end.
                11 -> return (this as SpecialDrinkLoaded).invoke() as ViewModelStoreOwner

                16 -> return (this as SpecialDrinkLoaded).invoke() as ViewModelStoreOwner

                21 -> return (this as SpecialDrinkLoaded).invoke() as ViewModelStoreOwner

                // Ids 8, 10, 15, 20 and 28 return the receiver unchanged, only checking its
                // fragment type through the cast.
                28 -> return this as InspirationFragment2

                26 -> return (this as w2.g_2).B0()

                25 -> return (this as w2.d_2).c

                // The receiver must yield a File. A name such as settings.preferences_pb passes,
                // while settings.pb makes check throw IllegalStateException.
                6 -> return ((this as () -> Any?).invoke() as File).let { file ->
                    // Preferences files must use the preferences_pb extension
                    check(file.extension == "preferences_pb") {
                        "File extension for file: $file does not match required extension" +
                                " for Preferences file: preferences_pb"
                    }
                    file
                }

                23 -> return (this as () -> Any?).invoke() as ViewModelStoreOwner

                24 -> return (this as () -> Any?).invoke() as ViewModelStoreOwner

                20 -> return this as FlavourProfileDetailsFragment

                9 -> return (this as SpecialDrinkLoaded).invoke() as ViewModelStoreOwner

                // Throws NullPointerException when e is null, and the mapping throws if any
                // element of a()'s result is not an X509Certificate.
                17 -> return (this as j_2).e!!.a().map { it as X509Certificate }

                14 -> return (this as () -> Any?).invoke() as ViewModelStoreOwner

                // Groups entries by key into a y_2 map presized to the entry count. The first
                // entry for a key is stored as itself, a second turns the slot into a two-element
                // list, and later ones are appended. For three entries sharing key K, the slot
                // goes K1, then [K1, K2], then [K1, K2, K3].
                18 -> {
                    val pending = this as d1_2
                    val map = y_2(pending.a.size)
                    val keyInfos = pending.a
                    for (index in 0 until keyInfos.size) {
                        val keyInfo = keyInfos[index]
                        var value: Any = keyInfo
                        // When b is non-null, the key is built from both b and a through p0_2;
                        // otherwise a alone is the key.
                        val key: Any = if (keyInfo.b != null) t1.p0_2(keyInfo.b, keyInfo.a) else keyInfo.a
                        // A negative slot means the key is absent; its bitwise inverse is the insert position
                        val slot = map.d(key)
                        val isNew = slot < 0
                        val previous = if (isNew) null else map.c[slot]
                        if (previous != null) {
                            value = if (previous is MutableList<*>) {
                                (previous as MutableList<Any?>).also { it.add(value) }
                            } else {
                                mutableListOf(previous, value)
                            }
                        }
                        // An absent key is written at the index recovered from the negative slot,
                        // so slot -4 gives index 3. A present key has its value replaced in place.
                        if (isNew) {
                            val insertIndex = slot.inv()
                            map.b[insertIndex] = key
                            map.c[insertIndex] = value
                        } else {
                            map.c[slot] = value
                        }
                    }
                    return t1.x0_2(map)
                }

                10 -> return (this as SettingsFragment)

                // Takes the awaiter from t() while holding the lock on b. If r's state is
                // ShuttingDown or earlier, it throws instead, and leaving the synchronized block
                // releases the lock.
                19 -> {
                    val recomposer = this as t1.p1_2
                    val continuation = synchronized(recomposer.b) {
                        val awaiter = recomposer.t()
                        if (recomposer.r.value <= j1_2.ShuttingDown) {
                            throw CancellationException(
                                "Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.d
                            )
                        }
                        awaiter
                    }
                    // The resume happens only after the lock is released, and a null result from
                    // t() resumes nothing.
                    continuation?.resume(Unit)
                    return Unit
                }

                22 -> return (this as () -> Any?).invoke() as ViewModelStoreOwner

                8 -> return (this as PreparationInstructionsFragment)

                15 -> return (this as AccountSettingsFragment)

                // Looks up the system input method service through the context of the view held in
                // d.
                12 -> return ((this as lp.f_2).d as View).context.getSystemService("input_method") as InputMethodManager

                2 -> {
                    d3.f_2.m(this as q1.b_2)
                    return Unit
                }

                // Passing false marks the connection as not backed by a full editor.
                13 -> return BaseInputConnection((this as c0_2).a, false)

                1 -> {
                    val toggle = this as q1.a_2
                    // Flips the boolean held in s each time this id runs.
                    toggle.s.value = !toggle.s.value
                    return Unit
                }

                // Bumps counter h only while it still equals k, so repeated calls bump it once.
                // With k = 3 and h = 3, h becomes 4, and the next call sees 4 and leaves it alone.
                5 -> {
                    val state = this as j0
                    val counter = state.h
                    if (state.k == counter.intValue) {
                        counter.intValue = counter.intValue + 1
                    }
                    return Unit
                }

                3 -> return p2.a_2.h(this as Context)

                // Wires a NavHostController in a fixed order: lifecycle owner and view model
                // store, then the dialog and fragment navigators, then the saved-state restore and
                // save hooks, and last the graph.
                7 -> return (this as NavHostFragment).let {
                    val context = it.context
                    // Fails with IllegalStateException when called before the fragment is
                    // attached, because context is still null then.
                    check(context != null) { "NavController cannot be created before the fragment is attached" }
                    val navController = NavHostController(context).apply { setLifecycleOwner(it) }
                    navController.setViewModelStore(it.viewModelStore)

                    // Register the navigator for dialog destinations
                    navController.navigatorProvider.addNavigator(
                        DialogFragmentNavigator(it.requireContext(), it.childFragmentManager)
                    )

                    // Create the default FragmentNavigator, falling back to the default container id
                    val id = it.id
                    // A fragment id of 0 or -1 falls back to nav_host_fragment_container, and any
                    // other id is passed through as the container.
                    val fragmentNavigator =
                        FragmentNavigator(
                            it.requireContext(),
                            it.childFragmentManager,
                            if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                        )
                    navController.navigatorProvider.addNavigator(fragmentNavigator)

                    // Restores any saved controller state before a graph is set further down.
                    it.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                        ?.let { navState -> navController.restoreState(navState) }

                    // Save the NavController state with the fragment's saved state
                    it.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        z0_2(navController, 3)
                    )

                    // Restore the graphId from the SavedState bundle
                    it.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                        ?.let { savedInstanceState ->
                            it.graphId = savedInstanceState.getInt("android-support-nav:fragment:graphId")
                        }

                    // Save the graphId with the fragment's saved state
                    it.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        z0_2(it, 4)
                    )

                    // A graphId restored from saved state takes priority over the one in the
                    // arguments. When both are 0, no graph is set and the controller is returned
                    // without one.
                    if (it.graphId != 0) {
                        // Set the NavGraph immediately when the graphId is known
                        navController.setGraph(navController.navInflater.inflate(it.graphId), null)
                    } else {
                        // Restore the graphId from the arguments
                        val graphId = it.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0

                        // Restore the graph argument bundle from the arguments
                        val startDestinationArgs =
                            it.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")

                        if (graphId != 0) {
                            navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
                        }
                    }
                    navController
                }

                4 -> return (this as b_2).R(125)

                27 -> {
                    val span = this as w3.b_2
                    // Calls span.a.H only when c holds a value other than the fixed constant and
                    // l2.f_2.e reports false for it; otherwise returns null.
                    if ((span.c.value as l2.f_2).a != 9205357640488583168L) {
                        val c = span.c
                        if (!l2.f_2.e((c.value as l2.f_2).a)) {
                            val a = (c.value as l2.f_2).a
                            return span.a.H(a)
                        }
                    }
                    return null
                }

                else -> return (this as SpecialDrinkLoaded).invoke() as ViewModelStoreOwner
            }
        }
    }
}
