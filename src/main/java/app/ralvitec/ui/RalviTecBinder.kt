/*
 * Builds a typed view binding for the machine settings layout by looking up each required child
 * view by resource ID under a given root, and fails fast if any view is absent. The single invoke
 * method walks the IDs in a fixed order. It reuses one viewId variable, so each error message
 * names the ID being looked up when the lookup failed. The banner section is resolved in two
 * steps: the banner view is found under the root, then its own children are searched for inside
 * the banner only and packed into a BaristaQuizBinding before the outer RalviTecBinding is
 * assembled.
 */
package app.ralvitec.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.binding.BaristaQuizBinding
import app.binding.RalviTecBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.RalviTecActionCellGroup
import com.jdecoffee.lorbarista.R

/**
 * Implementing Function1 lets this object be passed or called wherever a (View) -> RalviTecBinding
 * function is expected, so a call reads RalviTecBinder(view).
 */
object RalviTecBinder : Function1<View, RalviTecBinding> {
  /**
   * Every lookup is required: the first ID not found throws NullPointerException naming that ID,
   * so later IDs are never checked. A view found with the wrong class fails its nullable cast with
   * ClassCastException instead. rootView itself must be a ConstraintLayout, but that is checked
   * only by the cast at the end, after all lookups have succeeded.
   */
  public override fun invoke(rootView: View): RalviTecBinding {
    // Holds the ID of the current lookup; the throw blocks read it, so it must be reassigned
    // before each findChildViewById call.
    var viewId: Int
    viewId = R.id.appVersion
    val appVersion: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as MaterialTextView?
    if (appVersion == null) {
      // getResourceName turns the integer ID into its resource name, so the message shows which
      // view is missing rather than a bare number.
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.appVersionSubtitle
    val appVersionSubtitle: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as MaterialTextView?
    if (appVersionSubtitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.banner
    // The banner is fetched without a cast because it is first used only as the parent for the
    // next four lookups. It is cast to ConstraintLayout when the nested binding is built, so a
    // banner of another type fails there.
    val banner: View? = ViewBindings.findChildViewById<View>(rootView, viewId)
    if (banner == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    val bannerBinding: BaristaQuizBinding
    // From here the search runs under banner, not rootView, so these four IDs must lie inside the
    // banner, and the error messages use banner's resources.
    viewId = R.id.caption
    val caption: MaterialTextView? = ViewBindings.findChildViewById<View>(banner, viewId) as
        MaterialTextView?
    if (caption == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        banner.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.machineIllustration
    val machineIllustration: ImageView? = ViewBindings.findChildViewById<View>(banner, viewId) as
        ImageView?
    if (machineIllustration == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        banner.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.needsDescalingFlag
    val needsDescalingFlag: MaterialTextView? = ViewBindings.findChildViewById<View>(banner, viewId) as
        MaterialTextView?
    if (needsDescalingFlag == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        banner.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.title
    val title: MaterialTextView? = ViewBindings.findChildViewById<View>(banner, viewId) as MaterialTextView?
    if (title == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        banner.resources.getResourceName(viewId)
      ))
    }
    // The nested binding receives the banner as its root and the descaling flag view. The caption,
    // illustration and title views must still exist, or the bind has already failed above.
    bannerBinding = BaristaQuizBinding(
      4,
      banner as ConstraintLayout,
      needsDescalingFlag
    )
    // Lookups return to rootView for the rest of the layout.
    viewId = R.id.firmwareVersionsGroup
    val firmwareVersionsGroup: Group? = ViewBindings.findChildViewById<View>(rootView, viewId) as Group?
    if (firmwareVersionsGroup == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.generalSettingsSectionActionCellsGroup
    val generalSettingsSectionActionCellsGroup: RalviTecActionCellGroup? =
        ViewBindings.findChildViewById<View>(rootView, viewId) as RalviTecActionCellGroup?
    if (generalSettingsSectionActionCellsGroup == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.generalSettingsSubtitle
    val generalSettingsSubtitle: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId)
        as MaterialTextView?
    if (generalSettingsSubtitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.helpSectionActionCellsGroup
    val helpSectionActionCellsGroup: RalviTecActionCellGroup? =
        ViewBindings.findChildViewById<View>(rootView, viewId) as RalviTecActionCellGroup?
    if (helpSectionActionCellsGroup == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.helpSubtitle
    val helpSubtitle: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as
        MaterialTextView?
    if (helpSubtitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.hostFirmwareVersion
    val hostFirmwareVersion: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as
        MaterialTextView?
    if (hostFirmwareVersion == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.hostFirmwareVersionSubtitle
    val hostFirmwareVersionSubtitle: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as MaterialTextView?
    if (hostFirmwareVersionSubtitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    // This cast to ConstraintLayout applies to the container only and is separate from the root's
    // own cast at the end.
    viewId = R.id.mainContentContainer
    val mainContentContainer: ConstraintLayout? = ViewBindings.findChildViewById<View>(rootView, viewId) as
        ConstraintLayout?
    if (mainContentContainer == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.ncpFirmwareVersion
    val ncpFirmwareVersion: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as
        MaterialTextView?
    if (ncpFirmwareVersion == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    viewId = R.id.ncpFirmwareVersionSubtitle
    val ncpFirmwareVersionSubtitle: MaterialTextView? = ViewBindings.findChildViewById<View>(rootView, viewId) as MaterialTextView?
    if (ncpFirmwareVersionSubtitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    // toolbar is the last lookup; once it passes, every required view has been found.
    viewId = R.id.toolbar
    val toolbar: MaterialToolbar? = ViewBindings.findChildViewById<View>(rootView, viewId) as
        MaterialToolbar?
    if (toolbar == null) {
      throw NullPointerException("Missing required view with ID: ".plus(
        rootView.resources.getResourceName(viewId)
      ))
    }
    // The subtitle views found above are not arguments here; they only have to be present for the
    // bind to succeed.
    return RalviTecBinding(
      root = rootView as ConstraintLayout,
      appVersion = appVersion,
      banner = bannerBinding,
      firmwareVersionsGroup = firmwareVersionsGroup,
      generalSettingsSectionActionCellsGroup = generalSettingsSectionActionCellsGroup,
      helpSectionActionCellsGroup = helpSectionActionCellsGroup,
      hostFirmwareVersion = hostFirmwareVersion,
      mainContentContainer = mainContentContainer,
      ncpFirmwareVersion = ncpFirmwareVersion,
      toolbar = toolbar,
    )
  }
}
