/*
 * One binding class serves several layouts, each with a root and exactly three required children.
 * Each static binder looks up its three ids in a fixed order, casts the root to its layout's type
 * and records a variant number. getRoot later uses that number to pick the cast for the shared
 * ViewGroup field. The binders share no state, and each created binding is immutable. A binder
 * either returns a complete binding or throws, never a partial one.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.taltevio.jde.samba.ui.components.ActionCell;
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView;
import com.taltevio.jde.samba.ui.components.CapsuleDetailsHeaderView;
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithIcon;
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithNumber;
import com.taltevio.jde.samba.ui.components.CountrySelectionCell;
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView;
import com.taltevio.jde.samba.ui.components.DrinkActionCardView;
import com.taltevio.jde.samba.ui.components.DrinkScheduleCardView;
import com.taltevio.jde.samba.ui.components.DrinkStrengthView;
import com.taltevio.jde.samba.ui.components.FlavourProfileCardView;
import com.taltevio.jde.samba.ui.components.SettingsActionCardView;
import com.taltevio.jde.samba.ui.components.StandardDrinkCardView;
import com.taltevio.jde.samba.ui.components.TemperatureEditView;
import com.taltevio.jde.samba.ui.components.TextInputView;
import com.taltevio.jde.samba.ui.components.VolumeEditView;
import com.jdecoffee.lorbarista.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DrinkLayoutBinding implements ViewBinding {
    // Selects which layout this binding was created for, and so the type of the root view.
    public final int variant;
    /**
     * Typed as ViewGroup so roots of different layout types fit one field; getRoot recovers the
     * specific type from variant.
     */
    public final ViewGroup rootView;
    /**
     * The three child fields hold the looked-up views in binder order, so their meaning depends on
     * variant: for variant 0 they are the espresso, lungo and ristretto cards, and for variant 10
     * the check box, flag and label.
     */
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;

    /**
     * Stores its arguments as given; a variant that does not match the root's real type makes
     * getRoot throw ClassCastException later rather than here.
     */
    public DrinkLayoutBinding(ViewGroup viewGroup, View firstChild, View secondChild, View thirdChild, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    public static DrinkLayoutBinding bindBaristaDrinks(View view) {
        // i always holds the id about to be looked up, so if a lookup returns null the exception
        // below names that id. The later lookups are skipped because each sits inside the previous
        // null check.
        int i = R.id.baristaEspressoCard;
        BaristaDrinkCardView baristaDrinkCardView = (BaristaDrinkCardView) ViewBindings.findChildViewById(view, R.id.baristaEspressoCard);
        if (baristaDrinkCardView != null) {
            i = R.id.baristaLungoCard;
            BaristaDrinkCardView baristaDrinkCardView2 = (BaristaDrinkCardView) ViewBindings.findChildViewById(view, R.id.baristaLungoCard);
            if (baristaDrinkCardView2 != null) {
                i = R.id.baristaRistrettoCard;
                BaristaDrinkCardView baristaDrinkCardView3 = (BaristaDrinkCardView) ViewBindings.findChildViewById(view, R.id.baristaRistrettoCard);
                if (baristaDrinkCardView3 != null) {
                    // The root cast runs only after all three children are found; a root that is
                    // not a ConstraintLayout throws ClassCastException instead of the missing-view
                    // error.
                    return new DrinkLayoutBinding((ConstraintLayout) view, baristaDrinkCardView, baristaDrinkCardView2, baristaDrinkCardView3, 0);
                }
            }
        }
        // Reached when any lookup returned null. For example, if the espresso and lungo cards
        // exist but the ristretto card does not, i is baristaRistrettoCard and the message carries
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same lookup pattern for the instruction step layout: image, then text, then step number,
     * with a ConstraintLayout root and variant 5.
     */
    public static DrinkLayoutBinding bindInstructionStep(View view) {
        int i = R.id.instructionImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.instructionImage);
        if (shapeableImageView != null) {
            i = R.id.instructionText;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.instructionText);
            if (materialTextView != null) {
                i = R.id.stepNumber;
                DrinkStrengthView drinkStrengthView = (DrinkStrengthView) ViewBindings.findChildViewById(view, R.id.stepNumber);
                if (drinkStrengthView != null) {
                    return new DrinkLayoutBinding((ConstraintLayout) view, shapeableImageView, materialTextView, drinkStrengthView, 5);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Buy-machine layout: two ComposeViews around an ImageView, with a LinearLayout root, hence
     * variant 6, which getRoot returns as LinearLayout.
     */
    public static DrinkLayoutBinding bindBuyMachine(View view) {
        int i = R.id.buyMachineCardView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.buyMachineCardView);
        if (composeView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                i = R.id.stepsSection;
                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.stepsSection);
                if (composeView2 != null) {
                    return new DrinkLayoutBinding((LinearLayout) view, composeView, imageView, composeView2, 6);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds the country selection cell (variant 10): the check box, the flag and the label.
     */
    public static DrinkLayoutBinding bind(View view) {
        int i = R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            i = R.id.flag;
            ImageView flag = (ImageView) ViewBindings.findChildViewById(view, R.id.flag);
            if (flag != null) {
                i = R.id.label;
                MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label);
                if (label != null) {
                    // The variant 10 root is cast to CountrySelectionCell, the same type getRoot
                    // casts it to for that variant.
                    return new DrinkLayoutBinding((CountrySelectionCell) view, checkbox, flag, label, 10);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds the account settings' household member row (variant 2): the empty-state group, the
     * member's cell and the empty-state text.
     */
    public static DrinkLayoutBinding bindHouseholdMember(View view) {
        // All three ids, the empty-state ones included, are required; binding a member row without
        // them throws, naming the first one missing.
        int i = R.id.emptyGroup;
        Group emptyGroup = (Group) ViewBindings.findChildViewById(view, R.id.emptyGroup);
        if (emptyGroup != null) {
            i = R.id.memberCell;
            ActionCell memberCell = (ActionCell) ViewBindings.findChildViewById(view, R.id.memberCell);
            if (memberCell != null) {
                i = R.id.emptyText;
                MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emptyText);
                if (emptyText != null) {
                    return new DrinkLayoutBinding((ConstraintLayout) view, emptyGroup, memberCell, emptyText, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Each case casts the stored root to the type its binder used, so variant 6 yields the
        // LinearLayout from bindBuyMachine. The cast does not change the returned object, but a
        // variant paired with a root of another type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (MaterialCardView) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (CapsuleDetailsHeaderView) this.rootView;
            case 8:
                return (CapsuleInformationCellWithIcon) this.rootView;
            case 9:
                return (CapsuleInformationCellWithNumber) this.rootView;
            case 10:
                return (CountrySelectionCell) this.rootView;
            case 11:
                return (DescriptiveIllustrationView) this.rootView;
            case 12:
                return (DrinkActionCardView) this.rootView;
            case 13:
                return (DrinkScheduleCardView) this.rootView;
            case 14:
                return (FlavourProfileCardView) this.rootView;
            case 15:
                return (SettingsActionCardView) this.rootView;
            case 16:
                return (StandardDrinkCardView) this.rootView;
            case 17:
                return (TemperatureEditView) this.rootView;
            case 18:
                return (TextInputView) this.rootView;
            // Every variant not listed, including 19 and any negative or larger value, falls
            // through here and must have a VolumeEditView root.
            default:
                return (VolumeEditView) this.rootView;
        }
    }
}
