/*
 * A BaseViewModel: updateState passes the given state to setErrorMessage, and onOkClicked emits a
 * fresh ScheduleSuccessUiState through emitEvent.
 */
package app.schedule2;

import java.time.LocalDateTime;

import app.core.BaseViewModel;

public final class ScheduleTimes extends BaseViewModel {
    public LocalDateTime reminderDateTime;
    public LocalDateTime scheduledDateTime;

    /** The screen's labels for the scheduled drink. */
    public void updateState(ScheduleSuccessState state) {
        setErrorMessage(state);
    }

    public void onOkClicked() {
        emitEvent(new ScheduleSuccessUiState());
    }
}
