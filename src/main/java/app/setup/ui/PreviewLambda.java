package app.setup.ui;

import app.ui.theme.AppTheme;
import app.ui.theme.ThemeIcons;

import base.Done;

import callbacks.Action;
import callbacks.BinaryAction;

import composition.ComposeContext;
import composition.ComposeContextImpl;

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
        ComposeContext composeContext = (ComposeContext) obj;
        // Draws when the low two bits of obj2 are anything but 2, or when the context cannot skip;
        // otherwise the rest of the group is skipped. For example, 6 & 3 is 2 and allows a skip,
        // while 7 & 3 is 3 and always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext).canSkip()) {
          // Passes the translated label and the trailing value 42; the unlabelled branches pass
          // null and 46 instead.
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext), null, ConnectAccessorKt.translate(GeneralStrings.closeLabel, (ComposeContextImpl) composeContext), null, this.$colorScheme, null, (ComposeContextImpl) composeContext, 0, 42);
        } else {
          ((ComposeContextImpl) composeContext).skipRest();
        }
        return Done.INSTANCE;
      case 1:
        ComposeContext composeContext2 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext2).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext2).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext2), null, ConnectAccessorKt.translate(DialogStrings.closeLabel, (ComposeContextImpl) composeContext2), null, this.$colorScheme, null, (ComposeContextImpl) composeContext2, 0, 42);
        } else {
          ((ComposeContextImpl) composeContext2).skipRest();
        }
        return Done.INSTANCE;
      case 2:
        ComposeContext composeContext3 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext3).canSkip()) {
          // No text label here, so the last argument is 46 rather than the 42 used in the labelled
          // branches.
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext3).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext3), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext3, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext3).skipRest();
        }
        return Done.INSTANCE;
      case 3:
        ComposeContext composeContext4 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext4).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext4).read(AppTheme.defaultTheme)).navigationIcon((ComposeContextImpl) composeContext4), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext4, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext4).skipRest();
        }
        return Done.INSTANCE;
      case 4:
        ComposeContext composeContext5 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext5).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext5).read(AppTheme.defaultTheme)).navigationIcon((ComposeContextImpl) composeContext5), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext5, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext5).skipRest();
        }
        return Done.INSTANCE;
      case 5:
        ComposeContext composeContext6 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext6).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext6).read(AppTheme.defaultTheme)).navigationIcon((ComposeContextImpl) composeContext6), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext6, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext6).skipRest();
        }
        return Done.INSTANCE;
      case 6:
        ComposeContext composeContext7 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext7).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext7).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext7), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext7, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext7).skipRest();
        }
        return Done.INSTANCE;
      case 7:
        ComposeContext composeContext8 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext8).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext8).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext8), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext8, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext8).skipRest();
        }
        return Done.INSTANCE;
      case 8:
        ComposeContext composeContext9 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext9).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext9).read(AppTheme.defaultTheme)).navigationIcon((ComposeContextImpl) composeContext9), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext9, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext9).skipRest();
        }
        return Done.INSTANCE;
      case 9:
        ComposeContext composeContext10 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext10).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext10).read(AppTheme.defaultTheme)).navigationIcon((ComposeContextImpl) composeContext10), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext10, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext10).skipRest();
        }
        return Done.INSTANCE;
      default:
        ComposeContext composeContext11 = (ComposeContext) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposeContextImpl) composeContext11).canSkip()) {
          ActionIcon.render(((ThemeIcons) ((ComposeContextImpl) composeContext11).read(AppTheme.defaultTheme)).closeIcon((ComposeContextImpl) composeContext11), null, null, null, this.$colorScheme, null, (ComposeContextImpl) composeContext11, 0, 46);
        } else {
          ((ComposeContextImpl) composeContext11).skipRest();
        }
        return Done.INSTANCE;
    }
  }
}
