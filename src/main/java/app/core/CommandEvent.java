/*
 * Stateless marker type that counts as a LoadingState value.
 */
package app.core;

public final class CommandEvent implements LoadingState {}
