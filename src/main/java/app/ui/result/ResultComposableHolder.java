/*
 * Builds at class load the c2.b_2 exposed as resultLambda, from the onboarding item title content,
 * along with further c2.b_2 values for other onboarding and ResultLambdaFactory contents.
 */
package app.ui.result;

public abstract class ResultComposableHolder {
    public static final c2.b_2 resultLambda;

    static {
        resultLambda = new c2.b_2(1289787935, OnboardingScreenContent.INSTANCE.getItemTitle(), false);
        new c2.b_2(34541612, ResultLambdaFactory.primaryInstance, false);

        new c2.b_2(-1139203007, OnboardingScreenContent.INSTANCE.getRequestPasswordContent(), false);
        new c2.b_2(-1009249790, ResultLambdaFactory.secondaryInstance, false);

        new c2.b_2(-8583987, OnboardingScreenContent.INSTANCE.getOpenNetworkContent(), false);
    }

}
