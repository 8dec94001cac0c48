package app.household.members

/** One-off events of the join-household members list, handled by [MembersListEventObserver]. */
interface MembersListEvent
