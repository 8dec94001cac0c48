package app.intro.language;

/**
 * The language screen's empty state: no languages could be loaded.
 */
public final class EmptyFragmentArgs implements LanguageSelectionState {
    public EmptyFragmentArgs() {
    }
}
