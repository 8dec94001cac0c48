package app.hilt.fragment

/** The member-profile success screen's one event: continue to Home; it carries no data. */
class SuccessEvent
