/*
 * Empty marker interface; ConfirmEvent and RetryEvent both implement it.
 */
package app.core;

public interface Effect {}
