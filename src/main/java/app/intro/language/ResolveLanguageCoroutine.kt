/*
 * Checks intro visibility on the IO dispatcher, then emits an intro or landing navigation event
 * with the built locale.
 */
package app.intro.language

import app.household.sync.introVisibilityCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LanguageViewModel.resolveLanguage() =
  if (withContext(Dispatchers.IO) { introVisibilityCheck(fetchUseCase) }) {
    emitEvent(NavigateToIntro(buildLocale()))
  } else emitEvent(NavigateToLanding(buildLocale()))
