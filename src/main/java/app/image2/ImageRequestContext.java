/*
 * Captures a base URL, a header map and an application context for image requests. The URL always
 * ends in a slash unless it is null or empty, and the context is found only when the callback is a
 * View.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageRequestContext {

    public static final Object LOCK = new Object();

    public final String baseUrl;
    public final Context context;
    public final Map headers;

    public ImageRequestContext(Drawable.Callback callback, String url, Map headerMap) {
        String normalizedUrl = url;
        // For example "img" becomes "img/", while "img/" is kept as is. A null or empty URL skips
        // the check, so charAt never sees an empty string.
        if (!TextUtils.isEmpty(normalizedUrl) && normalizedUrl.charAt(url.length() - 1) != '/'){
            normalizedUrl = url + "/";
        }
        baseUrl = normalizedUrl;
        headers = headerMap;
        // Taking the application context, not the view's own context, means the request holds no
        // reference to the view or its activity.
        context = !(callback instanceof View) ? null : ((View) callback).getContext().getApplicationContext();
    }

}
