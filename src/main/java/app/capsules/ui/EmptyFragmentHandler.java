/*
 * FragmentHandler implementation that adds no members of its own.
 */
package app.capsules.ui;

public final class EmptyFragmentHandler implements FragmentHandler {
}
