package app.settings;

import collections.ListFactory;

import sections.SettingsSection;
import settings.SettingsActionItem;

import java.util.List;

/**
 * Fixed settings menus: the account menu, the same menu with the descaling machine entry, and the
 * shorter profile menu.
 */
public abstract class SettingsSections {

    public static final List accountSections = ListFactory.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsSection.ACCOUNT_SETTINGS), new SettingsActionItem(SettingsSection.MACHINE_SETTINGS), new SettingsActionItem(SettingsSection.LANGUAGE)});
    /**
     * This list is the same as accountSections except that its machine entry is the descaling
     * variant.
     */
    public static final List descalingSections = ListFactory.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsSection.ACCOUNT_SETTINGS), new SettingsActionItem(SettingsSection.MACHINE_SETTINGS_NEEDS_DESCALING), new SettingsActionItem(SettingsSection.LANGUAGE)});
    public static final List profileSections = ListFactory.listOf(new SettingsActionItem[]{new SettingsActionItem(SettingsSection.PROFILE_SETTINGS_SECONDARY), new SettingsActionItem(SettingsSection.LANGUAGE)});
}
