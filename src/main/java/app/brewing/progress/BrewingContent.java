/*
 * Contract for brewing content that can report whether it is currently active.
 */
package app.brewing.progress;

public interface BrewingContent {
    boolean isActive();
}
