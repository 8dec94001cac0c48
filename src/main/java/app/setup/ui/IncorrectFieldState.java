/*
 * Holds an immutable pair of error flags, one for an SSID field and one for a password field, with
 * value equality so that two instances with the same flags compare and hash alike. Before storing
 * the flags, the constructor's mask can force either one to false.
 */
package app.setup.ui;

import common.CustomTabIntentFactory;

public final class IncorrectFieldState extends CustomTabIntentFactory {

    public final boolean ssidIncorrect;
    public final boolean passwordIncorrect;

    public IncorrectFieldState(int defaultsMask, boolean ssidIncorrect, boolean passwordIncorrect) {
        // Each set bit in the mask makes the matching flag fall back to false.
        boolean ssid = (defaultsMask & 1) != 0 ? false : ssidIncorrect;
        // Example: mask 2 with (true, true) stores ssidIncorrect true and passwordIncorrect false,
        // and mask 3 clears both flags.
        boolean password = (defaultsMask & 2) != 0 ? false : passwordIncorrect;
        this.ssidIncorrect = ssid;
        this.passwordIncorrect = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncorrectFieldState)) {
            return false;
        }
        IncorrectFieldState incorrectFieldState = (IncorrectFieldState) obj;
        return this.ssidIncorrect == incorrectFieldState.ssidIncorrect && this.passwordIncorrect == incorrectFieldState.passwordIncorrect;
    }

    @Override
    public final int hashCode() {
        // Example: with both flags false, the result is 1237 * 31 + 1237 = 39584, since
        // Boolean.hashCode returns 1237 for false and 1231 for true.
        return Boolean.hashCode(this.passwordIncorrect) + (Boolean.hashCode(this.ssidIncorrect) * 31);
    }

    @Override
    public final String toString() {
        return "IncorrectField(isSsidIncorrect=" + this.ssidIncorrect + ", isPasswordIncorrect=" + this.passwordIncorrect + ")";
    }
}
