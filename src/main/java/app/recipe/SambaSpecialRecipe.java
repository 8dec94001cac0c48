/*
 * Immutable value holding three resource ids for title, image and link plus an analytics name,
 * with equals, hashCode and toString covering all four fields in declaration order.
 */
package app.recipe;

import util.ObjectUtils;

public final class SambaSpecialRecipe {
    public final int titleRes;
    public final int imageRes;
    public final int urlRes;
    public final String analyticsName;

    public SambaSpecialRecipe(int titleRes, int imageRes, int urlRes, String analyticsName) {
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.urlRes = urlRes;
        this.analyticsName = analyticsName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SambaSpecialRecipe)) {
            return false;
        }
        SambaSpecialRecipe sambaSpecialRecipe = (SambaSpecialRecipe) obj;
        // Ids are compared by value; analyticsName must be non-null, since a null one throws
        // NullPointerException here and in hashCode.
        return this.titleRes == sambaSpecialRecipe.titleRes && this.imageRes == sambaSpecialRecipe.imageRes && this.urlRes == sambaSpecialRecipe.urlRes && this.analyticsName.equals(sambaSpecialRecipe.analyticsName);
    }

    @Override
    public final int hashCode() {
        // The hash builds field by field in declaration order, starting from the title id times
        // 31, folding in the image and link ids through ObjectUtils.combineHash with multiplier
        // 31, then adding the name's hash last.
        int hash = Integer.hashCode(this.titleRes) * 31;
        int withImage = ObjectUtils.combineHash(this.imageRes, hash, 31);
        int withUrl = ObjectUtils.combineHash(this.urlRes, withImage, 31);
        return this.analyticsName.hashCode() + withUrl;
    }

    @Override
    public final String toString() {
        return "SambaSpecialRecipe(titleRes=" + this.titleRes + ", imageRes=" + this.imageRes + ", urlRes=" + this.urlRes + ", analyticsName=" + this.analyticsName + ")";
    }
}
