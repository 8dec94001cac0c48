/*
 * Base for fetchers returning a ListenableFuture, either for a single URI or through the
 * no-argument fetchAll.
 */
package image.loader;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class UriFetcher {
    public abstract ListenableFuture fetch(Uri uri);

    public abstract ListenableFuture fetchAll();
}
