package app.schedule2

/** The schedule success screen's one event: the user is done, home opens (ScheduleSuccessObserver). */
class ScheduleSuccessUiState
