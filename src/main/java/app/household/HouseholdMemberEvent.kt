package app.household

/** One-off events of the household member details screen, handled by [HouseholdMemberEventHandler]. */
interface HouseholdMemberEvent
