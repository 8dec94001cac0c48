/*
 * Continuation for SettingsViewModel.checkDescaling: invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resumption, and calls checkDescaling again with this object.
 */
package app.settings;

import coroutineimpl.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public SettingsViewModel owner;

    public int label;

    public Object result;

    public final SettingsViewModel settings;

    public SettingsContinuation(SettingsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.settings = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SettingsViewModel.checkDescaling(this.settings, this);
    }
}
