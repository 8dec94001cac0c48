/*
 * Routes clicks from many screens through one listener. The integer action fixed at construction
 * picks a branch, and target is cast to the type that branch expects. Most branches close a
 * screen, either by finishing the target activity or the activity hosting a target fragment. Other
 * branches emit view-model events, change media player track parameters, or react to list rows and
 * overflow buttons. Any action above 21 falls to the last branch, which finishes an
 * AllSpecialRecipesActivity. An action paired with a target of the wrong type throws
 * ClassCastException on the first click, not at construction.
 */
package app.callbacks

import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.o_2
import androidx.media3.ui.z_2
import app.sort.TrackParameters
import app.sort.TrackParametersBuilder
import app.ixrefen.IxreFenViewModel
import app.ixrefen.SetResult
import app.ui.compose.EntryPointModuleB
import app.ui.compose.UrlViewModel
import app.ui2.PreferenceStore
import exoplayer.PlayerImpl
import player.PlayerBase
import preparation.PreparationInstructionsHost
import preparation.PreparationInstructionsUiState
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.MaterialDatePicker
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment

/**
 * Shared click listener; [action] selects what is done with [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val t = target
        when (action) {
            // The target is any zero-argument function; its return value is discarded, so only its
            // side effects matter.
            0 -> (t as () -> Any?).invoke()
            // This closes the whole hosting activity rather than popping the fragment;
            // requireActivity throws IllegalStateException if the fragment is already detached.
            1 -> (t as CapsuleDetailsFragment).requireActivity().finish()

            2 -> (t as SpecialRecipeDetailsActivity).finish()
            3 -> (t as PlayerControlView).k(!t.f1)
            4 -> {
                val pcv = (t as androidx.media3.ui.i).e
                val player = pcv.d1
                // The click does nothing unless a player is set and it reports command 29 as
                // available; the read and the write below both use that same player.
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val params = (pcv.d1 as PlayerImpl).getTrackParameters()
                    // The builder starts from the player's current parameters, so only the audio
                    // settings change and every other setting is kept.
                    val builder = TrackParametersBuilder(params)
                    builder.clearOverridesOfType(androidx.media3.common.C.TRACK_TYPE_AUDIO)
                    builder.enableTrackType(androidx.media3.common.C.TRACK_TYPE_AUDIO)
                    (pcv.d1 as PlayerImpl).setTrackParameters(TrackParameters(builder))
                    // Slot 1 of pcv.i.b gets the localized automatic track-selection label before
                    // pcv.A is dismissed.
                    pcv.i.b[1] = pcv.getResources().getString(androidx.media3.ui.R.string.exo_track_selection_auto)
                    pcv.A.dismiss()
                }
            }
            5 -> {
                // List row click, dispatched by the row's adapter position
                val holder = t as o_2
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has
                // no bound position; that value takes the dismissing else branch, as does any
                // position of 2 or more.
                val position = holder.getBindingAdapterPosition()
                val m = holder.d
                val w0 = m.w0
                if (position == 0) {
                    m.d(m.j, w0)
                } else if (position == 1) {
                    m.d(m.p, w0)
                } else {
                    m.A.dismiss()
                }
            }
            6 -> {
                val pcv = (t as androidx.media3.ui.i).e
                val player = pcv.d1
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val params = (pcv.d1 as PlayerImpl).getTrackParameters()
                    val builder = TrackParametersBuilder(params)
                    builder.clearOverridesOfType(androidx.media3.common.C.TRACK_TYPE_TEXT)
                    // Only text overrides are cleared. The ignored flags, an empty
                    // preferred-language list and zero role flags are then written over the copied
                    // parameters, and non-text settings stay as they were.
                    builder.ignoredSelectionFlags = -3
                    builder.setPreferredLanguages(*arrayOf<String>())
                    builder.preferredRoleFlags = 0
                    (pcv.d1 as PlayerImpl).setTrackParameters(TrackParameters(builder))
                    pcv.A.dismiss()
                }
            }
            7 -> {
                // Overflow view onClick
                (t as z_2).g()
                // g runs on every click; q or r starts only for the two overflow button ids, so
                // any other view id gets just g.
                if (v.id == androidx.media3.ui.R.id.exo_overflow_show) {
                    t.q.start()
                } else if (v.id == androidx.media3.ui.R.id.exo_overflow_hide) {
                    t.r.start()
                }
            }
            8 -> (t as CapsuleFilteringFragment).requireActivity().finish()
            9 -> MaterialDatePicker.C(t as MaterialDatePicker, v)
            10 -> (t as VelsaToListActivity).finish()
            11 -> {
                val f = t as TasteTheDifferenceFragment
                // When the screen came from the intro, the caller gets RESULT_OK with shouldClose
                // set to true and this activity finishes. Otherwise the screen stays open and the
                // view model receives an EntryPointModuleB event.
                if (f.isComingFromIntro) {
                    f.requireActivity().setResult(
                        android.app.Activity.RESULT_OK,
                        android.content.Intent().putExtra("shouldClose", true),
                    )
                    f.requireActivity().finish()
                } else {
                    (f.viewModel.value as UrlViewModel).emitEvent(EntryPointModuleB())
                }
            }
            12 -> (t as GenerateQrCodeFragment).requireActivity().finish()
            13 -> (t as CyleLioFragment).requireActivity().finish()
            14 -> (t as MembersListFragment).requireActivity().finish()
            15 -> (t as ScanQrCodeActivity).finish()
            16 -> {
                val f = t as PreparationInstructionsFragment
                (f.viewModel.value as PreparationInstructionsHost)
                    .emitEvent(PreparationInstructionsUiState())
            }
            17 -> (t as AccountSettingsFragment).requireActivity().finish()
            18 -> (t as BaristaQuizActivity).finish()
            19 -> (t as RalviTecFragment).requireActivity().finish()
            20 -> PreferenceStore.findNavController(t as MaterialToolbar).p()
            21 -> {
                val f = t as IxreFenFragment
                (f.viewModel.value as IxreFenViewModel)
                    .emitEvent(SetResult(false))
            }
            else -> (t as AllSpecialRecipesActivity).finish()
        }
    }
}
