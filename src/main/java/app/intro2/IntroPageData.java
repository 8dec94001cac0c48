/*
 * Value type that names three resource ids for an intro page, the illustration, title and
 * description, with field-by-field equality, a hash and a text form.
 */
package app.intro2;

import app.compose.lambda.ToStringHelper;

import util.ObjectUtils;

public final class IntroPageData {
    public final int illustrationRes;

    public final int titleRes;

    public final int descriptionRes;

    public IntroPageData(int illustrationRes, int titleRes, int descriptionRes) {
        this.illustrationRes = illustrationRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntroPageData)) {
            return false;
        } else {
            final IntroPageData that = (IntroPageData) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.illustrationRes != that.illustrationRes) {
                return false;
            } else if (this.titleRes != that.titleRes) {
                return false;
            } else {
                return this.descriptionRes == that.descriptionRes;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so illustrationRes enters as
        // illustrationRes*31 before ObjectUtils.hashField folds in titleRes. descriptionRes is
        // then added without scaling.
        int result = Integer.hashCode(this.illustrationRes) * 31;
        result = ObjectUtils.hashField(this.titleRes, result, 31);
        result = result + Integer.hashCode(this.descriptionRes);
        return result;
    }

    @Override
    public final String toString() {
        // Builds "IntroPageData(illustrationRes=…, titleRes=…, descriptionRes=" and hands the
        // helper the last value along with the closing parenthesis.
        return ToStringHelper.appendIntAndString(new StringBuilder("IntroPageData(illustrationRes=").append(this.illustrationRes).append(", titleRes=").append(this.titleRes).append(", descriptionRes="), this.descriptionRes, ")");
    }
}
