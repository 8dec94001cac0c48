package fullscreenvideo;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.media3.exoplayer.ExoPlayer;

/** Dispose handler shared by several effects; the variant selects what gets released. */
public final class DisposableAdapter implements DisposableEffectResult {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * dispose casts these objects according to variant, so mismatched arguments throw
     * ClassCastException.
     */
    public DisposableAdapter(Object primary, int variant, Object secondary, Object tertiary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void dispose() {
        int variant = this.variant;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        switch (variant) {
            case 0: {
                // Releases the player, then stops observing the lifecycle.
                ExoPlayer player = (ExoPlayer) first;
                player.release();
                Lifecycle lifecycle = (Lifecycle) second;
                // The lifecycle observer is removed last, after the player has been torn down.
                lifecycle.removeObserver((LifecycleObserver) third);
                break;
            }
            default:
                // Cases 1 and 2 (Navigation's and Compose's own disposers) stand in DisposableAdapterLibraryRoles.java.
                throw new IllegalStateException("DisposableAdapter variant " + variant);
        }
    }
}
