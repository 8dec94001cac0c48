/*
 * Holds four immutable pixel offsets and compares them by value over all four sides. The
 * three-argument constructor builds a value with only top and bottom set, and toString labels the
 * result PixelValue.
 */
package insets;

import util.ObjectUtils;

import app.compose.lambda.ToStringHelper;

public final class Insets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Left and right are always zero. Bit 2 of mask discards the given top: Insets(8, 4, 2) yields
     * top 0 and bottom 4, while a mask of 0 keeps top 8. All other mask bits are ignored.
     */
    public Insets(int top, int bottom, int mask) {
        this(0, (mask & 2) != 0 ? 0 : top, 0, bottom);
    }

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets)) {
            return false;
        }
        Insets other = (Insets) obj;
        int otherLeft = other.left;
        int ownLeft = this.left;
        if (ownLeft != otherLeft) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        return this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // Starts from left times 31, folds in top and then right through accumulateHash with
        // factor 31, and finally adds bottom, so equal insets always hash alike.
        int result = Integer.hashCode(this.left) * 31;
        return Integer.hashCode(this.bottom) + ObjectUtils.accumulateHash(this.right, ObjectUtils.accumulateHash(this.top, result, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PixelValue(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return ToStringHelper.appendIntAndString(sb, this.bottom, ")");
    }
}
