/*
 * Abstract base joining Hilt's view-model factories entry point with ComponentMarker.
 */
package app.di.factory;

public abstract class BaseViewModel implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, marker.ComponentMarker {
}
