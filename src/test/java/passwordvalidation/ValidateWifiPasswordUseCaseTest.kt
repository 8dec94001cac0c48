package passwordvalidation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Connect is offered on the Wi-Fi credentials screen only for a key the machine can join with. */
class ValidateWifiPasswordUseCaseTest {
    private val isValid = ValidateWifiPasswordUseCase()

    @Test
    fun passphraseLengthBounds() {
        assertFalse(isValid(""))
        assertFalse(isValid("1234567"))
        assertTrue(isValid("12345678"))
        assertTrue(isValid("x".repeat(63)))
    }

    @Test
    fun sixtyFourCharactersMustBeAHexKey() {
        assertTrue(isValid("0123456789abcdefABCDEF".padEnd(64, '0')))
        assertFalse(isValid("g".repeat(64)))
        assertFalse(isValid("a".repeat(65)))
    }
}
