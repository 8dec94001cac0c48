/*
 * Holds every view of the drink detail screen under a FrameLayout root: lists, text, images,
 * constraint Groups, a toolbar, and three nested bindings for the quiz banner, header banner and
 * footer. It has no bind or inflate method, so the views must be found elsewhere and passed to the
 * constructor. The class only stores them and hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.DrinkHeaderView;

public final class DrinkDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the quiz banner; its own variant and content decide which views it exposes.
   */
  @NonNull
  public final BaristaQuizBinding quizBanner;

  @NonNull
  public final ImageSectionBinding headerBanner;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView ingredientsList;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final DrinkHeaderView drinkHeader;

  @NonNull
  public final ImageView drinkImage;

  @NonNull
  public final MaterialTextView priceView;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so toggling
   * primaryGroup shows or hides that whole set; the same holds for the other three groups.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final RecyclerView stepsList;

  @NonNull
  public final MaterialTextView stepsTitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final Group tertiaryGroup;

  @NonNull
  public final Group quaternaryGroup;

  @NonNull
  public final MaterialTextView noteView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding for the footer volume section, kept as a binding rather than a view so its own
   * children stay reachable.
   */
  @NonNull
  public final CyleLioVolumeBinding footerBinding;

  @NonNull
  public final MaterialTextView footnoteView;

  /**
   * Many parameters share a type (seven MaterialTextViews, three RecyclerViews, three
   * LinearLayouts, four Groups), so swapping two of them compiles without error and binds the
   * wrong view. Arguments must follow the field order exactly.
   */
  public DrinkDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull BaristaQuizBinding quizBanner, @NonNull ImageSectionBinding headerBanner,
      @NonNull MaterialButton confirmButton, @NonNull RecyclerView ingredientsList,
      @NonNull MaterialTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull MaterialTextView subtitleView,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout overlayContainer,
      @NonNull DrinkHeaderView drinkHeader, @NonNull ImageView drinkImage,
      @NonNull MaterialTextView priceView, @NonNull Group primaryGroup,
      @NonNull Group secondaryGroup, @NonNull RecyclerView stepsList,
      @NonNull MaterialTextView stepsTitle, @NonNull LinearLayout infoLayout,
      @NonNull MaterialTextView infoTitle, @NonNull ImageView infoImage,
      @NonNull Group tertiaryGroup, @NonNull Group quaternaryGroup,
      @NonNull MaterialTextView noteView, @NonNull MaterialToolbar toolbar, @NonNull View divider,
      @NonNull CyleLioVolumeBinding footerBinding, @NonNull MaterialTextView footnoteView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.quizBanner = quizBanner;
    this.headerBanner = headerBanner;
    this.confirmButton = confirmButton;
    this.ingredientsList = ingredientsList;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.actionLayout = actionLayout;
    this.overlayContainer = overlayContainer;
    this.drinkHeader = drinkHeader;
    this.drinkImage = drinkImage;
    this.priceView = priceView;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.stepsList = stepsList;
    this.stepsTitle = stepsTitle;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.infoImage = infoImage;
    this.tertiaryGroup = tertiaryGroup;
    this.quaternaryGroup = quaternaryGroup;
    this.noteView = noteView;
    this.toolbar = toolbar;
    this.divider = divider;
    this.footerBinding = footerBinding;
    this.footnoteView = footnoteView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer FrameLayout, not contentLayout or overlayContainer, which are separate
    // fields.
    return rootView;
  }
}
