package app.renvanex;

/**
 * Declares no methods. The generated component of this package's fragment is cast to this type
 * before the fragment's members are filled from the app's component.
 */
public interface AppComponentEntryPoint {
}
