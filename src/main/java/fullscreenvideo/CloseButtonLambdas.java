package fullscreenvideo;

import c2.b_2;

public abstract class CloseButtonLambdas {
    /**
     * Wraps CloseButtonContent.INSTANCE and is created once, when the class initializes.
     */
    public static final b_2 closeButtonLambda = new b_2(-1427395903, CloseButtonContent.INSTANCE, false);
}
