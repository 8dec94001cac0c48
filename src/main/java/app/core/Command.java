/*
 * Empty marker interface for the values passed to HostView.handleLoadingState.
 */
package app.core;

public interface Command {}
