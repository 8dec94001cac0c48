/*
 * Holds the styleable tables for the app's custom views and theme. Each int[] lists the attribute
 * ids a view reads, and each View_attr constant is the position of one attribute in that view's
 * array, the index used with a TypedArray obtained from that array. For example,
 * ActionCell_labelLines is 5, so it reads the value for ActionCell[5]. Every constant must stay
 * equal to its attribute's slot; reordering an array without renumbering its constants makes reads
 * return a neighbour's value.
 */
package app.di.factory;

public abstract class ResourceStyleables {
  /**
   * ActionCell's seven indices, 0 through 6, match the seven ids in the ActionCell array below.
   */
  public static final int ActionCell_cellIcon = 0;

  public static final int ActionCell_cellIconTint = 1;

  public static final int ActionCell_cellLabel = 2;

  public static final int ActionCell_isDescriptionVisible = 3;

  public static final int ActionCell_isHintVisible = 4;

  public static final int ActionCell_labelLines = 5;

  public static final int ActionCell_labelTextAppearance = 6;

  /**
   * Index 0 in BadgeImageView is the framework's enabled attribute, which sits first in that
   * array; the same holds for the drink card views' android_enabled constants.
   */
  public static final int BadgeImageView_android_enabled = 0;

  public static final int BadgeImageView_badgeIcon = 1;

  public static final int BadgeImageView_image = 2;

  public static final int BaristaDrinkCardView_android_enabled = 0;

  public static final int BaristaDrinkCardView_drinkSize = 1;

  public static final int BaristaFeatureStripView_shouldShowDividers = 0;

  public static final int BottomNavControlsView_stepProgressPosition = 0;

  public static final int CheckBoxCell_android_checked = 0;

  public static final int CheckBoxCell_android_text = 1;

  public static final int CustomDrinkCardView_android_enabled = 0;

  public static final int CustomDrinkCardView_drinkName = 1;

  public static final int CustomDrinkCardView_drinkVolume = 2;

  public static final int DescriptiveIllustrationView_description = 0;

  public static final int DescriptiveIllustrationView_image = 1;

  public static final int DescriptiveIllustrationView_title = 2;

  public static final int DrinkActionCardView_description = 0;

  public static final int DrinkActionCardView_icon = 1;

  public static final int DrinkActionCardView_title = 2;

  public static final int DrinkScheduleCardView_date = 0;

  public static final int DrinkScheduleCardView_time = 1;

  public static final int FeatureDescriptionView_description = 0;

  public static final int FeatureDescriptionView_image = 1;

  public static final int FeatureDescriptionView_title = 2;

  public static final int FlavourProfileCardView_flavourProfile = 0;

  public static final int ImageIndicatorView_imagePadding = 0;

  public static final int ImageSectionView_buttonText = 0;

  public static final int ImageSectionView_caption = 1;

  public static final int ImageSectionView_description = 2;

  public static final int ImageSectionView_image = 3;

  public static final int ImageSectionView_isButtonVisible = 4;

  public static final int ImageSectionView_isCaptionVisible = 5;

  public static final int ImageSectionView_title = 6;

  public static final int ImageSectionView_titleEndIcon = 7;

  public static final int QuoteView_author = 0;

  public static final int QuoteView_quote = 1;

  public static final int RibbonView_android_textSize = 0;

  public static final int RibbonView_labelHorizontalPadding = 1;

  public static final int RibbonView_ribbonBackground = 2;

  public static final int RibbonView_ribbonLabel = 3;

  public static final int ServiceSummaryView_isConsentStatusVisible = 0;

  public static final int ServiceSummaryView_serviceIcon = 1;

  public static final int ServiceSummaryView_serviceLabel = 2;

  public static final int SettingsActionCardView_description = 0;

  public static final int SettingsActionCardView_image = 1;

  public static final int SettingsActionCardView_title = 2;

  public static final int StandardDrinkCardView_android_enabled = 0;

  public static final int StandardDrinkCardView_drinkSize = 1;

  /**
   * TextInputView's hint is 1 and its text is 0 because the array lists android.R.attr.text before
   * android.R.attr.hint. The constants follow array order, not declaration order.
   */
  public static final int TextInputView_android_hint = 1;

  public static final int TextInputView_android_text = 0;

  public static final int TextInputView_description = 2;

  public static final int TextInputView_endIconDrawable = 3;

  public static final int TextInputView_label = 4;

  public static final int TextInputView_startIconDrawable = 5;

  /**
   * Theme_Base's twelve indices run 0 through 11 over the twelve ids in the Theme_Base array.
   */
  public static final int Theme_Base_sambaColorBackground = 0;

  public static final int Theme_Base_sambaColorDisabled = 1;

  public static final int Theme_Base_sambaColorError = 2;

  public static final int Theme_Base_sambaColorHint = 3;

  public static final int Theme_Base_sambaColorLink = 4;

  public static final int Theme_Base_sambaColorOnSurface = 5;

  public static final int Theme_Base_sambaColorPrimary = 6;

  public static final int Theme_Base_sambaColorPrimaryDark = 7;

  public static final int Theme_Base_sambaColorPrimaryLight = 8;

  public static final int Theme_Base_sambaColorSuccess = 9;

  public static final int Theme_Base_sambaColorSurface = 10;

  public static final int Theme_Base_sambaColorText = 11;

  public static final int ToggleSwitchCell_label_text = 0;

  public static final int[] ActionCell = new int[] {2130968776, 2130968777, 2130968778, 2130969259, 2130969260, 2130969306, 2130969308};

  /**
   * BadgeImageView[2] holds the same id as DescriptiveIllustrationView[1],
   * FeatureDescriptionView[1], SettingsActionCardView[1] and ImageSectionView[3]. All those image
   * constants read one shared attribute, at different indices.
   */
  public static final int[] BadgeImageView = new int[] {android.R.attr.enabled, 2130968679, 2130969234};

  /**
   * BaristaDrinkCardView and StandardDrinkCardView hold the same two ids, so their enabled and
   * drinkSize constants are interchangeable.
   */
  public static final int[] BaristaDrinkCardView = new int[] {android.R.attr.enabled, 2130969034};

  public static final int[] BaristaFeatureStripView = new int[] {2130969762};

  public static final int[] BottomNavControlsView = new int[] {2130969843};

  public static final int[] CheckBoxCell = new int[] {android.R.attr.checked, android.R.attr.text};

  public static final int[] CustomDrinkCardView = new int[] {android.R.attr.enabled, 2130969033, 2130969035};

  /**
   * DescriptiveIllustrationView, FeatureDescriptionView and SettingsActionCardView hold identical
   * arrays, which is why their description, image and title constants are 0, 1 and 2 in each.
   */
  public static final int[] DescriptiveIllustrationView = new int[] {2130968994, 2130969234, 2130970005};

  /**
   * DrinkActionCardView shares the first and third ids with those arrays but has its own id in
   * slot 1, for icon.
   */
  public static final int[] DrinkActionCardView = new int[] {2130968994, 2130969222, 2130970005};

  public static final int[] DrinkScheduleCardView = new int[] {2130968977, 2130970000};

  public static final int[] FeatureDescriptionView = new int[] {2130968994, 2130969234, 2130970005};

  public static final int[] FlavourProfileCardView = new int[] {2130969118};

  public static final int[] ImageIndicatorView = new int[] {2130969238};

  /**
   * Eight entries for the eight ImageSectionView constants, 0 through 7. Description, image and
   * title reuse the ids found in DescriptiveIllustrationView, here at indices 2, 3 and 6.
   */
  public static final int[] ImageSectionView = new int[] {2130968753, 2130968756, 2130968994, 2130969234, 2130969256, 2130969257, 2130970005, 2130970009};

  public static final int[] QuoteView = new int[] {2130968651, 2130969676};

  /**
   * RibbonView starts with the framework textSize attribute, so RibbonView_android_textSize is 0
   * and the three app attributes follow at 1 to 3.
   */
  public static final int[] RibbonView = new int[] {android.R.attr.textSize, 2130969305, 2130969700, 2130969701};

  public static final int[] ServiceSummaryView = new int[] {2130969258, 2130969745, 2130969746};

  public static final int[] SettingsActionCardView = new int[] {2130968994, 2130969234, 2130970005};

  public static final int[] StandardDrinkCardView = new int[] {android.R.attr.enabled, 2130969034};

  /**
   * Two framework attributes lead this array, so the app's description, endIconDrawable, label and
   * startIconDrawable indices begin at 2.
   */
  public static final int[] TextInputView = new int[] {android.R.attr.text, android.R.attr.hint, 2130968994, 2130969056, 2130969303, 2130969825};

  public static final int[] Theme_Base = new int[] {2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718};

  /**
   * A single-entry array: ToggleSwitchCell_label_text is its only index, 0.
   */
  public static final int[] ToggleSwitchCell = new int[] {2130969310};
}
