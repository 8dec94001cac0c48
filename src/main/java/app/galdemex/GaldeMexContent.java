/*
 * Immutable value of three int resource ids for an image, a caption and a message. equals compares
 * all three, and hashCode mixes them with the fixed title string id, so equal values hash alike.
 */
package app.galdemex;

import app.compose.lambda.ToStringHelper;
import util.ObjectUtils;

import com.jdecoffee.lorbarista.R;

// The title is always R.string.connect_flow_machine_setup_title.
public final class GaldeMexContent {
    public final int imageRes;
    public final int captionRes;
    public final int messageRes;

    /**
     * Arguments map in order to imageRes, captionRes and messageRes; none of them is checked.
     */
    public GaldeMexContent(int i, int i2, int i3) {
        this.imageRes = i;
        this.captionRes = i2;
        this.messageRes = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GaldeMexContent)) {
            return false;
        }
        GaldeMexContent schema = (GaldeMexContent) obj;
        if (this.imageRes != schema.imageRes) {
            return false;
        }
        if (this.captionRes != schema.captionRes) {
            return false;
        }
        return this.messageRes == schema.messageRes;
    }

    @Override
    public final int hashCode() {
        // Folds the title id, imageRes, captionRes and messageRes, in that order, through
        // ObjectUtils.combineHash with factor 31.
        return Integer.hashCode(this.messageRes) + ObjectUtils.combineHash(this.captionRes, ObjectUtils.combineHash(this.imageRes, Integer.hashCode(R.string.connect_flow_machine_setup_title) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The titleRes number is fixed text here, not read from any field.
        StringBuilder sb = new StringBuilder("Content(titleRes=2132017511, imageRes=");
        sb.append(this.imageRes);
        sb.append(", captionRes=");
        sb.append(this.captionRes);
        sb.append(", messageRes=");
        return ToStringHelper.appendIntAndString(sb, this.messageRes, ")");
    }
}
