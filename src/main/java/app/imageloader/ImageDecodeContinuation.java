/*
 * Keeps the suspended state of ImageLoader.decode across suspensions: the loader, data source,
 * decoder, options and a bitmap. On resumption it stores the result and calls the static decode
 * again with the owning loader and this object.
 */
package app.imageloader;

import android.graphics.Bitmap;

import app.imageloader.data.DataDecoder;
import app.imageloader.data.DataSource;

public final class ImageDecodeContinuation extends fq.c_2 {
    public ImageLoader L$0;
    public DataSource L$1;
    public DataDecoder L$2;
    public ImageOptions L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final ImageLoader this$0;

    public ImageDecodeContinuation(ImageLoader imageLoader, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.decode(this.this$0, null, this);
    }
}
