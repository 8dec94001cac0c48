package app.di.factory;

/**
 * Base for controllers; it only declares entry point interfaces.
 */
public abstract class BaseController implements AppComponent3, entry.BaseControllerEntryPoint, setup.BaseControllerEntryPoint, contract.BaseControllerEntryPoint, marker.ComponentMarker {
}
