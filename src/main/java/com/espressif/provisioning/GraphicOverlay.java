/*
 * An overlay view that keeps a set of graphics and the camera preview size. On each draw it turns
 * that size into scale factors that map preview coordinates to canvas pixels. graphicsLock guards
 * both the set and the preview size, so setCameraInfo and onDraw never read or write them at the
 * same time.
 */
package com.espressif.provisioning;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GraphicOverlay<T> extends View {
    public final Object graphicsLock = new Object();
    public final HashSet<T> graphics;
    public float heightScaleFactor;
    public int previewHeight;
    public int previewWidth;
    public float widthScaleFactor;

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.graphics = new HashSet<>();
        this.widthScaleFactor = 1.0f;
        this.heightScaleFactor = 1.0f;
    }

    public float getWidthScaleFactor() {
        return this.widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return this.heightScaleFactor;
    }

    public List<T> getGraphics() {
        Object obj = this.graphicsLock;
        synchronized (obj) {
            // Returns a copy taken under the lock, so callers can iterate it while the set
            // changes.
            return new Vector<>(this.graphics);
        }
    }

    public void setCameraInfo(int previewWidth2, int previewHeight2, int cameraFacing) {
        Object obj = this.graphicsLock;
        synchronized (obj) {
            this.previewWidth = previewWidth2;
            this.previewHeight = previewHeight2;
        }
        // Unlike invalidate, postInvalidate can be called off the UI thread. It requests a redraw,
        // which recomputes the scale factors.
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Object obj = this.graphicsLock;
        synchronized (obj) {
            // Until a preview size is set, the factors keep their last values, which start at 1.0.
            // Example: a 1080-pixel-wide canvas over a 480-wide preview gives 1080 / 480 = 2.25.
            if (!(this.previewWidth == 0 || this.previewHeight == 0)) {
                this.widthScaleFactor = (float) canvas.getWidth() / this.previewWidth;
                this.heightScaleFactor = (float) canvas.getHeight() / this.previewHeight;
            }
            // Stored graphics cannot be drawn: the first entry always fails
            Iterator it = this.graphics.iterator();
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
