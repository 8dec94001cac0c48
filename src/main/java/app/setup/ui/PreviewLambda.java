package app.setup.ui;

import app.ui.theme.AppTheme;
import app.ui.theme.ThemeIcons;

import base.Done;

import callbacks.Action;
import callbacks.BinaryAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import ui.translations.ConnectAccessorKt;
import ui.translations.DialogStrings;
import ui.translations.GeneralStrings;

import widgets.ActionIcon;

/**
 * Draws one themed icon button per variant, each wired to the same $colorScheme action.
 */
public final class PreviewLambda implements BinaryAction {

  public final int variant;
  public final Action $colorScheme;

  public PreviewLambda(int variant, Action colorScheme) {
    this.variant = variant;
    this.$colorScheme = colorScheme;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Variants 0 and 1 show close icons labelled with general and dialog strings; 2, 6, 7 and the
    // default show unlabelled close icons; 3, 4, 5, 8 and 9 show unlabelled navigation icons.
    switch (this.variant) {
      case 0:
        Composer composeContext = (Composer) obj;
        // Draws when the low two bits of obj2 are anything but 2, or when the context cannot skip;
        // otherwise the rest of the group is skipped. For example, 6 & 3 is 2 and allows a skip,
        // while 7 & 3 is 3 and always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext).canSkip()) {
          // Passes the translated label and the trailing value 42; the unlabelled branches pass
          // null and 46 instead.
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext), null, ConnectAccessorKt.translate(GeneralStrings.closeLabel, (ComposerImpl) composeContext), null, this.$colorScheme, null, (ComposerImpl) composeContext, 0, 42);
        } else {
          ((ComposerImpl) composeContext).skipRest();
        }
        return Done.INSTANCE;
      case 1:
        Composer composeContext2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext2).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext2).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext2), null, ConnectAccessorKt.translate(DialogStrings.closeLabel, (ComposerImpl) composeContext2), null, this.$colorScheme, null, (ComposerImpl) composeContext2, 0, 42);
        } else {
          ((ComposerImpl) composeContext2).skipRest();
        }
        return Done.INSTANCE;
      case 2:
        Composer composeContext3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext3).canSkip()) {
          // No text label here, so the last argument is 46 rather than the 42 used in the labelled
          // branches.
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext3).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext3), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext3, 0, 46);
        } else {
          ((ComposerImpl) composeContext3).skipRest();
        }
        return Done.INSTANCE;
      case 3:
        Composer composeContext4 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext4).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext4).read(AppTheme.defaultTheme)).navigationIcon((ComposerImpl) composeContext4), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext4, 0, 46);
        } else {
          ((ComposerImpl) composeContext4).skipRest();
        }
        return Done.INSTANCE;
      case 4:
        Composer composeContext5 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext5).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext5).read(AppTheme.defaultTheme)).navigationIcon((ComposerImpl) composeContext5), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext5, 0, 46);
        } else {
          ((ComposerImpl) composeContext5).skipRest();
        }
        return Done.INSTANCE;
      case 5:
        Composer composeContext6 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext6).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext6).read(AppTheme.defaultTheme)).navigationIcon((ComposerImpl) composeContext6), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext6, 0, 46);
        } else {
          ((ComposerImpl) composeContext6).skipRest();
        }
        return Done.INSTANCE;
      case 6:
        Composer composeContext7 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext7).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext7).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext7), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext7, 0, 46);
        } else {
          ((ComposerImpl) composeContext7).skipRest();
        }
        return Done.INSTANCE;
      case 7:
        Composer composeContext8 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext8).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext8).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext8), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext8, 0, 46);
        } else {
          ((ComposerImpl) composeContext8).skipRest();
        }
        return Done.INSTANCE;
      case 8:
        Composer composeContext9 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext9).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext9).read(AppTheme.defaultTheme)).navigationIcon((ComposerImpl) composeContext9), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext9, 0, 46);
        } else {
          ((ComposerImpl) composeContext9).skipRest();
        }
        return Done.INSTANCE;
      case 9:
        Composer composeContext10 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext10).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext10).read(AppTheme.defaultTheme)).navigationIcon((ComposerImpl) composeContext10), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext10, 0, 46);
        } else {
          ((ComposerImpl) composeContext10).skipRest();
        }
        return Done.INSTANCE;
      default:
        Composer composeContext11 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composeContext11).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposerImpl) composeContext11).read(AppTheme.defaultTheme)).closeIcon((ComposerImpl) composeContext11), null, null, null, this.$colorScheme, null, (ComposerImpl) composeContext11, 0, 46);
        } else {
          ((ComposerImpl) composeContext11).skipRest();
        }
        return Done.INSTANCE;
    }
  }
}
