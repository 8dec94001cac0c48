/*
 * Runs one of two household-member actions, chosen by action. Value 0 reads the current content
 * from the fragment's view model and emits an event asking for the remove-profile confirmation
 * dialog with the member's name. Any other value hands a RemoveMemberContinuation, together with
 * the view model's exceptionHandler, to launchSafely. Both paths return Unit.
 */
package app.household;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment;

import app.core.BaseViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HouseholdMemberActions implements Function0 {
    public final int action;
    public final HouseholdMemberDetailsFragment fragment;

    public HouseholdMemberActions(HouseholdMemberDetailsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MemberContent memberContent = null;
        HouseholdMemberDetailsFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                BaseViewModel viewModel = fragment.getViewModel();
                // When the state holds null, no event is emitted and the action just returns Unit.
                MemberContent content = (MemberContent) viewModel.errorMessageState.getValue();
                if (content != null) {
                    if (content instanceof MemberContent) {
                        memberContent = content;
                    }
                    if (memberContent != null) {
                        viewModel.emitEvent(new ShowRemoveProfileConfirmationDialog(memberContent.getMember().getName()));
                    }
                }
                return unit;
            }
            default: {
                HouseholdViewModel viewModel = fragment.getViewModel();
                RemoveMemberContinuation removeMember = new RemoveMemberContinuation(viewModel, null);
                viewModel.launchSafely(viewModel.exceptionHandler, removeMember);
                return unit;
            }
        }
    }
}
