package app.layout;

import app.imageloader.ImageDecodeContinuation;

public interface Resolvable {

    /**
     * The result is typed Object; FixedSizeStrategy returns a Size2 directly.
     */
    Object resolve(ImageDecodeContinuation task);
}
