/*
 * Holds the dashboard layout's views as final fields, each set once by the constructor and never
 * reassigned, so one instance always points at the views of one inflated layout. The static bind
 * builds an instance through BindDashboardFunction from the layout's root view, and getRoot hands
 * that root back under the ViewBinding contract. Code that holds the binding reaches each view
 * through its public field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.BaristaQuizBinding;
import app.binding.BrewingTextBinding;
import app.binding.DrinkLayoutBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.FlavourProfileCardView;
import com.taltevio.jde.samba.ui.components.ImageSectionView;
import com.taltevio.jde.samba.ui.components.StandardDrinkCardView;
import dashboard.BindDashboardFunction;

/**
 * The views of layout/fragment_dashboard (D2); dashboard.BindDashboardFunction binds them by their ids, in this
 * order, and the dashboard's observer reads them under these names.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * This and the next two fields are nested binding objects rather than views; their views are
   * reached through those objects' own fields.
   */
  @NonNull
  public final DrinkLayoutBinding baristaDrinksSection;
  @NonNull
  public final BrewingTextBinding baristaHeader;
  @NonNull
  public final BaristaQuizBinding scheduleDrinkFirst;
  @NonNull
  public final MaterialTextView baristaTitle;
  /**
   * A ComposeView, so this part of the otherwise View-based screen is drawn by Compose content set
   * on it.
   */
  @NonNull
  public final ComposeView campaignInfo;
  @NonNull
  public final LinearLayout velsaToContainer;
  @NonNull
  public final MaterialTextView velsaToSubtitle;
  @NonNull
  public final MaterialTextView velsaToTitle;
  @NonNull
  public final LinearLayout dashboardScreenContainer;
  @NonNull
  public final StandardDrinkCardView standardEspresso;
  @NonNull
  public final FlavourProfileCardView flavourProfileCard;
  @NonNull
  public final MaterialTextView flavourProfileDivider;
  @NonNull
  public final StandardDrinkCardView standardLungo;
  @NonNull
  public final StandardDrinkCardView standardRistretto;
  /**
   * A RecyclerView, so its rows come from an adapter attached to it, not from this layout.
   */
  @NonNull
  public final RecyclerView scheduleBanner;
  @NonNull
  public final ImageSectionView specialDrinkSection;
  @NonNull
  public final ConstraintLayout preparationSection;
  @NonNull
  public final MaterialToolbar toolbar;
  /**
   * This and the four anchors below are typed only as View, so anything beyond View's own methods
   * needs a cast.
   */
  @NonNull
  public final View tooltipPlaceholder;
  @NonNull
  public final View tooltipPlaceholderBrewTab;
  @NonNull
  public final View mixTabAnchor;
  @NonNull
  public final View profileTabAnchor;
  @NonNull
  public final View replayTabAnchor;
  @NonNull
  public final MaterialButton viewAllButton;

  /**
   * Every argument is positional and several share a type (three LinearLayouts, four
   * MaterialTextViews, three StandardDrinkCardViews, five plain Views), so swapping two same-typed
   * arguments in BindDashboardFunction still compiles but stores a view under the wrong name.
   */
  public FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull DrinkLayoutBinding baristaDrinksSection,
      @NonNull BrewingTextBinding baristaHeader, @NonNull BaristaQuizBinding scheduleDrinkFirst,
      @NonNull MaterialTextView baristaTitle, @NonNull ComposeView campaignInfo, @NonNull LinearLayout velsaToContainer,
      @NonNull MaterialTextView velsaToSubtitle, @NonNull MaterialTextView velsaToTitle, @NonNull LinearLayout dashboardScreenContainer,
      @NonNull StandardDrinkCardView standardEspresso, @NonNull FlavourProfileCardView flavourProfileCard,
      @NonNull MaterialTextView flavourProfileDivider, @NonNull StandardDrinkCardView standardLungo,
      @NonNull StandardDrinkCardView standardRistretto, @NonNull RecyclerView scheduleBanner,
      @NonNull ImageSectionView specialDrinkSection, @NonNull ConstraintLayout preparationSection,
      @NonNull MaterialToolbar toolbar, @NonNull View tooltipPlaceholder, @NonNull View tooltipPlaceholderBrewTab,
      @NonNull View mixTabAnchor, @NonNull View profileTabAnchor,
      @NonNull View replayTabAnchor, @NonNull MaterialButton viewAllButton) {
    // Plain assignments with no null checks; @NonNull only documents that every argument must be
    // present.
    this.rootView = rootView;
    this.baristaDrinksSection = baristaDrinksSection;
    this.baristaHeader = baristaHeader;
    this.scheduleDrinkFirst = scheduleDrinkFirst;
    this.baristaTitle = baristaTitle;
    this.campaignInfo = campaignInfo;
    this.velsaToContainer = velsaToContainer;
    this.velsaToSubtitle = velsaToSubtitle;
    this.velsaToTitle = velsaToTitle;
    this.dashboardScreenContainer = dashboardScreenContainer;
    this.standardEspresso = standardEspresso;
    this.flavourProfileCard = flavourProfileCard;
    this.flavourProfileDivider = flavourProfileDivider;
    this.standardLungo = standardLungo;
    this.standardRistretto = standardRistretto;
    this.scheduleBanner = scheduleBanner;
    this.specialDrinkSection = specialDrinkSection;
    this.preparationSection = preparationSection;
    this.toolbar = toolbar;
    this.tooltipPlaceholder = tooltipPlaceholder;
    this.tooltipPlaceholderBrewTab = tooltipPlaceholderBrewTab;
    this.mixTabAnchor = mixTabAnchor;
    this.profileTabAnchor = profileTabAnchor;
    this.replayTabAnchor = replayTabAnchor;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout the constructor received, returned unchanged on every call.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each call makes a fresh BindDashboardFunction and returns its result directly, so this class
    // holds no binding logic of its own.
    return new BindDashboardFunction().invoke(rootView);
  }
}
