package app.reminder2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.CampaignPrefsStore
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefsflow.PrefsFlowReader
import prefsflow.PrefsFlowSource
import preferences.PrefsHolder
import java.time.LocalDateTime

/**
 * F4, the quiz reminder's stored state, over one preference store as the dashboard's graph hands it: a
 * reminder never shown has no time and no showings; each showing counts once and stamps the minute it was shown.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderRepositoryTest {
    private val store = CampaignPrefsStore(
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("reminders", Context.MODE_PRIVATE)
    )
    private val repository = ReminderRepository(PrefsFlowReader(store, 1), PrefsFlowSource(store, 1), PrefsFlowSource(store, 2), PrefsHolder(store, 0))

    @Test
    fun eachShowingCountsOnceAndStampsItsMinute() = runBlocking {
        val fresh = repository.getReminderState(ReminderType.QUIZ)
        assertNull(fresh.timestamp)
        assertEquals(0, fresh.timesSeen)

        val before = LocalDateTime.now().withSecond(0).withNano(0)
        repository.incrementTimesSeen(ReminderType.QUIZ)
        repository.incrementTimesSeen(ReminderType.QUIZ)

        val shown = repository.getReminderState(ReminderType.QUIZ)
        assertEquals(2, shown.timesSeen)
        assertTrue(!shown.timestamp!!.isBefore(before) && !shown.timestamp!!.isAfter(LocalDateTime.now()))
    }
}
