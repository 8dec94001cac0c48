/*
 * Gathers unrelated top-level helpers: parsers for cookie-style dates, host names, IPv6 literals
 * and HTTP status lines, text span and typeface styling, Compose screens for the connect flow and
 * the taste steps, class-id and JVM type builders, drink-set transforms, link-argument
 * registration, hashing and version comparison. The parsers pass index ranges rather than
 * substrings: parseDateToMillis walks tokens located by skipUntilDelimiter, and canonicalizeHost
 * hands a bracket-stripped range to decodeIpv6 before reformatting the bytes. ConnectScreen owns
 * the view model, turns its commands into navigation callbacks and leaves drawing to
 * ConnectScreenContent. The two link-argument registrars share LinkArgumentsRegistry, and each
 * replaces only its own part of a stored entry.
 */
package app.support

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceCompatApi28
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.lifecycle.ViewModel
import androidx.transition.f1_2
import app.animation.AnimatedValueInfo
import app.buttons.ButtonIcon
import app.buttons.ButtonTextStyle
import app.buttonsettings.ButtonSettings
import app.commands.CommandsEffect
import app.connect.ConnectCommand
import app.connect.ConnectContent
import app.connect.ConnectTopBar
import app.connect.ConnectViewModel
import app.connect.ConnectViewState
import app.drinks.BaristaDrinkSet
import app.httputil.HttpUtil
import app.jvmnames.JvmInternalName
import app.jvmtypes.JvmTypeDescriptor
import app.jvmtypes.JvmTypeDescriptors
import app.jvmtypes.PrimitiveJvmTypeDescriptor
import app.lifecycle.LifecycleEffects
import app.links.LinkArguments
import app.links.LinkArgumentsRegistry
import app.logging.Logger
import app.names.QualifiedClassId
import app.names.SimpleName
import app.names.StandardIds
import app.navigation.NavigateUpEffect
import app.preview.AnimatedValuePreview
import app.proto.RequirementTableProto
import app.reflection.ReflectionLookup
import app.requirements.RequirementTable
import app.text.UiText
import app.viewmodels.daConnectViewModel
import com.google.common.collect.ImmutableList
import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments.Query
import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments.Template
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import okio.Buffer
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.net.ProtocolException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * Only input[0, limit) is read, and limit comes before input in the argument list. The text is
 * split into tokens at delimiter characters. Each token is tried against the time, day, month and
 * year patterns in that order, and a token is used by the first still-unset field whose pattern
 * matches. Once a field is set, later tokens that match the same pattern are ignored. Any missing
 * or out-of-range field makes a require throw IllegalArgumentException.
 */
fun parseDateToMillis(limit: Int, input: String): Long {
    // Skips leading delimiters so that pos lands on the first character of the first token.
    var pos = skipUntilDelimiter(input, 0, limit, false)
    val matcher = CookieDateFormats.TIME_PATTERN.matcher(input)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (pos < limit) {
        // end is the first delimiter after the token, or limit; the search starts at pos + 1
        // because pos is already known to be a token character.
        val end = skipUntilDelimiter(input, pos + 1, limit, true)
        // The region limits every pattern to the current token, so matches() must cover the whole
        // token and cannot run into its neighbours.
        matcher.region(pos, end)
        when {
            hour == -1 && matcher.usePattern(CookieDateFormats.TIME_PATTERN).matches() -> {
                hour = Integer.parseInt(matcher.group(1)!!)
                minute = Integer.parseInt(matcher.group(2)!!)
                second = Integer.parseInt(matcher.group(3)!!)
            }
            dayOfMonth == -1 && matcher.usePattern(CookieDateFormats.DAY_OF_MONTH_PATTERN).matches() -> {
                dayOfMonth = Integer.parseInt(matcher.group(1)!!)
            }
            month == -1 && matcher.usePattern(CookieDateFormats.MONTH_PATTERN).matches() -> {
                val monthString = matcher.group(1)!!.lowercase(Locale.US)
                // Every month abbreviation in the pattern takes four characters
                month = CookieDateFormats.MONTH_PATTERN.pattern().indexOf(monthString) / 4
            }
            year == -1 && matcher.usePattern(CookieDateFormats.YEAR_PATTERN).matches() -> {
                year = Integer.parseInt(matcher.group(1)!!)
            }
        }
        // Jumps past the delimiter that ended this token and over any further delimiters to the
        // start of the next token.
        pos = skipUntilDelimiter(input, end + 1, limit, false)
    }
    // Two-digit years are widened in two steps: 70..99 become 1970..1999 here, and 0..69 become
    // 2000..2069 below. For example "94" gives 1994 and "05" gives 2005, while "2021" passes
    // through unchanged.
    val centuryYear = if (70 <= year && year < 100) {
        year + 1900
    } else {
        year
    }
    val fullYear = if (centuryYear in 0..69) {
        centuryYear + 2000
    } else {
        centuryYear
    }
    // An unset year stays -1 and fails this check, just as an unset month, day or time fails the
    // checks that follow.
    require(fullYear >= 1601) { "Failed requirement." }
    require(month != -1) { "Failed requirement." }
    require(dayOfMonth in 1..31) { "Failed requirement." }
    require(hour in 0..23) { "Failed requirement." }
    require(minute in 0..59) { "Failed requirement." }
    require(second in 0..59) { "Failed requirement." }
    val gregorianCalendar = GregorianCalendar(HttpUtil.UTC)
    // With leniency off the calendar does not roll over impossible dates such as day 31 of a
    // 30-day month; timeInMillis throws IllegalArgumentException for them instead.
    gregorianCalendar.isLenient = false
    gregorianCalendar[1] = fullYear
    gregorianCalendar[Calendar.MONTH] = month - 1
    gregorianCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
    gregorianCalendar[Calendar.HOUR_OF_DAY] = hour
    gregorianCalendar[Calendar.MINUTE] = minute
    gregorianCalendar[Calendar.SECOND] = second
    gregorianCalendar[Calendar.MILLISECOND] = 0
    return gregorianCalendar.timeInMillis
}

/**
 * In nullable mode the result is enum1 if the set holds it, otherwise enum2 if the set holds that,
 * otherwise null. That choice is then overridden: null if enum1 was chosen and enum3 equals enum2,
 * else enum3 whenever it is non-null. Example: set {enum1}, enum3 = enum2 gives null. In
 * non-nullable mode enum3 is added to the set and the result is its single element, or null when
 * the set holds zero or several distinct values.
 */
fun selectEnumConstant(
    set: Set<Enum<*>?>,
    enum1: Enum<*>,
    enum2: Enum<*>,
    enum3: Enum<*>?,
    nullableSelection: Boolean
): Enum<*>? {
    if (nullableSelection) {
        val originalSelection = when {
            enum1 in set -> enum1
            enum2 in set -> enum2
            else -> null
        }
        return when {
            originalSelection == enum1 && enum3 == enum2 -> null
            enum3 != null -> enum3
            else -> originalSelection
        }
    }
    return if (enum3 != null) {
        (set + enum3).toSet().singleOrNull()
    } else {
        set.singleOrNull()
    }
}

internal fun applyColorSpan(
    spannable: Spannable,
    color: Color,
    start: Int,
    end: Int
) {
    // Color.Unspecified adds no span, so any colour the text already has stays visible.
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
    }
}

/**
 * Sp sizes are turned into whole pixels with the given density and set as an absolute span. Em
 * sizes become a relative span scaled by the em value. Any other unit type, such as an unspecified
 * size, adds no span.
 */
internal fun applyTextSizeSpan(
    spannable: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    val type = fontSize.type
    when {
        type == TextUnitType.Sp -> {
            val size = with(density) { fontSize.toPx() }.roundToInt()
            spannable.setSpan(AbsoluteSizeSpan(size, false), start, end, 33)
        }
        type == TextUnitType.Em -> {
            spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
        }
    }
}

/**
 * Copies the set and overrides only the isEnabled flag of the three drinks. Each drink's current
 * flag goes to isDrinkEnabled as the second argument, and every other field is kept by copy.
 */
fun applyButtonSettings(
    drinks: BaristaDrinkSet,
    buttonSettings: ButtonSettings
) = drinks.run {
    copy(
        ristretto = ristretto.copy(
            isEnabled = buttonSettings.isDrinkEnabled(DrinkSize.RISTRETTO, ristretto.isEnabled)
        ),
        espresso = espresso.copy(
            isEnabled = buttonSettings.isDrinkEnabled(DrinkSize.ESPRESSO, espresso.isEnabled)
        ),
        lungo = lungo.copy(
            isEnabled = buttonSettings.isDrinkEnabled(DrinkSize.LUNGO, lungo.isEnabled)
        )
    )
}

/**
 * Returns the same drinks with all three entries disabled; all of their other fields are left
 * unchanged.
 */
fun toDisplayDrinks(
    drinks: BaristaDrinkSet
) = drinks.run {
    copy(
        ristretto = ristretto.copy(isEnabled = false),
        espresso = espresso.copy(isEnabled = false),
        lungo = lungo.copy(isEnabled = false)
    )
}

const val DEFAULT_FLAGS = 0

/**
 * Emits the optional start icon, the text and the optional end icon in that order, so the caller's
 * layout decides how they are arranged. Each icon gets a spacing_1x gap on the side that faces the
 * text.
 */
@Composable
fun TextWithOptionalIcons(
    text: String,
    textStyle: ButtonTextStyle,
    startIcon: ButtonIcon? = null,
    endIcon: ButtonIcon? = null,
    centered: Boolean = false
) {
    startIcon?.run {
        Icon(
            painter = painterResource(drawable),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_1x))
                .size(dimensionResource(R.dimen.button_icon_size))
        )
    }
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (centered) Int.MAX_VALUE else 1,
        style = textStyle.style
    )
    endIcon?.run {
        Icon(
            painter = painterResource(drawable),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_1x))
                .size(dimensionResource(R.dimen.button_icon_size))
        )
    }
}

const val DEFAULT_MODE = 0
const val DEFAULT_STYLE = 0

/**
 * Values that are not platform Typefaces are returned untouched. Bold is faked only when weight
 * synthesis is allowed and the request crosses the W600 line from a lighter font. Example: a W400
 * font asked for W700 gives weight 700; a W600 font asked for W700 is left alone. Italic is faked
 * whenever style synthesis is allowed and the requested style differs from the font's style.
 */
fun synthesizeTypeface(
    fontSynthesis: FontSynthesis,
    typeface: Any,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: FontStyle
): Any {
    if (typeface !is Typeface) return typeface

    val needsBoldStyling =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Weight) &&
            font.weight != requestedWeight &&
            requestedWeight >= FontWeight.W600 &&
            font.weight.weight < FontWeight.W600.weight

    val needsStyleSynthesis =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Style) &&
            requestedStyle != font.style

    if (!(needsStyleSynthesis || needsBoldStyling)) {
        return typeface
    }

    // only create a new Typeface if the required style isn't already present in the original
    val weight = if (needsBoldStyling) requestedWeight.weight else font.weight.weight
    val italic = if (needsStyleSynthesis) requestedStyle == FontStyle.Italic else font.style == FontStyle.Italic

    return TypefaceCompatApi28.create(typeface, weight, italic)
}

/**
 * The default view model needs the composition's context to be a DaConnectActivity; any other
 * context makes the cast throw ClassCastException. Commands from the view model are mapped one to
 * one onto the navigation lambdas, and onViewBound runs on each lifecycle start.
 */
@Composable
fun ConnectScreen(
    onNavigateUp: () -> Unit,
    connectViewModel: ConnectViewModel = run {
        val component: DaConnectComponent = (LocalContext.current as DaConnectActivity).component
        val viewModel: ViewModel = daConnectViewModel(ConnectViewModel::class.java) {
            component.connectViewModel()
        }
        viewModel as ConnectViewModel
    },
    navigateToManualWifiSelection: () -> Unit,
    navigateToWifiCredentials: () -> Unit,
    navigateToConnectingInProgress: () -> Unit,
    navigateToOverview: () -> Unit,
    finishWithError: (Activity) -> Unit
) {
    NavigateUpEffect(connectViewModel, onNavigateUp)
    // The view state is collected as Compose state, so every new state recomposes the content
    // below.
    val viewState by connectViewModel.state.collectAsState()
    CommandsEffect(connectViewModel) { command: ConnectCommand ->
        when (command) {
            ConnectCommand.NavigateToManualWifiSelection -> navigateToManualWifiSelection.invoke()
            ConnectCommand.NavigateToWifiCredentials -> navigateToWifiCredentials.invoke()
            ConnectCommand.NavigateToConnectingInProgress -> navigateToConnectingInProgress.invoke()
            ConnectCommand.NavigateToOverview -> navigateToOverview.invoke()
        }
    }
    LifecycleEffects.OnStart(Unit) {
        connectViewModel.onViewBound()
    }
    ConnectScreenContent(
        onNavigateUp = onNavigateUp,
        viewState = viewState,
        finishWithError = finishWithError
    )
}

@Composable
fun ConnectScreenContent(
    onNavigateUp: () -> Unit,
    viewState: ConnectViewState,
    finishWithError: (Activity) -> Unit
) {
    // The Scaffold's inner padding is passed to ConnectContent so the content is not drawn under
    // the top bar.
    Scaffold(
        topBar = {
            ConnectTopBar(onNavigateUp = onNavigateUp)
        }
    ) { padding ->
        ConnectContent(
            viewState = viewState,
            finishWithError = finishWithError,
            contentPadding = padding
        )
    }
}

@Composable
fun TasteDifferenceSteps(
    modifier: Modifier = Modifier
) {
    // Every step is preceded by a spacing_3x spacer, including the first, so the list begins with
    // a gap.
    Column(modifier = modifier) {
        val steps: ImmutableList<UiText> = ImmutableList.of(
            UiText(R.string.taste_the_difference_step_one, null),
            UiText(R.string.taste_the_difference_step_two, null),
            UiText(R.string.taste_the_difference_step_three, null)
        )
        steps.forEachIndexed { index, step ->
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3x)))
            // index + 1 gives one-based numbers, so the three steps receive 1, 2 and 3.
            org.eclipse.paho.client.mqttv3.p_2.c(index + 1, step, null)
        }
    }
}

/**
 * Any input containing a colon is treated as an IPv6 literal, with or without brackets; it returns
 * null if it does not decode. Other inputs go through IDN ASCII conversion and lowercasing, and
 * the result is rejected if it is empty or holds control characters, non-ASCII characters or URL
 * delimiters.
 */
fun String.canonicalizeHost(): String? {
    if (contains(":")) {
        val inetAddress = (if (startsWith("[") && endsWith("]")) {
            decodeIpv6(1, length - 1, this)
        } else {
            decodeIpv6(0, length, this)
        }) ?: return null
        val address = inetAddress.address
        // The loop below keeps only runs of at least two zero groups (four bytes). Because the
        // comparison is strict, the first of two equally long runs wins. Example:
        // 2001:db8:0:0:0:0:0:1 has a run at offset 4 that is 10 bytes long, which gives
        // "2001:db8::1".
        if (address.size == 16) {
            // Find the longest run of zero groups, which is written as "::"
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                // i moves in steps of two, so address[i + 1] is at most index 15 while i < 16.
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Steps over the non-zero group that ended the run; at the end of the array this
                // pushes i past 16 and ends the loop.
                i += 2
            }
            val result = Buffer()
            i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run reaching the end needs a second colon to form "::". A run at offset 0
                    // gets its second colon from the next group's separator instead, so ::1 comes
                    // out as "::1".
                    if (i == 16) {
                        result.writeByte(':'.code)
                    }
                } else {
                    if (i > 0) {
                        result.writeByte(':'.code)
                    }
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    // Each group is written in hexadecimal without leading zeros, so a zero group
                    // outside the compressed run appears as "0".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        // InetAddress.getByAddress can return a four-byte address for an IPv4-mapped input; that
        // form is written in dotted notation by hostAddress.
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
        return inetAddress.hostAddress
    }
    try {
        // IDN.toASCII throws IllegalArgumentException for labels it cannot convert; the catch
        // below turns that into null.
        val result = IDN.toASCII(this).lowercase(Locale.US)
        if (result.isEmpty()) {
            return null
        }
        for (c in result) {
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * Only A to Z are changed, so the result does not depend on the default locale and non-ASCII
 * letters keep their case.
 */
fun String.asciiLowercase(): String {
    val builder = StringBuilder(length)
    for (c in this) {
        builder.append(if (c in 'A'..'Z') c.lowercaseChar() else c)
    }
    return builder.toString()
}

fun baseClassId(name: String): QualifiedClassId =
    QualifiedClassId(StandardIds.BASE_PACKAGE, SimpleName.identifier(name))

fun collectionsClassId(name: String): QualifiedClassId =
    QualifiedClassId(StandardIds.COLLECTIONS_PACKAGE, SimpleName.identifier(name))

/**
 * associate builds a LinkedHashMap, which the cast relies on. When several keys share a value, the
 * last key wins but keeps the position where the value first appeared, so {a=1, b=1} becomes
 * {1=b}.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> invertMap(map: LinkedHashMap<K, V>): LinkedHashMap<V, K> =
    map.entries.associate { (key, value) -> value to key } as LinkedHashMap<V, K>

/**
 * The new short name is the given name followed by the array id's short name, placed in the array
 * id's package; with an Array short name, Int gives IntArray.
 */
fun primitiveArrayClassId(name: SimpleName): QualifiedClassId {
    val arrayId = StandardIds.ARRAY
    return QualifiedClassId(
        arrayId.packageName,
        SimpleName.identifier(name.asString() + arrayId.shortName().asString())
    )
}

fun reflectClassId(name: String): QualifiedClassId =
    QualifiedClassId(StandardIds.REFLECT_PACKAGE, SimpleName.identifier(name))

/**
 * Only the short name is reused, with a U prefix, and the result always sits in the base package,
 * so Int becomes UInt.
 */
fun unsignedClassId(classId: QualifiedClassId): QualifiedClassId =
    QualifiedClassId(StandardIds.BASE_PACKAGE, SimpleName.identifier("U" + classId.shortName().asString()))

/**
 * When boxing is requested the input must be a JvmTypeDescriptor, or the cast throws
 * ClassCastException. A primitive descriptor with a known primitive type is replaced by the object
 * type of its wrapper class, named by its JVM internal name. Non-primitive descriptors, and
 * primitive ones whose primitiveType is null, are returned unchanged.
 */
fun boxTypeIfNeeded(possiblyPrimitiveType: Any, isBoxingNeeded: Boolean): Any {
    var result = possiblyPrimitiveType
    if (isBoxingNeeded) {
        result = possiblyPrimitiveType as JvmTypeDescriptor
        if (result is PrimitiveJvmTypeDescriptor) {
            val primitiveType = result.primitiveType
            if (primitiveType != null) {
                val internalName = JvmInternalName.fromFqName(primitiveType.wrapperFqName).internalName
                result = JvmTypeDescriptors.objectType(internalName)
            }
        }
    }
    return result
}

/**
 * Only a first character from a to z is uppercased; empty strings and strings starting with any
 * other character are returned as they are.
 */
fun String.capitalizeAscii(): String {
    if (isEmpty()) {
        return this
    }
    val first = this[0]
    if (first !in 'a'..'z') {
        return this
    }
    return StringBuilder(length).append(first.uppercaseChar()).append(this, 1, length).toString()
}

/**
 * The text is cut at the first "{" and then at the first "?", so "items/{id}?x=1" and
 * "items?q={x}" both give "items". split always returns at least one element, so first() cannot
 * fail, and input without either character comes back whole.
 */
fun String.stripTemplateAndQuery(): String =
    split("{").first().split("?").first()

/**
 * An empty requirement list maps to the shared EMPTY table instead of a new instance.
 */
fun createRequirementTable(table: RequirementTableProto): RequirementTable =
    if (table.requirementList.size == 0) {
        RequirementTable.EMPTY
    } else {
        RequirementTable(table.requirementList)
    }

/**
 * Date characters are digits, ASCII letters, colons, control characters other than tab, and
 * anything from DEL upward; everything else counts as a delimiter. With invert false this returns
 * the index of the next date character, and with invert true the index of the next delimiter. It
 * returns limit when no such character is found.
 */
fun skipUntilDelimiter(input: String, pos: Int, limit: Int, invert: Boolean): Int {
    for (i in pos until limit) {
        val c = input[i]
        val dateCharacter = c < ' ' && c != '\t' || c >= '\u007f' ||
            c in '0'..'9' ||
            c in 'a'..'z' ||
            c in 'A'..'Z' ||
            c == ':'
        if (dateCharacter == !invert) {
            return i
        }
    }
    return limit
}

/**
 * Parses input[pos, limit) into 16 bytes. b counts the bytes written so far. compress records the
 * byte offset right after a "::", and groupOffset marks where the latest hex group began. The
 * address is null on too many groups, a second "::", a missing separator, a group of zero or more
 * than four hex digits, or a malformed trailing IPv4 part.
 */
fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1
    var i = pos
    while (i < limit) {
        // Having already written 16 bytes while input remains means there are too many groups.
        if (b == 16) {
            return null
        }
        if (i + 2 <= limit && input.startsWith("::", i)) {
            if (compress != -1) {
                return null
            }
            i += 2
            // The "::" itself stands for at least one zero group, and the array starts
            // zero-filled, so those two bytes are already correct.
            b += 2
            compress = b
            if (i == limit) {
                break
            }
        } else if (b != 0) {
            // After the first group every group needs a separator; a leading single colon falls
            // through and fails below as an empty group.
            if (input.startsWith(":", i)) {
                i++
            } else if (input.startsWith(".", i)) {
                // Embedded IPv4 address in the last four bytes
                var addressOffset = b - 2
                val addressStart = addressOffset
                var ipv4Pos = groupOffset
                while (ipv4Pos < limit) {
                    if (addressOffset == 16) {
                        return null
                    }
                    if (addressOffset != addressStart) {
                        if (input[ipv4Pos] != '.') {
                            return null
                        }
                        ipv4Pos++
                    }
                    var value = 0
                    val groupStart = ipv4Pos
                    while (ipv4Pos < limit) {
                        val c = input[ipv4Pos]
                        if (c < '0' || c > '9') {
                            break
                        }
                        // A zero value after the first digit means a leading zero, such as "01",
                        // which is rejected.
                        if (value == 0 && groupStart != ipv4Pos) {
                            return null
                        }
                        value = value * 10 + c.code - '0'.code
                        if (value > 255) {
                            return null
                        }
                        ipv4Pos++
                    }
                    if (ipv4Pos - groupStart == 0) {
                        return null
                    }
                    address[addressOffset++] = value.toByte()
                }
                // Exactly four octets must have been written, which move the end of the address
                // two bytes past where the last hex group ended.
                if (addressOffset != b + 2) {
                    return null
                }
                b += 2
                break
            } else {
                return null
            }
        }
        var value = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = HttpUtil.parseHexDigit(input[i])
            if (hexDigit == -1) {
                break
            }
            value = (value shl 4) + hexDigit
            i++
        }
        // Empty groups, such as a stray colon, and groups longer than four hex digits are both
        // rejected.
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }
    if (b != 16) {
        if (compress == -1) {
            return null
        }
        // A short address is only valid with "::". The bytes written after it move to the end and
        // the gap is zero-filled. Example "1::2": b is 6 and compress is 4, so bytes 4..5 move to
        // 14..15 and bytes 4..13 become zero.
        System.arraycopy(address, compress, address, 16 - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (16 - b), 0.toByte())
    }
    return InetAddress.getByAddress(address)
}

/**
 * Null when the lookup finds no backing property implementation; otherwise the field comes from
 * that implementation's lazy value.
 */
fun KProperty<*>.toJavaField(): Field? =
    ReflectionLookup.propertyImplOf(this)?.let { it.javaFieldLazy.value }

/**
 * The safe cast yields null when the caller's member is not a Method, for example a constructor.
 */
fun KFunction<*>.toJavaMethod(): Method? =
    ReflectionLookup.callableImplOf(this)?.caller()?.member as? Method

fun BaristaDrinkSet.applyButtonSettingsTo(buttonSettings: ButtonSettings) = applyButtonSettings(this, buttonSettings)

/**
 * A stored entry keeps its other parts and only its query is replaced; a missing entry, or a key
 * that maps to null, gets fresh arguments. The arguments lambda runs once per call, and the
 * registry entry is overwritten either way.
 */
fun registerQueryArguments(key: String, arguments: () -> Map<String, Any?>) {
    val linkArguments = if (LinkArgumentsRegistry.arguments.containsKey(key)) {
        LinkArgumentsRegistry.get(key)?.copy(query = Query(arguments()))
            ?: LinkArguments(query = Query(arguments()))
    } else {
        LinkArguments(query = Query(arguments()))
    }
    LinkArgumentsRegistry.put(key, linkArguments)
}

/**
 * Works like the query variant but replaces only the template part, so the two registrars can fill
 * the same key without clearing each other.
 */
fun registerTemplateArguments(key: String, arguments: () -> Map<String, Any?>) {
    val linkArguments = if (LinkArgumentsRegistry.arguments.containsKey(key)) {
        LinkArgumentsRegistry.get(key)?.copy(template = Template(arguments()))
            ?: LinkArguments(template = Template(arguments()))
    } else {
        LinkArguments(template = Template(arguments()))
    }
    LinkArgumentsRegistry.put(key, linkArguments)
}

/**
 * The string is hashed as UTF-8 bytes, and the 32-byte digest is encoded as 44 Base64 characters
 * with padding and no line breaks. If the digest cannot be produced, the error is logged and null
 * is returned.
 */
fun String.sha256Base64(): String? {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = toByteArray(Charsets.UTF_8)
        digest.update(bytes, 0, bytes.size)
        return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
    } catch (e: NoSuchAlgorithmException) {
        Logger.error(e, "Problem generating hash")
    } catch (e: UnsupportedEncodingException) {
        Logger.error(e, "Problem generating hash")
    }
    return null
}

/**
 * Parts are compared as numbers from left to right, and a missing trailing part counts as 0. So
 * "1.10" is at least "1.9", and "1.2" equals "1.2.0", which returns true. A part that is not a
 * number throws NumberFormatException.
 */
fun String.isVersionAtLeast(other: String): Boolean {
    val parts = split(".").map { Integer.parseInt(it) }
    val otherParts = other.split(".").map { Integer.parseInt(it) }
    val length = maxOf(parts.size, otherParts.size)
    for (index in 0 until length) {
        val part = parts.getOrElse(index) { 0 }
        val otherPart = otherParts.getOrElse(index) { 0 }
        if (part > otherPart) {
            return true
        }
        if (part < otherPart) {
            return false
        }
    }
    return true
}

fun isUppercaseAscii(index: Int, input: String): Boolean {
    val c = input[index]
    return c in 'A'..'Z'
}

/**
 * Accepts "HTTP/1.0 " or "HTTP/1.1 ", or the "ICY " prefix, which is treated as HTTP/1.0. A
 * three-digit code must follow, then either the end of the line or a space and the message.
 * Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found"; "ICY 200" gives an empty
 * message.
 */
fun parseStatusLine(statusLine: String): f1_2 {
    val codeStart: Int
    val protocol: HttpProtocol
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // The minor version is the eighth character as a digit; anything other than 0 or 1 is
        // rejected.
        protocol = when (statusLine[7] - '0') {
            0 -> HttpProtocol.HTTP_1_0
            1 -> HttpProtocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        protocol = HttpProtocol.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val message = if (statusLine.length > codeStart + 3) {
        // Text that runs straight on from the code, such as "2000", is rejected because the
        // character after the three digits must be a space.
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(codeStart + 4)
    } else {
        ""
    }
    return f1_2(protocol, code, message)
}

/**
 * Null when previews are unsupported or the animation's current value is null; otherwise the
 * preview wraps the whole info object.
 */
fun createValuePreview(info: AnimatedValueInfo): AnimatedValuePreview? {
    if (!AnimatedValuePreview.isSupported) {
        return null
    }
    val value = info.state.currentValue() ?: return null
    val states = value.javaClass.enumConstants?.toSet() ?: setOf(value)
    val label = info.label ?: value::class.simpleName
    return AnimatedValuePreview(info)
}
