/*
 * UI event that carries one int, deviceIcon, and builds its equality, hash and text from that
 * value alone, so two events with the same icon are equal.
 */
package app.setup.ui;

import app.compose.lambda.ToStringHelper;

public final class NavigateToAddManuallyConnectionFailed extends UiEvent {

    public final int deviceIcon;

    public NavigateToAddManuallyConnectionFailed(int deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToAddManuallyConnectionFailed)) {
            return false;
        }
        return this.deviceIcon == ((NavigateToAddManuallyConnectionFailed) obj).deviceIcon;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.deviceIcon);
    }

    @Override
    public final String toString() {
        // The helper is given the opening text, then the int, then the closing parenthesis.
        return ToStringHelper.appendIntAndString(new StringBuilder("NavigateToAddManuallyConnectionFailed(deviceIcon="), this.deviceIcon, ")");
    }
}
