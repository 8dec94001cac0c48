/*
 * Carries two components side by side: the AppComponent2 it was built with and a FlagsComponent,
 * both kept in public final fields for callers to read directly. The class adds its own type to
 * the entry-point interfaces of many feature packages, to GaldeMexListener and to ComponentMarker,
 * yet declares no methods of its own. Because it is a concrete class, it only compiles while every
 * one of those interfaces leaves nothing abstract for it to implement.
 */
package app.di.factory;

public class AppComponent implements app.brewing.progress.AppComponentEntryPoint, app.brewing.AppComponentEntryPoint, app.ixrefen.AppComponentEntryPoint, app.capsule.AppComponentEntryPoint, section.AppComponentEntryPoint, app.navigation.AppComponentEntryPoint, app.intro.language.AppComponentEntryPoint, dashboard.AppComponentEntryPoint, app.ui.fragment.AppComponentEntryPoint, app.beltevo.FragmentEntryPointComponent, app.drinkname.AppComponentEntryPoint, app.belvitec.AppComponentEntryPoint, app.cylelio.AppComponentEntryPoint, app.cylelio.nav.AppComponentEntryPoint, cylelio.FragmentEntryPointComponent, app.renvanex.AppComponentEntryPoint, panel.AppComponentEntryPoint, segment.AppComponentEntryPoint, app.flavour.FlavourProfileEntryPointComponent, block.AppComponentEntryPoint, app.capsules.ui.AppComponentEntryPoint, app.ixrelix.AppComponentEntryPoint, inspiration.specialrecipes.AppComponentEntryPoint, app.specials.AppComponentEntryPoint, app.intro.AppComponentEntryPoint, app.base.AppComponentEntryPoint, recommendations.AppComponentEntryPoint, app.playvideo.AppComponentEntryPoint, part.AppComponentEntryPoint, app.createmember.AppComponentEntryPoint, app.devicelink.AppComponentEntryPoint, app.household.members.AppComponentEntryPoint, app.hilt.fragment.AppComponentEntryPoint, app.settings.AppComponentEntryPoint, app.accountsettings.AppComponentEntryPoint, ui.profile.AppComponentEntryPoint, app.household.AppComponentEntryPoint, app.accountsettings2.AppComponentEntryPoint, app.ralvitec.ui.AppComponentEntryPoint, app.clean.AppComponentEntryPoint, contactsupport.AppComponentEntryPoint, app.renrovex.AppComponentEntryPoint, renrovex.AppComponentEntryPoint, app.solnotro.AppComponentEntryPoint, app.ui.base.AppComponentEntryPoint, maintenance.AppComponentEntryPoint, app.fennonix.AppComponentEntryPoint, app.recommendations.AppComponentEntryPoint, app.ui.compose.AppComponentEntryPoint, app.login.AppComponentEntryPoint, app.connect.getstarted.AppComponentEntryPoint, app.galdemex.AppComponentEntryPoint, app.galdemex.GaldeMexListener, scoped.AppComponentEntryPoint, marker.ComponentMarker {
  // The app-level component, fixed at construction; the constructor does not check it for null.
  public final AppComponent2 component;

  // The activity-level component handed in beside it; which FlagsComponent this is depends wholly
  // on the caller.
  public final FlagsComponent flags;

  public AppComponent(AppComponent2 component, FlagsComponent flags) {
    this.component = component;
    this.flags = flags;
  }
}
