/*
 * Immutable value holding the visibility, enabled state, label resource and primary styling for
 * the previous, next and done buttons of a bottom navigation bar. Equality, hashing and toString
 * all cover the same seven fields. As a result, two instances built with the same arguments
 * compare equal and hash alike.
 */
package ui.design;

import util.ObjectUtils;

public final class BottomNavControlsAdjustments {
    /**
     * Resource id for the done button label; it is compared and hashed as a plain int.
     */
    public final int doneButtonTextRes;
    public final boolean isDoneButtonEnabled;
    public final boolean isDoneButtonPrimaryButton;
    public final boolean isDoneButtonVisible;
    public final boolean isNextButtonEnabled;
    public final boolean isNextButtonVisible;
    public final boolean isPreviousButtonVisible;

    public BottomNavControlsAdjustments(boolean isPreviousButtonVisible, boolean isNextButtonVisible, boolean isNextButtonEnabled, boolean isDoneButtonVisible, boolean isDoneButtonEnabled, int doneButtonTextRes, boolean isDoneButtonPrimaryButton) {
        this.isPreviousButtonVisible = isPreviousButtonVisible;
        this.isNextButtonVisible = isNextButtonVisible;
        this.isNextButtonEnabled = isNextButtonEnabled;
        this.isDoneButtonVisible = isDoneButtonVisible;
        this.isDoneButtonEnabled = isDoneButtonEnabled;
        this.doneButtonTextRes = doneButtonTextRes;
        this.isDoneButtonPrimaryButton = isDoneButtonPrimaryButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavControlsAdjustments)) {
            return false;
        }
        BottomNavControlsAdjustments bottomNavControlsAdjustments = (BottomNavControlsAdjustments) obj;
        // Compares all seven fields and returns false at the first mismatch. Every field takes
        // part, so changing only the label resource still makes two instances unequal.
        return this.isPreviousButtonVisible == bottomNavControlsAdjustments.isPreviousButtonVisible && this.isNextButtonVisible == bottomNavControlsAdjustments.isNextButtonVisible && this.isNextButtonEnabled == bottomNavControlsAdjustments.isNextButtonEnabled && this.isDoneButtonVisible == bottomNavControlsAdjustments.isDoneButtonVisible && this.isDoneButtonEnabled == bottomNavControlsAdjustments.isDoneButtonEnabled && this.doneButtonTextRes == bottomNavControlsAdjustments.doneButtonTextRes && this.isDoneButtonPrimaryButton == bottomNavControlsAdjustments.isDoneButtonPrimaryButton;
    }

    public final int hashCode() {
        // Starts from the first flag's Boolean hash times 31, then folds in the next four flags
        // one by one through ObjectUtils.hashWithBoolean with 31 as the multiplier argument.
        int hash = ObjectUtils.hashWithBoolean(ObjectUtils.hashWithBoolean(ObjectUtils.hashWithBoolean(ObjectUtils.hashWithBoolean(Boolean.hashCode(this.isPreviousButtonVisible) * 31, 31, this.isNextButtonVisible), 31, this.isNextButtonEnabled), 31, this.isDoneButtonVisible), 31, this.isDoneButtonEnabled);
        // Mixes the label resource id into the running hash through ObjectUtils.hashWithInt,
        // passing 31 as its last argument.
        int m = ObjectUtils.hashWithInt(this.doneButtonTextRes, hash, 31);
        // The last flag is added with no multiplier, which ends the chain.
        return Boolean.hashCode(this.isDoneButtonPrimaryButton) + m;
    }

    public final String toString() {
        // The printed prefix is CustomBottomNavControlsAdjustments rather than the class name, so
        // any log or test that matches on toString will see that text.
        StringBuilder sb = new StringBuilder("CustomBottomNavControlsAdjustments(isPreviousButtonVisible=");
        sb.append(this.isPreviousButtonVisible);
        sb.append(", isNextButtonVisible=");
        sb.append(this.isNextButtonVisible);
        sb.append(", isNextButtonEnabled=");
        sb.append(this.isNextButtonEnabled);
        sb.append(", isDoneButtonVisible=");
        sb.append(this.isDoneButtonVisible);
        sb.append(", isDoneButtonEnabled=");
        sb.append(this.isDoneButtonEnabled);
        sb.append(", doneButtonTextRes=");
        sb.append(this.doneButtonTextRes);
        sb.append(", isDoneButtonPrimaryButton=");
        // Appends the last flag and the closing parenthesis through ToStringHelper and returns the
        // finished string.
        return app.compose.lambda.ToStringHelper.appendObjectAndString(sb, this.isDoneButtonPrimaryButton, ")");
    }
}
