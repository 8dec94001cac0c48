package app.intro.language;

/**
 * Arguments object for a destination that takes no arguments.
 */
public final class EmptyFragmentArgs implements FragmentArgs {
    public EmptyFragmentArgs() {
    }
}
