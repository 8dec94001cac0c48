@file:JvmName("HiltFragmentHelper")
package app.support

// The UI kit's permission check (hasAllPermissions, which its Bluetooth and location checkers call) and the
// brand text span, the permissions the nearby search needs (requiredPermissions). The kit's connection sheet
// composables stand aside in
// HiltFragmentHelperScreenRoles.kt until their classes join; the copies of library code (kotlin-reflect's
// signatures and erasure, OkHttp's cache headers, Hilt's view-model factories, Compose's font-loading names) in
// HiltFragmentHelperLibraryRoles.kt (both outside the build).

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.jdecoffee.lorbarista.R
import compat.VersionUtils

const val indexZero: Int = 0

const val offsetZero: Int = 0

fun appendBrandText(
    builder: SpannableStringBuilder,
    text: String,
    context: Context
) {
    val boldSpan = StyleSpan(Typeface.BOLD)
    // start and brandStart hold the same length, so the bold and gold spans cover exactly the
    // appended text.
    val start = builder.length
    val goldSpan = ForegroundColorSpan(ContextCompat.getColor(
        context,
        R.color.brand_gold_default
    ))
    val brandStart = builder.length
    builder.append(text)
    // With INCLUSIVE_EXCLUSIVE, text later inserted at the range start takes the styles, while
    // text appended after it does not. With builder "Hi " and text "Brand", both spans cover 3..8.
    builder.setSpan(goldSpan, brandStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun hasAllPermissions(context: Context, permissions: List<String>): Boolean =
    permissions.all { permission ->
        ContextCompat.checkSelfPermission(context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

fun intEquals(a: Int, b: Int) = a == b

const val sizeZero: Int = 0

const val sizeEmpty: Int = 0

fun hasBluetoothScanConnect(missingPermissions: Set<String>): Boolean =
    if (VersionUtils.isAndroid12OrLater()) missingPermissions.containsAll(listOf(
        android.Manifest.permission.BLUETOOTH_SCAN,
        android.Manifest.permission.BLUETOOTH_CONNECT)) else false

fun requiredPermissions(): Set<String> =
    buildSet {
        add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location is requested on every version, while the Bluetooth pair switches to the runtime
        // permissions that exist from Android 12.
        if (VersionUtils.isAndroid12OrLater()) {
            addAll(arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT))
        } else {
            addAll(arrayOf(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN))
        }
    }
