/*
 * Holds the typed views of the capsule details screen, whose root is a MotionLayout. The
 * constructor takes every view ready-made, including the nested summary binding. bind hands the
 * root to CapsuleDetailsBindingFunction and casts whatever it returns, so the work of finding the
 * views lives in that function rather than here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.capsule.CapsuleDetailsBindingFunction;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.BuyCapsuleCardView;
import com.taltevio.jde.samba.ui.components.CapsuleDetailsHeaderView;
import com.taltevio.jde.samba.ui.components.DoubleCapsuleInfoSection;
import com.taltevio.jde.samba.ui.components.LikeButton;

/** The views of layout/fragment_capsule_details that D6 reads; app.capsule.CapsuleDetailsBindingFunction binds them. */
public final class FragmentCapsuleDetailsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BuyCapsuleCardView buyCapsuleCard;

  @NonNull
  public final MaterialTextView capsuleDescription;

  /**
   * A nested binding rather than a view, so the summary's own children are reached through it.
   */
  @NonNull
  public final DrinkLayoutBinding capsuleDetailsSummary;

  @NonNull
  public final MaterialTextView capsuleName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DoubleCapsuleInfoSection doubleCapsuleInfoSection;

  @NonNull
  public final CapsuleDetailsHeaderView header;

  @NonNull
  public final LikeButton likeButton;

  /**
   * Kept apart from the root field; getRoot returns rootView, not this one.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialTextView recipesDescription;

  @NonNull
  public final RecyclerView recipesList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters map one to one onto the fields. Three of them are MaterialTextViews
   * (capsuleDescription, capsuleName and recipesDescription), so swapping two of them still
   * compiles but stores each view under the wrong name.
   */
  public FragmentCapsuleDetailsBinding(@NonNull MotionLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull BuyCapsuleCardView buyCapsuleCard, @NonNull MaterialTextView capsuleDescription,
      @NonNull DrinkLayoutBinding capsuleDetailsSummary, @NonNull MaterialTextView capsuleName,
      @NonNull ConstraintLayout container, @NonNull DoubleCapsuleInfoSection doubleCapsuleInfoSection,
      @NonNull CapsuleDetailsHeaderView header, @NonNull LikeButton likeButton,
      @NonNull MotionLayout motionLayout, @NonNull MaterialTextView recipesDescription,
      @NonNull RecyclerView recipesList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buyCapsuleCard = buyCapsuleCard;
    this.capsuleDescription = capsuleDescription;
    this.capsuleDetailsSummary = capsuleDetailsSummary;
    this.capsuleName = capsuleName;
    this.container = container;
    this.doubleCapsuleInfoSection = doubleCapsuleInfoSection;
    this.header = header;
    this.likeButton = likeButton;
    this.motionLayout = motionLayout;
    this.recipesDescription = recipesDescription;
    this.recipesList = recipesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapsuleDetailsBinding bind(@NonNull View rootView) {
    // The result of invoke is cast to this class; any other type it returns ends in a
    // ClassCastException here.
    return (FragmentCapsuleDetailsBinding) CapsuleDetailsBindingFunction.INSTANCE.invoke(rootView);
  }
}
