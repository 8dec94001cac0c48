package app.intro.language

/**
 * What the language screen shows: the [Content] list, or [EmptyFragmentArgs] when nothing could
 * be loaded (written `FragmentArgs` in its Java form).
 */
interface LanguageSelectionState
