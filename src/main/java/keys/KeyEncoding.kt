package keys

import android.util.Base64

/**
 * The name a preference key is stored under in the encrypted file: its UTF-8 bytes in URL-safe
 * Base64, so the same key always maps to the same stored name.
 */
fun String.encodeKey(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
