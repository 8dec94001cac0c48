/*
 * For each AccountSettingsResult, a fresh AccountSettingsResultBase gets content holding that
 * result. The test then triggers onNavigateUpToHome and checks the type of the first navigation
 * event emitted.
 */
package app.accountsettings2

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account settings result screen (E2): where continuing leads after each result. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsResultViewModelTest {

    /**
     * A new view model is built for each call, so no event left over from an earlier result can be
     * the one that first() reads.
     */
    private fun eventAfter(result: AccountSettingsResult): Any = runBlocking {
        val viewModel = AccountSettingsResultBase()
        viewModel.setErrorMessage(AccountSettingsContent(result, "Ana"))
        viewModel.onNavigateUpToHome()
        viewModel.eventFlow.first()
    }

    @Test
    fun aRemovedMemberLeadsBackToAccountSettingsAndALogoutOrDeletionStartsOver() {
        // A removed member gives NoneNavDirections, while logout and deletion give
        // EmptyNavDirections.
        assertTrue(eventAfter(AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL) is NoneNavDirections)
        assertTrue(eventAfter(AccountSettingsResult.LOGOUT_SUCCESSFUL) is EmptyNavDirections)
        assertTrue(eventAfter(AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL) is EmptyNavDirections)
    }
}
