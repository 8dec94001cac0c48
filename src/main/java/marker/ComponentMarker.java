package marker;

/**
 * Marks the app's generated components (the application component and its scoped components).
 */
public interface ComponentMarker extends dagger.hilt.internal.GeneratedComponent {
}
