/*
 * Stateless top-level helpers, exposed to Java as ToStringHelper, that do integer arithmetic, add
 * encoded sizes, inflate views and build strings with StringBuilder. Several attach an int
 * property to a FieldDescriptor.Builder. Every helper that takes a builder mutates the caller's
 * instance.
 */
@file:JvmName("ToStringHelper")

package app.compose.lambda

import android.view.View
import android.view.ViewGroup
import app.ui.util2.inflaterFrom
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.firebase.encoders.FieldDescriptor
import java.util.ArrayList

/**
 * Multiplies before dividing, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. The product can overflow Int,
 * and c = 0 throws ArithmeticException.
 */
fun scaleAndOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return a * b / c + d
}

fun sizeOfClearcutInt(a: Int, b: Int, c: Int, d: Int): Int {
    return zzbn.zzt(a) + b + c + d
}

/**
 * The size of a is taken as unsigned, so any negative a counts as 5 bytes.
 */
fun sizeOfProtoInt(a: Int, b: Int, c: Int, d: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
}

/**
 * With attach true, the view is added to parent and inflate returns parent rather than the new
 * view.
 */
fun inflateView(vb: ViewGroup, infl: String?, layout: Int, parent: ViewGroup?, attach: Boolean): View {
    val context = vb.context
    val inflater = context.inflaterFrom()
    return inflater.inflate(layout, parent, attach)
}

/**
 * index counts from the end: 1 returns the last element, and 0 throws IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
    return list.get(list.size - index)
}

/**
 * capacity only presizes the builder; text comes before number, so (16, 5, "x") gives x5.
 */
fun joinIntStrInt(capacity: Int, number: Int, text: String?): String {
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun concatStringInt(number: Int, text: String): String {
    return StringBuilder(text).append(number).toString()
}

/**
 * The caller's builder keeps the appended text after the call, and a null text appends the four
 * characters null.
 */
fun appendLongAndString(value: Long, text: String?, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * The output order is prefix, length, suffix, mid, which is not the parameter order; ("a", 0, "b",
 * 2, 3) gives a2b3.
 */
fun buildCompositeString(
    prefix: String?,
    capacity: Int,
    suffix: String?,
    length: Int,
    mid: Int
): String {
    val sb = StringBuilder(capacity)
    sb.append(prefix)
    sb.append(length)
    sb.append(suffix)
    sb.append(mid)
    return sb.toString()
}

fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

/**
 * A null operand becomes the text null, so (null, "x") gives nullx.
 */
fun concatStrings(a: String?, b: String?) = a + b

fun concatThreeStrings(prefix: String, middle: String?, suffix: String?): String {
    val sb = StringBuilder()
    sb.append(prefix)
    sb.append(middle)
    sb.append(suffix)
    return sb.toString()
}

/**
 * This and the following append helpers return the builder's whole contents, not only the appended
 * part.
 */
fun appendIntAndChar(builder: StringBuilder, num: Int, tail: Char): String {
    builder.append(num)
    builder.append(tail)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, num: Int, tail: String?): String {
    builder.append(num)
    builder.append(tail)
    return builder.toString()
}

fun appendObjectAndString(builder: StringBuilder, head: Any?, tail: String?): String {
    builder.append(head)
    builder.append(tail)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, head: String?, tail: String?): String {
    builder.append(head)
    builder.append(tail)
    return builder.toString()
}

fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, suffix: Char): String {
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the builder itself so callers can keep appending.
 */
fun newStringBuilderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(suffix)
    return sb
}

fun newStringBuilderOf(head: String?, tail: String?): StringBuilder {
    val builder = StringBuilder()
    builder.append(head)
    builder.append(tail)
    return builder
}

fun addIntProperty(value: Int, builder: FieldDescriptor.Builder) {
    zzay().let {
        it.zza(value)
        val descriptor = it.zzb()
        builder.withProperty(descriptor).build()
    }
}

/**
 * The Long's bits are reinterpreted as unsigned to form a Color, whose toString text is appended
 * before separator.
 */
fun appendFormattedLong(number: Long, separator: String?, builder: StringBuilder) {
    val formatted = Color(number.toULong()).toString()
    builder.append(formatted)
    builder.append(separator)
}

fun appendClassName(type: Class<*>, builder: StringBuilder, separator: String?) {
    val name = type.name
    builder.append(name)
    builder.append(separator)
}

/**
 * Returns normally only for null; any other item throws ClassCastException.
 */
fun throwIfNotNull(item: Any?) {
    if (item != null) {
        throw ClassCastException()
    }
}

/**
 * Divides first, so (7, 2, 3, 1) gives 3 * 3 + 1 = 10, unlike scaleAndOffset; b = 0 throws.
 */
fun scaleDownAndOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return a / b * c + d
}

/**
 * After the property is built into the given builder, a fresh builder for fieldName is returned so
 * a caller can chain the next field.
 */
fun startFieldBuilderWithInt(value: Int, builder: FieldDescriptor.Builder, fieldName: String): FieldDescriptor.Builder {
    val descriptor = zzfa()
    descriptor.zza(value)
    builder.withProperty(descriptor.zzb()).build()
    return FieldDescriptor.builder(fieldName)
}

/**
 * Builds the same property as addIntField but returns the resulting descriptor.
 */
fun buildIntField(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(run { zzfa().apply { zza(value) }.zzb() }).build()
}

fun addIntField(value: Int, builder: FieldDescriptor.Builder) {
    val p = zzfa()
    p.zza(value)
    val descriptor = p.zzb()

    builder.withProperty(descriptor).build()
}

/**
 * Follows startFieldBuilderWithInt but uses the zzay property type instead of zzfa.
 */
fun startFieldBuilder(attr: Int, builder: FieldDescriptor.Builder, fieldName: String): FieldDescriptor.Builder {
    val property = zzay()
    property.zza(attr)
    val descriptor = property.zzb()
    builder.withProperty(descriptor).build()
    return FieldDescriptor.builder(fieldName)
}

fun buildIntFieldProperty(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val p = zzay()
    p.zza(value)
    val descriptor = p.zzb()
    return builder.withProperty(descriptor).build()
}
