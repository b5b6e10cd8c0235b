package app.storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.ContextHolder
import app.database.DatabaseHolder
import app.settings.LockScreenControl
import filter.LibrarySort
import filter.ProgressFilter
import filter.StorageFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in user row that sign-in writes and settings update, in the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDaoTest {

    private val users = DatabaseHolder(ContextHolder(ApplicationProvider.getApplicationContext<Context>()), emptyList())
        .database.userDao()

    @Test
    fun signedInUserKeepsItsSettingsUntilLogout() = runBlocking {
        users.upsertUser(
            "u1", "reader@example.com", true, 30_000L, 3, 1.5f, false, true, true, false,
            LockScreenControl.BOOKMARK, null, LibrarySort.TITLE, true, false, null, StorageFilter.DOWNLOADED,
            ProgressFilter.UNFINISHED, true, false,
        )
        val user = users.observeLoggedInUser().executeAsOne()
        assertEquals("reader@example.com", user.userName)
        assertEquals(30_000L, user.skipAmount)
        assertEquals(3, user.credits)
        assertEquals(1.5f, user.playSpeed)
        assertEquals(LockScreenControl.BOOKMARK, user.lockScreenControl)
        assertEquals(LibrarySort.TITLE, user.lastLibrarySort)
        assertEquals(StorageFilter.DOWNLOADED, user.storageFilter)
        assertEquals(ProgressFilter.UNFINISHED, user.progressFilter)
        assertTrue(user.automaticallyStartDownload)
        assertTrue(user.autoCompleteBook)

        users.logoutUser()
        assertNull(users.observeLoggedInUser().executeAsOneOrNull())
        assertEquals("u1", users.findUserByUserName("reader@example.com").executeAsOne().id)
    }
}
