package app.household.members;

/**
 * Marker MembersListEvent with no fields, recognised only by its class.
 */
public final class NavigateToCreateProfile implements MembersListEvent {
}
