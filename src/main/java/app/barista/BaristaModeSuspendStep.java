/*
 * Resume record for loadMode: invokeSuspend stores the incoming result, sets the top bit of label,
 * and calls loadMode again on the same view model, passing this record.
 */
package app.barista;

public final class BaristaModeSuspendStep extends fq.c_2 {

    public BaristaModeViewModel state;
    public Object result;
    public int label;
    public final BaristaModeViewModel viewModel;

    public BaristaModeSuspendStep(BaristaModeViewModel viewModel, fq.c_2 step) {
        super(step);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return viewModel.loadMode(this);
    }
}
