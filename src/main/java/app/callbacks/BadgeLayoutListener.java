/*
 * A one-shot layout listener that, on the first layout change it sees, sets the ConstraintLayout
 * circle radius of a BadgeImageView's badge to half the current width of that view's main image.
 * The radius is computed with integer division, so an image 120 px wide gives a radius of 60, and
 * one 121 px wide also gives 60.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.taltevio.jde.samba.ui.components.BadgeImageView;

public final class BadgeLayoutListener implements View.OnLayoutChangeListener {
    public final BadgeImageView badgeView;

    public BadgeLayoutListener(BadgeImageView badgeImageView) {
        this.badgeView = badgeImageView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The listener removes itself first, so it runs only once and later layouts leave the
        // radius as it was set.
        view.removeOnLayoutChangeListener(this);
        BadgeImageView badgeImageView = this.badgeView;
        ImageView imageView = (ImageView) badgeImageView.binding.badge;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = null;
        // If the badge's params are not ConstraintLayout params, layoutParams2 stays null and that
        // null is what gets passed to setLayoutParams.
        ConstraintLayout.LayoutParams layoutParams3 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (layoutParams3 != null) {
            // place the badge on a circle of half the image's width
            ShapeableImageView shapeableImageView = (ShapeableImageView) badgeImageView.binding.image;
            layoutParams3.circleRadius = shapeableImageView.getWidth() / 2;
            layoutParams2 = layoutParams3;
        }
        imageView.setLayoutParams(layoutParams2);
    }
}
