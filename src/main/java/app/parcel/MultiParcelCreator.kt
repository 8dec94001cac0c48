/*
 * Rebuilds one of many Parcelable types from a Parcel, choosing the type by the integer kind fixed
 * when the creator is constructed. createFromParcel reads each type's fields in a fixed sequence
 * and hands nested values to their own CREATOR, either directly or through parcelableCreator;
 * newArray allocates a typed array for the same kind. Both methods dispatch on the same kind
 * values, so their mappings must agree with each other and with whatever wrote the parcel. No
 * state is kept between calls apart from kind, and every read advances the parcel's position, so
 * fields must be consumed in exactly the order they were written.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.versionedparcelable.ParcelImpl
import kotlinx.parcelize.parcelableCreator
import app.selection.IntensityLevel
import app.selection.ShotCount
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.SpecialDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recipe.models.Recipe
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultArgs
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomTextStyle
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomTypography
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColorPalette
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColors
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.WipCustomColorPalette

/**
 * Available creators:
 * 0 - HouseholdMember
 * 1 - FilterResult
 * 2 - RenrovexPhaseResult
 * 3 - ActivityResult
 * 4 - IntentSenderRequest
 * 5 - ParcelImpl
 * 6 - CustomIcons
 * 7 - CustomTextStyle
 * 8 - CustomTypography
 * 9 - CustomColorPalette
 * 10 - CustomColors
 * 11 - WipCustomColorPalette
 * 12 - BrewRecipe
 * 13 - BrewRecipeStepType
 * 14 - CapsuleType
 * 15 - Recipe
 * 16 - DrmInitData
 * 17 - Metadata
 * 18 - BaristaDisplayDrink
 * 19 - BaristaDrink
 * 20 - CustomDisplayDrink
 * 21 - CustomDrink
 * 22 - DrinkSize
 * 23 - DrinkTemperature
 * 24 - SpecialDisplayDrink
 * 25 - SpecialDrink
 * 26 - StandardDisplayDrink
 * 27 - StandardDrink
 * 28 - BelteVoResult
 * 29 and any other value - BelteVoResultArgs
 */
class MultiParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Reads the fields for the configured kind from the parcel's current position and passes them
     * to the target constructor or builder. An optional value has a leading int flag: nonzero
     * means the value follows, and zero means null with nothing more read for that field. Booleans
     * are ints compared with zero, and enums travel as their name string. If the parcel was
     * written with a different layout, every later read goes out of step, giving wrong values or
     * an exception rather than a clear error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The whole when result is cast to T with no runtime check because T is erased; if T does
        // not match kind, the ClassCastException surfaces where the caller uses the value, not
        // here.
        return when (kind) {
            0 -> { // HouseholdMember
                // Three nullable strings in order, then a boolean stored as an int, so a
                // HouseholdMember takes three string entries plus one int.
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = parcel.readInt() != 0
                HouseholdMember(p0, p1, p2, p3)
            }
            1 -> { // FilterResult
                // Every FilterResult field is optional and flag-prefixed. For example, the ints 0
                // and 1, then a ShotCount name, then the ints 0 and 0 give a null size, that shot
                // count, and a null intensity and flavour profile.
                val p0 = if (parcel.readInt() != 0) DrinkSize.CREATOR.createFromParcel(parcel) else null
                // valueOf throws IllegalArgumentException for a name the enum lacks, and a null
                // string after a nonzero flag fails at the !! with a NullPointerException.
                val p1 = if (parcel.readInt() != 0) ShotCount.valueOf(parcel.readString()!!) else null
                val p2 = if (parcel.readInt() != 0) IntensityLevel.valueOf(parcel.readString()!!) else null
                val p3 = if (parcel.readInt() != 0) parcelableCreator<FlavourProfile>().createFromParcel(parcel) else null
                FilterResult(p0, p1, p2, p3)
            }
            2 -> { // RenrovexPhaseResult
                // Enum-only kinds like this one return the constant itself; the parcel holds just
                // its name.
                val p0 = RenrovexPhaseResult.valueOf(parcel.readString()!!)
                p0
            }
            3 -> { // ActivityResult
                // The result code is always read, and the Intent follows only when its flag int is
                // nonzero.
                val p0 = parcel.readInt()
                val p1 = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
                ActivityResult(p0, p1)
            }
            4 -> { // IntentSenderRequest
                // The IntentSender is mandatory, so a null entry throws at the !!, while the
                // fill-in Intent on the next line may be null. Both reads resolve the parcelable
                // with the framework class's own class loader.
                val p0 = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val p1 = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val p2 = parcel.readInt()
                val p3 = parcel.readInt()
                // The ints are passed in reverse of reading order: setFlags takes values first and
                // mask second, so the first int read becomes the mask and the second the values. A
                // writer that stores 3 and then 1 therefore yields setFlags(1, 3).
                IntentSenderRequest.Builder(p0).setFillInIntent(p1).setFlags(p3, p2).build()
            }
            5 -> { // ParcelImpl
                // ParcelImpl's CREATOR reads its own layout, so this branch consumes whatever
                // bytes that creator defines.
                val p0 = ParcelImpl.CREATOR.createFromParcel(parcel)
                p0
            }
            6 -> { // CustomIcons
                // Twenty-one plain ints are read with no flags and passed by position, so a new or
                // reordered constructor parameter needs the same change here and in the writer.
                val p0 = parcel.readInt()
                val p1 = parcel.readInt()
                val p2 = parcel.readInt()
                val p3 = parcel.readInt()
                val p4 = parcel.readInt()
                val p5 = parcel.readInt()
                val p6 = parcel.readInt()
                val p7 = parcel.readInt()
                val p8 = parcel.readInt()
                val p9 = parcel.readInt()
                val p10 = parcel.readInt()
                val p11 = parcel.readInt()
                val p12 = parcel.readInt()
                val p13 = parcel.readInt()
                val p14 = parcel.readInt()
                val p15 = parcel.readInt()
                val p16 = parcel.readInt()
                val p17 = parcel.readInt()
                val p18 = parcel.readInt()
                val p19 = parcel.readInt()
                val p20 = parcel.readInt()
                CustomIcons(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20)
            }
            7 -> { // CustomTextStyle
                // Each of the five properties is an optional int: a flag int, then the value int
                // only when the flag is nonzero, so one style takes between 5 and 10 ints.
                val p0 = if (parcel.readInt() != 0) parcel.readInt() else null
                val p1 = if (parcel.readInt() != 0) parcel.readInt() else null
                val p2 = if (parcel.readInt() != 0) parcel.readInt() else null
                val p3 = if (parcel.readInt() != 0) parcel.readInt() else null
                val p4 = if (parcel.readInt() != 0) parcel.readInt() else null
                CustomTextStyle(p0, p1, p2, p3, p4)
            }
            8 -> { // CustomTypography
                // Nine optional text styles, each behind its own flag. parcelableCreator finds
                // CustomTextStyle's CREATOR on each call, and that creator reads the nested
                // style's bytes.
                val p0 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p1 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p2 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p3 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p4 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p5 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p6 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p7 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                val p8 = if (parcel.readInt() != 0) parcelableCreator<CustomTextStyle>().createFromParcel(parcel) else null
                CustomTypography(p0, p1, p2, p3, p4, p5, p6, p7, p8)
            }
            9 -> { // CustomColorPalette
                // Nineteen of the twenty-one palette values are flag-prefixed longs. With
                // four-byte ints and eight-byte longs, a fully populated palette takes 19 × 12 +
                // 16 = 244 bytes and an all-null one 19 × 4 + 16 = 92 bytes.
                val p0 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p1 = if (parcel.readInt() != 0) parcel.readLong() else null
                // The third and fourth values have no flag and are always read as longs, so they
                // never come back null.
                val p2 = parcel.readLong()
                val p3 = parcel.readLong()
                val p4 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p5 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p6 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p7 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p8 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p9 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p10 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p11 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p12 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p13 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p14 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p15 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p16 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p17 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p18 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p19 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p20 = if (parcel.readInt() != 0) parcel.readLong() else null
                CustomColorPalette(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20)
            }
            10 -> { // CustomColors
                // One optional palette, decoded by CustomColorPalette's CREATOR only when its flag
                // is nonzero.
                val p0 = if (parcel.readInt() != 0) parcelableCreator<CustomColorPalette>().createFromParcel(parcel) else null
                CustomColors(p0)
            }
            11 -> { // WipCustomColorPalette
                // Unlike CustomColorPalette, all twenty-one values here are flag-prefixed, so the
                // two layouts are not interchangeable even though both carry twenty-one longs.
                val p0 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p1 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p2 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p3 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p4 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p5 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p6 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p7 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p8 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p9 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p10 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p11 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p12 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p13 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p14 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p15 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p16 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p17 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p18 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p19 = if (parcel.readInt() != 0) parcel.readLong() else null
                val p20 = if (parcel.readInt() != 0) parcel.readLong() else null
                WipCustomColorPalette(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20)
            }
            12 -> { // BrewRecipe
                // The leading string may be null; the drink size and both recipes are optional and
                // flag-prefixed, and the closing boolean is always present.
                val p0 = parcel.readString()
                val p1 = if (parcel.readInt() != 0) DrinkSize.CREATOR.createFromParcel(parcel) else null
                val p2 = if (parcel.readInt() != 0) parcelableCreator<Recipe>().createFromParcel(parcel) else null
                val p3 = if (parcel.readInt() != 0) parcelableCreator<Recipe>().createFromParcel(parcel) else null
                val p4 = parcel.readInt() != 0
                BrewRecipe(p0, p1, p2, p3, p4)
            }
            13 -> { // BrewRecipeStepType
                val p0 = BrewRecipeStepType.valueOf(parcel.readString()!!)
                p0
            }
            14 -> { // CapsuleType
                val p0 = CapsuleType.valueOf(parcel.readString()!!)
                p0
            }
            15 -> { // Recipe
                // The capsule type is read with no presence flag, so it is mandatory; an int count
                // then comes before the step entries.
                val p0 = parcelableCreator<CapsuleType>().createFromParcel(parcel)
                // A negative count makes the ArrayList constructor throw IllegalArgumentException,
                // and zero gives an empty step list.
                val size = parcel.readInt()
                // Elements are added as read, without a null check
                @Suppress("UNCHECKED_CAST")
                val p1 = ArrayList<BrewRecipeStep?>(size).apply {
                    // Each element is read with readParcelable, so a null written for an entry
                    // stays in the list even though the cast below presents it as
                    // ArrayList<BrewRecipeStep>; callers can meet null elements.
                    repeat(size) { add(parcel.readParcelable<BrewRecipeStep>(Recipe::class.java.classLoader)) }
                } as ArrayList<BrewRecipeStep>
                Recipe(p0, p1)
            }
            16 -> { // DrmInitData
                // Media3's DrmInitData here and Metadata in the next branch decode through their
                // own CREATOR objects, so these kinds follow the library's parcel layout.
                val p0 = DrmInitData.CREATOR.createFromParcel(parcel)
                p0
            }
            17 -> { // Metadata
                val p0 = Metadata.CREATOR.createFromParcel(parcel)
                p0
            }
            18 -> { // BaristaDisplayDrink
                // The drink kinds share a leading layout: three nullable strings, then a DrinkSize
                // read through its CREATOR with no flag, so the size must always be written.
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<Image>().createFromParcel(parcel)
                // Image and BaristaMode are both mandatory and read back to back through their
                // CREATORs, with the boolean int last.
                val p5 = parcelableCreator<BaristaMode>().createFromParcel(parcel)
                val p6 = parcel.readInt() != 0
                BaristaDisplayDrink(p0, p1, p2, p3, p4, p5, p6)
            }
            19 -> { // BaristaDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                // Unlike in SpecialDrink, the BrewRecipe here has no presence flag and is always
                // read.
                val p4 = parcelableCreator<BrewRecipe>().createFromParcel(parcel)
                val p5 = parcel.readString()
                val p6 = parcelableCreator<Image>().createFromParcel(parcel)
                val p7 = parcel.readString()
                val p8 = parcel.readString()
                val p9 = parcelableCreator<BaristaMode>().createFromParcel(parcel)
                val p10 = parcel.readInt() != 0
                BaristaDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10)
            }
            20 -> { // CustomDisplayDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<Image>().createFromParcel(parcel)
                // Three plain ints come before the temperature, which DrinkTemperature's CREATOR
                // reads with no flag.
                val p5 = parcel.readInt()
                val p6 = parcel.readInt()
                val p7 = parcel.readInt()
                val p8 = DrinkTemperature.CREATOR.createFromParcel(parcel)
                val p9 = parcel.readInt() != 0
                CustomDisplayDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9)
            }
            21 -> { // CustomDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<BrewRecipe>().createFromParcel(parcel)
                val p5 = parcel.readInt()
                val p6 = parcel.readInt()
                val p7 = parcel.readInt()
                val p8 = DrinkTemperature.CREATOR.createFromParcel(parcel)
                // The int list is size-prefixed: a count of 3 followed by three ints gives a
                // three-element list whose elements are never null.
                val size = parcel.readInt()
                val p9 = ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                // After the list come a nullable string, a mandatory Image, four nullable strings
                // and a final boolean int.
                val p10 = parcel.readString()
                val p11 = parcelableCreator<Image>().createFromParcel(parcel)
                val p12 = parcel.readString()
                val p13 = parcel.readString()
                val p14 = parcel.readString()
                val p15 = parcel.readString()
                val p16 = parcel.readInt() != 0
                CustomDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16)
            }
            22 -> { // DrinkSize
                // Reads the enum by name; an unknown or null name throws rather than yielding a
                // default.
                val p0 = DrinkSize.valueOf(parcel.readString()!!)
                p0
            }
            23 -> { // DrinkTemperature
                val p0 = DrinkTemperature.valueOf(parcel.readString()!!)
                p0
            }
            24 -> { // SpecialDisplayDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<Image>().createFromParcel(parcel)
                val p5 = parcel.readString()
                val p6 = parcelableCreator<ServingRecommendation>().createFromParcel(parcel)
                // Here the shot count is mandatory, unlike in FilterResult, so its name string
                // must be present and valid.
                val p7 = ShotCount.valueOf(parcel.readString()!!)
                val p8 = parcel.readInt()
                val p9 = parcel.readInt()
                val p10 = parcel.readInt()
                val p11 = parcel.readInt()
                SpecialDisplayDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11)
            }
            25 -> { // SpecialDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                // Here the recipe is optional, unlike in BaristaDrink, CustomDrink and
                // StandardDrink, so a flag is read before it.
                val p4 = if (parcel.readInt() != 0) parcelableCreator<BrewRecipe>().createFromParcel(parcel) else null
                val p5 = parcel.readString()
                val p6 = parcelableCreator<Image>().createFromParcel(parcel)
                val p7 = parcel.readString()
                val p8 = parcel.readString()
                val p9 = parcel.readString()
                val p10 = parcelableCreator<ServingRecommendation>().createFromParcel(parcel)
                // Parcel.createStringArrayList reads a length prefix followed by that many
                // strings.
                val p11 = parcel.createStringArrayList()
                val p12 = ShotCount.valueOf(parcel.readString()!!)
                val p13 = parcel.readInt()
                val p14 = parcel.readInt()
                val p15 = parcel.readInt()
                val p16 = parcel.readInt()
                // The trailing CapsuleRecommendations is the only other flagged field in this
                // branch.
                val p17 = if (parcel.readInt() != 0) parcelableCreator<CapsuleRecommendations>().createFromParcel(parcel) else null
                SpecialDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17)
            }
            26 -> { // StandardDisplayDrink
                // Only the shared prefix is read: three strings, a size and an image, with nothing
                // after.
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<Image>().createFromParcel(parcel)
                StandardDisplayDrink(p0, p1, p2, p3, p4)
            }
            27 -> { // StandardDrink
                val p0 = parcel.readString()
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = DrinkSize.CREATOR.createFromParcel(parcel)
                val p4 = parcelableCreator<BrewRecipe>().createFromParcel(parcel)
                val p5 = parcel.readInt()
                val p6 = parcel.readInt()
                val p7 = parcel.readInt()
                val p8 = DrinkTemperature.CREATOR.createFromParcel(parcel)
                // StandardDrink reads the same sequence as CustomDrink up to the second string
                // after the image and then stops, so CustomDrink differs only by two more strings
                // and a boolean.
                val size = parcel.readInt()
                val p9 = ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                val p10 = parcel.readString()
                val p11 = parcelableCreator<Image>().createFromParcel(parcel)
                val p12 = parcel.readString()
                val p13 = parcel.readString()
                StandardDrink(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13)
            }
            28 -> { // BelteVoResult
                // Kind 28 decodes BelteVoResult by name, while the fallback branch below reads a
                // nested BelteVoResult through its CREATOR first.
                val p0 = BelteVoResult.valueOf(parcel.readString()!!)
                p0
            }
            else -> { // BelteVoResultArgs
                // This branch also catches every kind not listed above, so an unexpected kind
                // silently decodes the bytes as BelteVoResultArgs instead of failing.
                val p0 = parcelableCreator<BelteVoResult>().createFromParcel(parcel)
                // Two nullable strings follow the nested result to complete the arguments.
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                BelteVoResultArgs(p0, p1, p2)
            }
        } as T
    }

    /**
     * The cast is unchecked because each branch builds a typed array such as
     * Array<HouseholdMember?>; it stays usable as Array<T?> for reading, but storing an element
     * of another type into it throws ArrayStoreException at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // Dispatches on the same kind values as createFromParcel, and each branch returns an array
        // of the requested size with every slot null. A kind added to one mapping but not the
        // other makes the arrays and the decoded objects disagree in type. A negative size throws
        // NegativeArraySizeException.
        return when (kind) {
            0 -> arrayOfNulls<HouseholdMember>(size)
            1 -> arrayOfNulls<FilterResult>(size)
            2 -> arrayOfNulls<RenrovexPhaseResult>(size)
            3 -> arrayOfNulls<ActivityResult>(size)
            4 -> arrayOfNulls<IntentSenderRequest>(size)
            5 -> arrayOfNulls<ParcelImpl>(size)
            6 -> arrayOfNulls<CustomIcons>(size)
            7 -> arrayOfNulls<CustomTextStyle>(size)
            8 -> arrayOfNulls<CustomTypography>(size)
            9 -> arrayOfNulls<CustomColorPalette>(size)
            10 -> arrayOfNulls<CustomColors>(size)
            11 -> arrayOfNulls<WipCustomColorPalette>(size)
            12 -> arrayOfNulls<BrewRecipe>(size)
            13 -> arrayOfNulls<BrewRecipeStepType>(size)
            14 -> arrayOfNulls<CapsuleType>(size)
            15 -> arrayOfNulls<Recipe>(size)
            16 -> arrayOfNulls<DrmInitData>(size)
            17 -> arrayOfNulls<Metadata>(size)
            18 -> arrayOfNulls<BaristaDisplayDrink>(size)
            19 -> arrayOfNulls<BaristaDrink>(size)
            20 -> arrayOfNulls<CustomDisplayDrink>(size)
            21 -> arrayOfNulls<CustomDrink>(size)
            22 -> arrayOfNulls<DrinkSize>(size)
            23 -> arrayOfNulls<DrinkTemperature>(size)
            24 -> arrayOfNulls<SpecialDisplayDrink>(size)
            25 -> arrayOfNulls<SpecialDrink>(size)
            26 -> arrayOfNulls<StandardDisplayDrink>(size)
            27 -> arrayOfNulls<StandardDrink>(size)
            // Like the decoding fallback, any kind not listed gets a BelteVoResultArgs array.
            28 -> arrayOfNulls<BelteVoResult>(size)
            else -> arrayOfNulls<BelteVoResultArgs>(size)
        } as Array<T?>
    }
}
