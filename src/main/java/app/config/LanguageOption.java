/*
 * Three language options, each pairing a language code with two resource ids: a string for its
 * display name and a drawable for its flag. getEntries returns the Kotlin entries list, which is
 * built once from values() when the class loads. Iterating it yields the options in declaration
 * order: Spanish, French, English.
 */
package app.config;

import com.jdecoffee.lorbarista.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanguageOption {
    SPANISH("es", R.string.settings_language_and_country_settings_language_spanish, R.drawable.ic_flag_spain),
    FRENCH("fr", R.string.settings_language_and_country_settings_language_french, R.drawable.ic_flag_france),
    ENGLISH("en", R.string.settings_language_and_country_settings_language_english, R.drawable.ic_flag_uk);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String languageCode;
    private final int languageNameRes;
    private final int flagRes;

    LanguageOption(String languageCode, int languageNameRes, int flagRes) {
        this.languageCode = languageCode;
        this.languageNameRes = languageNameRes;
        this.flagRes = flagRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLanguageNameRes() {
        return languageNameRes;
    }

    public final int getFlagRes() {
        return flagRes;
    }

    public final String getLanguageCode() {
        return languageCode;
    }
}
