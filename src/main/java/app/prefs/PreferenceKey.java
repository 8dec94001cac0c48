/*
 * Fixed set of twenty preference keys, each paired with a string that is its constant name in
 * lower case.
 */
package app.prefs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreferenceKey {
    KEYSTORE_CORRUPTED("keystore_corrupted"),
    PHILIPS_ACCESS_TOKEN("philips_access_token"),
    BREW_SAFETY_SEEN("brew_safety_seen"),
    JDE_REFRESH_TOKEN("jde_refresh_token"),
    JDE_ACCESS_TOKEN("jde_access_token"),
    JDE_ID_TOKEN("jde_id_token"),
    GUEST_USER_PROFILE_ID("guest_user_profile_id"),
    GUEST_USER_TOKEN("guest_user_token"),
    COUNTRY_CODE("country_code"),
    PREPARATION_INSTRUCTIONS_SEEN("preparation_instructions_seen"),
    LANGUAGE_CODE("language_code"),
    DASHBOARD_TOOLTIPS_TOUR_SEEN_STATUS("dashboard_tooltips_tour_seen_status"),
    DRINK_DETAILS_TOOLTIPS_TOUR_SEEN_STATUS("drink_details_tooltips_tour_seen_status"),
    SECONDARY_USER_ID("secondary_user_id"),
    SECONDARY_USER_FLAG("secondary_user_flag"),
    REMINDER_QUIZ_TIMESTAMP("reminder_quiz_timestamp"),
    REMINDER_QUIZ_TIMES_SEEN("reminder_quiz_times_seen"),
    TIMES_BREWED("times_brewed"),
    LAST_DISMISSED_CAMPAIGN("last_dismissed_campaign"),
    SHOULD_SEE_INTRO("should_see_intro");

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    PreferenceKey(final String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * For example, SHOULD_SEE_INTRO.getKey() returns should_see_intro.
     */
    public final String getKey() {
        return key;
    }
}
