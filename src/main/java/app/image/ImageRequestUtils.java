/*
 * Helpers that read an ImageRequest. They decide whether an image of another size may satisfy the
 * request, based on its precision and size resolver. They also turn an optional resource id into a
 * Drawable.
 */
package app.image;

import app.compose.lambda.ToStringHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.p1_2;

import aa.ImageViewAnimationObserver;

import app.layout.DisplaySizeResolver;
import app.layout.Resolvable;
import app.layout.SizeMode;
import app.layout.ViewSizeResolver;

import app.request.ImageRequest;
import app.request.NoOpListener;

import app.res.ResourceUtils;

public abstract class ImageRequestUtils {
    public static final NoOpListener defaultListener = new NoOpListener();

    // True when the request may be served with an image whose size differs from the requested one.
    public static final boolean allowInexactSize(ImageRequest request) {
        SizeMode precision = request.precision;
        // EXACT gives false and INEXACT gives true. AUTOMATIC gives true only for a
        // DisplaySizeResolver, or for a ViewSizeResolver measuring the target's own ImageView. Any
        // other constant throws, and a null precision fails on the switch itself.
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                break;
            case AUTOMATIC:
                {
                    Resolvable sizeResolver = request.sizeResolver;
                    if (sizeResolver instanceof DisplaySizeResolver) {
                        break;
                    }
                    ImageViewAnimationObserver target = request.target;
                    // The ViewSizeResolver case counts only when a target exists. A null target or
                    // a null target ImageView falls through to false.
                    if (target != null && sizeResolver instanceof ViewSizeResolver) {
                        ImageView imageView = target.imageView;
                        // The target and the size resolver share the same ImageView
                        if (imageView != null && imageView == ((ViewSizeResolver) sizeResolver).view) {
                            break;
                        }
                    }
                    return false;
                }
            default:
                throw new p1_2(13, false);
        }
        return true;
    }

    /**
     * There are three outcomes. A null resId returns defaultValue unchanged. A resId of 0 returns
     * null even when defaultValue is set. Any other id is loaded from the request's context, and
     * an IllegalStateException is thrown if no drawable comes back.
     */
    public static final Drawable resolveDrawable(ImageRequest request, Integer resId, Drawable defaultValue) {
        if (resId != null) {
            if (resId.intValue() == 0) {
                defaultValue = null;
            } else {
                Context context = request.context;
                int id = resId;
                defaultValue = ResourceUtils.getDrawable(context, id);
                if (defaultValue == null) {
                    String message = ToStringHelper.concat(id, "Invalid resource ID: ");
                    throw new IllegalStateException(message.toString());
                }
            }
        }
        return defaultValue;
    }
}
