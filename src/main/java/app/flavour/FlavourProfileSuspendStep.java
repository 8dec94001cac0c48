/*
 * Resume record for fetchProfile: invokeSuspend stores the incoming result, sets the top bit of
 * label, and calls fetchProfile on the same view model, passing this record.
 */
package app.flavour;

public final class FlavourProfileSuspendStep extends fq.c_2 {

    public FlavourProfileDetailsViewModel state;
    public Object result;
    public int label;
    public final FlavourProfileDetailsViewModel viewModel;

    public FlavourProfileSuspendStep(FlavourProfileDetailsViewModel viewModel, fq.c_2 step) {
        super(step);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return viewModel.fetchProfile(this);
    }
}
