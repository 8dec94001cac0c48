package app.navigation

// FragmentResultHandler's roles of other screens whose classes can't compile yet (country and language
// selection, brewing result, drink details, scheduling, onboarding, coroutine internals), set aside unchanged
// outside the build: they rejoin FragmentResultHandler's `when` in FragmentResultHandler.kt when their classes join.

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairingTryAgain
import app.brewing.CreateCustomizedDrinkCoroutine
import app.capsules.ui.CapsuleSelectionCoroutine
import app.capsules.ui.InspirationFragment2
import app.cylelio.CapsuleToggleAction
import app.renvanex.LoadDataCoroutine
import app.ixrelix.IxreLixFragment
import app.ixrelix.RemoveFavouriteContinuation
import app.intro.language.LoadLanguagesCoroutine
import app.onboarding2.OnboardingFlowRunner
import app.onboarding2.OnboardingViewModel
import app.util.getIntOrNull
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import v2.AnalyticsTracker

        0 -> {
            val bundle1 = o1 as Bundle
            with(target as CountrySelectionFragment) {
                // 123: retry requested from the error dialog
                val resultPrimaryAction = bundle1.getIntOrNull("SambaError_resultPrimaryAction")
                // Only code 123 from the error dialog retries loading; other codes and a missing
                // value do nothing here.
                if (null != resultPrimaryAction &&
                    resultPrimaryAction == 123
                ) {
                    val value = viewModel.value
                    value.launchJob(value.handler) { loadCountriesCoroutine(value) }
                }
                // 222: error dialog dismissed, leave the screen
                val resultCancelAction = bundle1.getIntOrNull("SambaError_resultCancelAction")
                // Code 222 means the error was dismissed, which finishes the whole activity, not
                // just this fragment.
                if (resultCancelAction != null && resultCancelAction == 222) {
                    requireActivity().finish()
                }
            }
        }
        1 -> {
            val bundle1 = o1 as Bundle
            with(target as LanguageSelectionFragment) {
                val resultPrimaryAction = bundle1.getIntOrNull("SambaError_resultPrimaryAction")
                if (null != resultPrimaryAction &&
                    resultPrimaryAction == 123
                ) {
                    val value = viewModel.value
                    val isEditing = args.isEditing
                    // Reload state is prepared before the language load is started again with the
                    // same editing flag.
                    value.prepareReload()
                    value.runTask(value.handler, LoadLanguagesCoroutine(value, isEditing, null))
                }
                val resultCancelAction = bundle1.getIntOrNull("SambaError_resultCancelAction")
                if (null != resultCancelAction &&
                    resultCancelAction == 222
                ) {
                    requireActivity().finish()
                }
            }
        }
        2 -> {
            val bundle = o1 as Bundle
            val string = bundle.getString("name")
            // A result without a "name" string is ignored, so the drink name stays unchanged.
            if (null != string) {
                (target as BelteVoFragment).navigator.drinkNameChanged(string)
            }
            Unit
        }
        // Kinds 3 and 4 only forward to coroutine library helpers with the arguments cast.
        3 -> SafeCollector_commonKt.a(target as SafeCollector<*>, o as Int, o1 as CoroutineContext.Element)
        4 -> FutureKt.c(target as CompletableDeferred<Any?>, o, o1 as Throwable?)
        5 -> {
            val booleanValue = o as Boolean
            val capsule = o1 as Capsule
            val g2 = (target as CyleLioFragment).navigator
            g2.runTask(g2.handler, CapsuleToggleAction(booleanValue, g2, capsule, null))
            Unit
        }
        6 -> {
            val f0 = (target as RenvaNexFragment).navigator
            f0.runTask(f0.handler, LoadDataCoroutine(f0, null))
            Unit
        }
        7 -> {
            val intValue = o as Int
            val step = o1 as OnboardingStep
            // The retry is tracked before the onboarding flow is relaunched in the view model
            // scope.
            AnalyticsTracker.track(PairingTryAgain())
            val viewModel = target as OnboardingViewModel
            // The job belongs to viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch { OnboardingFlowRunner(intValue, step, viewModel) }
            Unit
        }
        else -> {
            val bundle = o1 as Bundle
            val string = bundle.getString("name")
            // Without a name no customized drink is created.
            if (null != string) {
                val q = (target as BrewingResultFragment).navigator
                // Runs on renameHandler rather than the default handler.
                q.launchJob(q.renameHandler, CreateCustomizedDrinkCoroutine(q, string, null))
            }
            Unit
        }
    }
}
