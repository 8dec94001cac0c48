/*
 * Lists the three preparation instruction steps in order. Each step carries its displayed number,
 * a string resource for its text, and a drawable id for its picture. getEntries returns the Kotlin
 * entries list built once from values(), so iterating it yields ONE, TWO, THREE with step numbers
 * 1 to 3.
 */
package preparation;

import com.jdecoffee.lorbarista.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreparationStep {
    /**
     * The third argument is a drawable resource id written as a raw number
     * (preparation_instructions_step_1..3, pinned in tools/stable-ids.txt).
     */
    ONE(1, R.string.preparation_instructions_step1, 2131231487),
    TWO(2, R.string.preparation_instructions_step2, 2131231488),
    THREE(3, R.string.preparation_instructions_step3, 2131231489);

    private final int stepNumber;
    private final int stepDescription;
    private final int stepImage;

    /**
     * The step number is given explicitly rather than taken from ordinal, which is always one
     * less.
     */
    PreparationStep(int stepNumber, int stepDescription, int stepImage) {
        this.stepNumber = stepNumber;
        this.stepDescription = stepDescription;
        this.stepImage = stepImage;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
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
