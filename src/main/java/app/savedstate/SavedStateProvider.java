/*
 * Contract for an object that can produce its saved state as a Bundle.
 */
package app.savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
