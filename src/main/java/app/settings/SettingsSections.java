/*
 * Fixed lists of settings entries. accountSections and descalingSections differ only in the middle
 * item, where MACHINE_SETTINGS_NEEDS_DESCALING replaces MACHINE_SETTINGS. profileSections has just
 * two items, a secondary profile entry and the language entry. Each list is built once when the
 * class loads and is shared by all readers.
 */
package app.settings;

import kotlin.collections.CollectionsKt;

import app.drink.SettingsAction;
import settings.SettingsActionItem;

import java.util.List;

public abstract class SettingsSections {

    public static final List accountSections = CollectionsKt.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsAction.ACCOUNT_SETTINGS), new SettingsActionItem(SettingsAction.MACHINE_SETTINGS), new SettingsActionItem(SettingsAction.LANGUAGE)});
    public static final List descalingSections = CollectionsKt.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsAction.ACCOUNT_SETTINGS), new SettingsActionItem(SettingsAction.MACHINE_SETTINGS_NEEDS_DESCALING), new SettingsActionItem(SettingsAction.LANGUAGE)});
    public static final List profileSections = CollectionsKt.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsAction.PROFILE_SETTINGS_SECONDARY), new SettingsActionItem(SettingsAction.LANGUAGE)});
}
