/*
 * A view group that hosts one SurfaceView for a camera preview, with surface events going to a
 * PreviewSurfaceCallback given this view. On layout it scales its children to cover the whole view
 * at a fixed 4:3 preview aspect, centring them so the overflow is cropped evenly on the longer
 * side.
 */
package com.espressif.provisioning;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.dispatch.PreviewSurfaceCallback;

public class CameraSourcePreview extends ViewGroup {
    public SurfaceView surfaceView;
    public final Context context;

    public CameraSourcePreview(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
        SurfaceView surfaceView2 = new SurfaceView(context2);
        surfaceView2.getHolder().addCallback(new PreviewSurfaceCallback(this));
        addView(surfaceView2);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int previewWidth = 320;
        int previewHeight = 240;
        int orientation = this.context.getResources().getConfiguration().orientation;
        boolean portrait = false;
        // In Android's Configuration, 2 is landscape and 1 is portrait. Any other value, such as
        // undefined, falls back to the landscape 320x240 size.
        if (orientation != 2) {
            portrait = true;
            if (orientation != 1) {
                Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
                portrait = false;
            }
        }
        if (portrait) {
            previewWidth = 240;
            previewHeight = 320;
        }
        int childWidth = right - left;
        int childHeight = bottom - top;
        float widthRatio = childWidth / (float) previewWidth;
        float heightRatio = childHeight / (float) previewHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        // Scale the preview to fill the view and center the part that overflows
        if (widthRatio > heightRatio) {
            int scaledHeight = (int) (previewHeight * widthRatio);
            childYOffset = (scaledHeight - childHeight) / 2;
            childHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (previewWidth * heightRatio);
            childXOffset = (scaledWidth - childWidth) / 2;
            childWidth = scaledWidth;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The negative offsets place each child partly outside the bounds, so the overflow
            // extends equally past both edges. Every child gets the same rectangle.
            getChildAt(i).layout(childXOffset * -1, childYOffset * -1, childWidth - childXOffset, childHeight - childYOffset);
        }
    }
}
