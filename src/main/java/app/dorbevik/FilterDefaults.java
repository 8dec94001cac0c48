/*
 * Holds four static lists of filter items built once, when the class is initialised: drink sizes,
 * capsule sizes, intensity levels and flavour profiles. Each item wraps a SelectableItem that
 * pairs a domain value with the DrinkOption category it filters on, and uses that value's
 * toString() as its label. Every list is a shared static instance, so all readers see the same
 * item objects.
 */
package app.dorbevik;

import category.DrinkOption;

import app.filter.ui.FlavourProfileFilterUiItem;
import app.filter.ui.IntensityLevelFilterUiItem;
import app.filter.ui.SizeFilterUiItem;

import app.selection.IntensityLevel;
import app.selection.ShotCount;

import com.taltevio.jde.samba.domain.drink.models.DrinkSize;
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile;
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem;
import com.jdecoffee.lorbarista.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Provides default filter criteria for various beverage attributes.
 * Includes predefined filters for drink sizes, capsule sizes,
 * drink intensities, and flavor profiles.
 */
public abstract class FilterDefaults {

    /**
     * Three drink sizes in the order ristretto, espresso, lungo, all tagged DRINK_SIZE, and each
     * item's boolean argument is false. CollectionsKt.listOf wraps the array as a fixed-size list,
     * so adding or removing items through it throws UnsupportedOperationException.
     */
    public static final List<SizeFilterUiItem> sizeFilters = CollectionsKt.listOf(new SizeFilterUiItem[]{
            new SizeFilterUiItem(new SelectableItem.DrinkSizeFilterItem(DrinkSize.RISTRETTO, DrinkOption.DRINK_SIZE), DrinkSize.RISTRETTO.toString(), false),
            new SizeFilterUiItem(new SelectableItem.DrinkSizeFilterItem(DrinkSize.ESPRESSO, DrinkOption.DRINK_SIZE), DrinkSize.ESPRESSO.toString(), false),
            new SizeFilterUiItem(new SelectableItem.DrinkSizeFilterItem(DrinkSize.LUNGO, DrinkOption.DRINK_SIZE), DrinkSize.LUNGO.toString(), false)
    });

    /**
     * Single and double capsules, tagged CAPSULE_SIZE. Unlike the drink sizes, each SelectableItem
     * also carries a string resource and a drawable resource for that capsule count, while the
     * item's label still comes from ShotCount.toString().
     */
    public static final List<SizeFilterUiItem> capsuleSizeFilters = CollectionsKt.listOf(new SizeFilterUiItem[]{
            new SizeFilterUiItem(new SelectableItem.CapsuleSizeFilterItem(ShotCount.SINGLE,
                    R.string.flavour_details_capsule_size_single, R.drawable.ic_single_capsule_medium, DrinkOption.CAPSULE_SIZE), ShotCount.SINGLE.toString(), false),
            new SizeFilterUiItem(new SelectableItem.CapsuleSizeFilterItem(ShotCount.DOUBLE,
                    R.string.flavour_details_capsule_size_double, R.drawable.ic_double_capsule_medium, DrinkOption.CAPSULE_SIZE), ShotCount.DOUBLE.toString(), false)
    });

    /**
     * Nine levels from INTENSITY_5 to INTENSITY_13 in ascending order, all tagged INTENSITY.
     * Levels below 5 or above 13 are not offered, so supporting one means adding an item to this
     * array.
     */
    public static final List<IntensityLevelFilterUiItem> intensityFilters = CollectionsKt.listOf(new IntensityLevelFilterUiItem[]{
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_5, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_5.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_6, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_6.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_7, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_7.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_8, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_8.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_9, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_9.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_10, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_10.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_11, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_11.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_12, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_12.toString(), false),
            new IntensityLevelFilterUiItem(new SelectableItem.IntensityLevelFilterItem(IntensityLevel.INTENSITY_13, DrinkOption.INTENSITY), IntensityLevel.INTENSITY_13.toString(), false)
    });

    /**
     * Four profiles, each with its own drawable and tagged FLAVOUR_PROFILE. The label comes from
     * FlavourProfile.toString() and the picture from the drawable given to the SelectableItem.
     * Every item passes the flags false, true, false in that order, so changing one profile's
     * flags means editing its own line.
     */
    public static final List<FlavourProfileFilterUiItem> flavourProfileFilters = CollectionsKt.listOf(new FlavourProfileFilterUiItem[]{
            new FlavourProfileFilterUiItem(new SelectableItem.FlavourProfileFilterItem(FlavourProfile.CHARACTERFUL_AND_RICH, R.drawable.ic_profile_characterful_rich, DrinkOption.FLAVOUR_PROFILE), FlavourProfile.CHARACTERFUL_AND_RICH.toString(), false, true, false),
            new FlavourProfileFilterUiItem(new SelectableItem.FlavourProfileFilterItem(FlavourProfile.INTENSE_AND_ROBUST, R.drawable.ic_profile_intense_robust, DrinkOption.FLAVOUR_PROFILE), FlavourProfile.INTENSE_AND_ROBUST.toString(), false, true, false),
            new FlavourProfileFilterUiItem(new SelectableItem.FlavourProfileFilterItem(FlavourProfile.SUBTLE_AND_BALANCED, R.drawable.ic_profile_subtle_balanced, DrinkOption.FLAVOUR_PROFILE), FlavourProfile.SUBTLE_AND_BALANCED.toString(), false, true, false),
            new FlavourProfileFilterUiItem(new SelectableItem.FlavourProfileFilterItem(FlavourProfile.FRUITY_AND_REFINED, R.drawable.ic_profile_fruity_refined, DrinkOption.FLAVOUR_PROFILE), FlavourProfile.FRUITY_AND_REFINED.toString(), false, true, false)
    });

    /** The same list, under the name the filter screen reads. */
    public static final List<FlavourProfileFilterUiItem> flavorProfileFilters = flavourProfileFilters;
}
