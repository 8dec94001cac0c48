package app.savedstate;

import androidx.lifecycle.c0_2;

public interface SavedStateOwner extends c0_2 {
    /**
     * Returns the registry this owner holds.
     */
    SavedStateRegistry getSavedStateRegistry();
}
