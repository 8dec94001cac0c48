package preparation;

import com.jdecoffee.lorbarista.R;

import enumentries.EnumEntries;
import enumutil.EnumUtils;

/**
 * The three preparation steps in display order, each with a description string and image.
 */
public enum PreparationStep {
    /**
     * The third argument is a drawable resource id written as a raw number, so it must stay in
     * step with the generated R class.
     */
    ONE(1, R.string.preparation_instructions_step1, 2131231487),
    TWO(2, R.string.preparation_instructions_step2, 2131231488),
    THREE(3, R.string.preparation_instructions_step3, 2131231489);

    private final int stepNumber;
    private final int stepDescription;
    private final int stepImage;

    PreparationStep(int stepNumber, int stepDescription, int stepImage) {
        this.stepNumber = stepNumber;
        this.stepDescription = stepDescription;
        this.stepImage = stepImage;
    }

    private static final EnumEntries $ENTRIES = EnumUtils.of(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getStepDescription(){
        return stepDescription;
    }

    public final int getStepImage(){
        return stepImage;
    }

    public final int getStepNumber(){
        return stepNumber;
    }
}
