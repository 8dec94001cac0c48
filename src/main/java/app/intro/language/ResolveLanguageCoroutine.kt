package app.intro.language

import app.household.sync.IntroVisibilityCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LanguageViewModel.resolveLanguage() =
  if (withContext(Dispatchers.IO) { IntroVisibilityCheck(eventLogger)() }) {
    emitEvent(NavigateToIntro(buildLocale()))
  } else emitEvent(NavigateToLanding(buildLocale()))
