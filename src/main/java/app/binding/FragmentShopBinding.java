/*
 * Holds the shop screen's views under a ConstraintLayout root. bind delegates the whole lookup to
 * ShopBindingFunction and returns its result with no cast, because that function already returns
 * this class. The constructor only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.recommendations.ShopBindingFunction;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout/fragment_shop (D12); app.recommendations.ShopBindingFunction binds them in this order, the
 * shop fragment and its update handler read them under these names.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaristaQuizBinding baristaQuizSection;

  @NonNull
  public final RetakeQuizSectionBinding browseSection;

  /**
   * Same binding type as baristaQuizSection: the shop holds two separate sections of that layout,
   * told apart only by field.
   */
  @NonNull
  public final BaristaQuizBinding coffeeReorder;

  @NonNull
  public final RecyclerView favouritesRecyclerView;

  @NonNull
  public final LinearLayout favouriteCapsulesSection;

  @NonNull
  public final RecyclerView recommendationsRecyclerView;

  @NonNull
  public final MaterialTextView recommendedCapsulesTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Two pairs of parameters share a type, the BaristaQuizBinding sections and the RecyclerViews,
   * so swapping either pair still compiles and fills the wrong field.
   */
  public FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull BaristaQuizBinding baristaQuizSection,
      @NonNull RetakeQuizSectionBinding browseSection, @NonNull BaristaQuizBinding coffeeReorder,
      @NonNull RecyclerView favouritesRecyclerView, @NonNull LinearLayout favouriteCapsulesSection,
      @NonNull RecyclerView recommendationsRecyclerView, @NonNull MaterialTextView recommendedCapsulesTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.baristaQuizSection = baristaQuizSection;
    this.browseSection = browseSection;
    this.coffeeReorder = coffeeReorder;
    this.favouritesRecyclerView = favouritesRecyclerView;
    this.favouriteCapsulesSection = favouriteCapsulesSection;
    this.recommendationsRecyclerView = recommendationsRecyclerView;
    this.recommendedCapsulesTitle = recommendedCapsulesTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // No cast is needed, unlike in the capsule details binding.
    return ShopBindingFunction.INSTANCE.invoke(rootView);
  }
}
