package passwordvalidation

import com.philips.cl.daconnect.uikit.data.use_cases.wifi_password_validation.IsWiFiPasswordValid
import javax.inject.Inject

/**
 * Accepts what a WPA/WPA2 network takes as its key: a passphrase of 8 to 63 characters, or a raw
 * key of exactly 64 hexadecimal digits.
 */
class ValidateWifiPasswordUseCase @Inject constructor() : IsWiFiPasswordValid {

    override operator fun invoke(password: String): Boolean =
        password.length in 8..63 ||
            (password.length == 64 && password.all { it in '0'..'9' || it.lowercaseChar() in 'a'..'f' })
}
