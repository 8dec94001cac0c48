package setup;

/**
 * Entry point that the application's component implements (Hilt's generated component implements
 * every entry point installed in it).
 */
public interface BaseControllerEntryPoint {
}
