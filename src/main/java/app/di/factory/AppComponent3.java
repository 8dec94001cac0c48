package app.di.factory;

/**
 * The application's component as its component manager hands it out; AppComponent2 is the one that
 * implements it (through BaseController).
 */
public interface AppComponent3 extends dagger.hilt.internal.GeneratedComponent {
}
