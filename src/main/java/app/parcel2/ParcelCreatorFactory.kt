/*
 * Rebuilds objects of many unrelated types through one Parcelable.Creator, with the type index
 * given at construction choosing the branch in both methods. Media metadata and navigation types
 * read themselves through their Parcel constructors. Enums arrive as one string passed to valueOf.
 * The app's model types are read field by field in a fixed order, and nested lists are preceded by
 * their count. For a given index, createFromParcel and newArray handle the same type, and any
 * index outside 0 to 28 falls through to PrivFrame.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.navigation.NavBackStackEntryState

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption

import app.capsule.CapsuleType

// One creator shared by many parcelable types; the type index selects which one is read.
public class ParcelCreatorFactory(@JvmField public val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Each string read uses !!, so a null string in the parcel throws NullPointerException instead
     * of producing a partial object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> MdtaMetadataEntry(parcel) as Any
            1 -> Mp4LocationData(parcel) as Any
            2 -> Mp4TimestampData(parcel) as Any
            3 -> NavBackStackEntryState(parcel) as Any
            // Enum constants are read back by name; an unknown name makes valueOf throw
            // IllegalArgumentException.
            4 -> BaristaMode.valueOf(parcel.readString()!!) as Any
            5 -> run {
                // Capsule fields come in this order: three strings, a counted list of DrinkSize, a
                // CapsuleIntensity, two ints, a counted list of CapsuleCharacteristic, a
                // CapsuleType name and five more strings.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                val drinkSizesSize = parcel.readInt()
                // The count read just before sets the list length: a count of 2 reads two
                // DrinkSize records back to back, and a negative count makes MutableList throw.
                val drinkSizes = MutableList(drinkSizesSize) { DrinkSize.CREATOR.createFromParcel(parcel) }
                // Kotlin evaluates arguments left to right, so the intensity, the two ints, the
                // second count and its list, and the trailing strings are taken from the parcel in
                // exactly the order they are written here.
                Capsule(id, name, description, drinkSizes, CapsuleIntensity.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), MutableList(parcel.readInt()) { CapsuleCharacteristic.CREATOR.createFromParcel(parcel) }, CapsuleType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            } as Any
            6 -> CapsuleCharacteristic(parcel.readString()!!) as Any
            7 -> run {
                // A zero flag means the intensity value was written as null.
                val value = if (parcel.readInt() == 0) null else parcel.readInt()
                CapsuleIntensity(parcel.readString()!!, value)
            } as Any
            // The primary Capsule is read first, then a count and that many further Capsules.
            8 -> CapsuleRecommendations(Capsule.CREATOR.createFromParcel(parcel), MutableList(parcel.readInt()) { Capsule.CREATOR.createFromParcel(parcel) }) as Any
            9 -> FlavourProfile.valueOf(parcel.readString()!!) as Any
            10 -> ServingRecommendation(parcel.readString()!!, parcel.readString()!!) as Any
            11 -> Image(parcel.readString()!!, parcel.readString()!!) as Any
            12 -> BrewingButtonSettingsSuccessFlow.valueOf(parcel.readString()!!) as Any
            13 -> run {
                // The string is read before the int even though AppInfoTable takes the int first,
                // so this local keeps the parcel's order.
                val text = parcel.readString()!!
                AppInfoTable(parcel.readInt(), text)
            } as Any
            14 -> EventMessage(parcel) as Any
            15 -> ScheduledDrinkOption.valueOf(parcel.readString()!!) as Any
            16 -> PictureFrame(parcel) as Any
            17 -> VorbisComment(parcel) as Any
            18 -> IcyHeaders(parcel) as Any
            19 -> IcyInfo(parcel) as Any
            20 -> ReminderType.valueOf(parcel.readString()!!) as Any
            21 -> ApicFrame(parcel) as Any
            22 -> BinaryFrame(parcel) as Any
            23 -> ChapterFrame(parcel) as Any
            24 -> ChapterTocFrame(parcel) as Any
            25 -> CommentFrame(parcel) as Any
            26 -> GeobFrame(parcel) as Any
            27 -> InternalFrame(parcel) as Any
            28 -> MlltFrame(parcel) as Any
            else -> PrivFrame(parcel) as Any
        }
    }

    /**
     * Returns an array of nulls whose element type matches the createFromParcel branch for the
     * same index; index 5, for example, gives an array of Capsule.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<MdtaMetadataEntry>(size)
            1 -> arrayOfNulls<Mp4LocationData>(size)
            2 -> arrayOfNulls<Mp4TimestampData>(size)
            3 -> arrayOfNulls<NavBackStackEntryState>(size)
            4 -> arrayOfNulls<BaristaMode>(size)
            5 -> arrayOfNulls<Capsule>(size)
            6 -> arrayOfNulls<CapsuleCharacteristic>(size)
            7 -> arrayOfNulls<CapsuleIntensity>(size)
            8 -> arrayOfNulls<CapsuleRecommendations>(size)
            9 -> arrayOfNulls<FlavourProfile>(size)
            10 -> arrayOfNulls<ServingRecommendation>(size)
            11 -> arrayOfNulls<Image>(size)
            12 -> arrayOfNulls<BrewingButtonSettingsSuccessFlow>(size)
            13 -> arrayOfNulls<AppInfoTable>(size)
            14 -> arrayOfNulls<EventMessage>(size)
            15 -> arrayOfNulls<ScheduledDrinkOption>(size)
            16 -> arrayOfNulls<PictureFrame>(size)
            17 -> arrayOfNulls<VorbisComment>(size)
            18 -> arrayOfNulls<IcyHeaders>(size)
            19 -> arrayOfNulls<IcyInfo>(size)
            20 -> arrayOfNulls<ReminderType>(size)
            21 -> arrayOfNulls<ApicFrame>(size)
            22 -> arrayOfNulls<BinaryFrame>(size)
            23 -> arrayOfNulls<ChapterFrame>(size)
            24 -> arrayOfNulls<ChapterTocFrame>(size)
            25 -> arrayOfNulls<CommentFrame>(size)
            26 -> arrayOfNulls<GeobFrame>(size)
            27 -> arrayOfNulls<InternalFrame>(size)
            28 -> arrayOfNulls<MlltFrame>(size)
            else -> arrayOfNulls<PrivFrame>(size)
        }
    }
}
