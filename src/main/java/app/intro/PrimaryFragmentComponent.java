/*
 * Adds nothing to FragmentComponentBase; only its distinct type sets it apart.
 */
package app.intro;

public final class PrimaryFragmentComponent extends FragmentComponentBase {
}
