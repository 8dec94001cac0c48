package app.core;

/**
 * The loading state of a screen: ActionEvent hides the loading dialog, CommandEvent shows it.
 */
public interface LoadingState extends Command {}
