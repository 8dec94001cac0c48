/*
 * Holds the inspiration preferences screen's views under a NestedScrollView root: two lists, the
 * flavour profile card, the recommendations section and the barista quiz section as a nested
 * binding. The class has no bind or inflate method, so an instance exists only through the public
 * constructor, which stores each argument as given.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.taltevio.jde.samba.ui.components.FlavourProfileCardView;

/** The views of layout/fragment_inspiration_preferences (D9) that app.ixrelix.IxreLixBindingFactory binds. */
public final class FragmentIxreLixBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaristaQuizBinding baristaQuizSection;

  @NonNull
  public final RecyclerView favouriteCapsulesList;

  @NonNull
  public final FlavourProfileCardView flavourProfileCardView;

  @NonNull
  public final RecyclerView profileRecommendationsList;

  @NonNull
  public final LinearLayout profileRecommendationsSection;

  /**
   * favouriteCapsulesList and profileRecommendationsList are both RecyclerViews, so only their
   * position tells them apart.
   */
  public FragmentIxreLixBinding(@NonNull NestedScrollView rootView, @NonNull BaristaQuizBinding baristaQuizSection,
      @NonNull RecyclerView favouriteCapsulesList, @NonNull FlavourProfileCardView flavourProfileCardView,
      @NonNull RecyclerView profileRecommendationsList, @NonNull LinearLayout profileRecommendationsSection) {
    this.rootView = rootView;
    this.baristaQuizSection = baristaQuizSection;
    this.favouriteCapsulesList = favouriteCapsulesList;
    this.flavourProfileCardView = flavourProfileCardView;
    this.profileRecommendationsList = profileRecommendationsList;
    this.profileRecommendationsSection = profileRecommendationsSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
