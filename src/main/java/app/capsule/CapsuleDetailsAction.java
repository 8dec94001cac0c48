/*
 * An Action tied to a CapsuleDetailsFragment. When it is invoked, it gets the fragment's
 * CapsuleDetailsViewModel and launches one task on that model's actionState: kind 0 launches a
 * LoadCapsuleTextTask, and any other kind launches an UpdateCapsuleStateTask. Both paths return
 * VoidResult.INSTANCE.
 */
package app.capsule;

import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment;

import common.VoidResult;

import functions.Action;

import reflect.PropertyRef;

public final class CapsuleDetailsAction implements Action {
    public final int kind;
    public final CapsuleDetailsFragment fragment;

    public CapsuleDetailsAction(CapsuleDetailsFragment capsuleDetailsFragment, int i) {
        this.kind = i;
        this.fragment = capsuleDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PropertyRef[] kPropertyArr = CapsuleDetailsFragment.bindingProperties;
                // The view model is looked up through the fragment's delegate on each call rather
                // than stored in this action.
                CapsuleDetailsViewModel viewModel = (CapsuleDetailsViewModel) this.fragment.viewModelDelegate.getValue();
                LoadCapsuleTextTask task = new LoadCapsuleTextTask(viewModel, null);
                viewModel.launchAction(viewModel.actionState, task);
                return VoidResult.INSTANCE;
            }
            // Every kind other than 0, negative values included, takes this branch.
            default: {
                PropertyRef[] kPropertyArr2 = CapsuleDetailsFragment.bindingProperties;
                CapsuleDetailsViewModel viewModel = (CapsuleDetailsViewModel) this.fragment.viewModelDelegate.getValue();
                UpdateCapsuleStateTask task = new UpdateCapsuleStateTask(viewModel, null);
                viewModel.launchAction(viewModel.actionState, task);
                return VoidResult.INSTANCE;
            }
        }
    }
}
