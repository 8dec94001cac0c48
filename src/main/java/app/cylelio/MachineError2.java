/*
 * A CyleLioAction carrying a single int messageRes. Two instances are equal exactly when their
 * messageRes values match, and the hash comes from that value alone.
 */
package app.cylelio;

import app.compose.lambda.ToStringHelper;

public final class MachineError2 implements CyleLioAction {
    public final int messageRes;

    public MachineError2(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MachineError2)) {
            return false;
        }
        MachineError2 that = (MachineError2) other;
        return this.messageRes == that.messageRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        // The printed prefix reads MachineError, without the 2.
        return ToStringHelper.appendIntAndString(new StringBuilder("MachineError(messageRes="), this.messageRes, ")");
    }
}
