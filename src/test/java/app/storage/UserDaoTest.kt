/*
 * Checks the user table through the userDao of the app's database, opened by DatabaseHolder on the
 * Robolectric application context. The first test writes a user with upsertUser and reads every
 * checked setting back from the logged-in query. It then logs out and still finds the row by user
 * name. The second test builds a version-5 file with the app's earlier migrations and a raw
 * INSERT, then reads the row through the DAO while a Koin context supplies the Build that the
 * upgrade asks for.
 */
package app.storage

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.configuration.Build
import app.configuration.BuildType
import app.configuration.Plan
import app.configuration.Platform
import app.configuration.Version
import app.data.db.RangeUpdater
import app.database.ContextHolder
import app.database.DatabaseHolder
import app.settings.LockScreenControl
import filter.LibrarySort
import filter.ProgressFilter
import filter.StorageFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in user row that sign-in writes and settings update, in the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDaoTest {

    /**
     * Each test runs on a fresh instance of this class, so each gets its own DatabaseHolder and
     * DAO.
     */
    private val users = DatabaseHolder(ContextHolder(ApplicationProvider.getApplicationContext<Context>()), emptyList())
        .database.userDao()

    @Test
    fun signedInUserKeepsItsSettingsUntilLogout() = runBlocking {
        // Arguments are positional in the DAO's parameter order. The asserts below show where
        // values land, e.g. 30_000L as skipAmount, 3 as credits and 1.5f as playSpeed.
        users.upsertUser(
            "u1", "reader@example.com", true, 30_000L, 3, 1.5f, false, true, true, false,
            LockScreenControl.BOOKMARK, null, LibrarySort.TITLE, true, false, null, StorageFilter.DOWNLOADED,
            ProgressFilter.UNFINISHED, true, false,
        )
        // executeAsOne throws unless exactly one row is logged in.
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

        // Logout clears the logged-in state rather than deleting the row. The logged-in query then
        // finds nothing, but the name lookup still returns id u1.
        users.logoutUser()
        assertNull(users.observeLoggedInUser().executeAsOneOrNull())
        assertEquals("u1", users.findUserByUserName("reader@example.com").executeAsOne().id)
    }

    /** A reader's saved settings survive the app's upgrade of a version-5 database (schema step 5 rebuilds User). */
    @Test
    fun anUpgradeFromVersion5KeepsTheUsersSettings() = runBlocking {
        // The file the app opens, at version 5: the program's own steps 1 to 4, then the reader's row.
        val old = AndroidSqliteDriver(FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
            ApplicationProvider.getApplicationContext(), "blackstone.db",
            object : SupportSQLiteOpenHelper.Callback(5) {
                // Both callbacks are empty, so opening the file only stamps version 5 on it; the
                // tables come from RangeUpdater.
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            },
        )))
        // Applies the migrations between versions 1 and 5 on this driver, so User has the columns
        // the INSERT names.
        RangeUpdater(1, 5, old).update()
        // Nine placeholders take nine bindings: two strings at indexes 0 and 1, then seven longs
        // at 2 to 8.
        old.execute(
            null,
            "INSERT INTO User (id, userName, isLoggedIn, lockScreenControl, lastSort, progressFilter, autoCompleteBook, autoDeleteBook, isBookmarkCreatedAtSortAsc) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            9,
        ) {
            bindString(0, "u1")
            bindString(1, "reader@example.com")
            // Indexes 2 to 8 take, in order: isLoggedIn 1, lockScreenControl 0, lastSort 0,
            // progressFilter 0, autoCompleteBook 1, autoDeleteBook 1 and
            // isBookmarkCreatedAtSortAsc 0.
            listOf(1L, 0L, 0L, 0L, 1L, 1L, 0L).forEachIndexed { index, value -> bindLong(index + 2, value) }
        }
        // Closing releases the file so the DAO's database can open it at version 5 and upgrade it.
        old.close()

        // The upgrade asks for the plan the app's start binds (BSAApplication: Downpour).
        startKoin { modules(module { single { Build(BuildType.Release, Plan.Downpour, Platform.Android, Version()) } }) }
        // stopKoin sits in finally, so a failing query still leaves no global Koin context for the
        // next test.
        val user = try { users.observeLoggedInUser().executeAsOne() } finally { stopKoin() }
        assertEquals("reader@example.com", user.userName)
        // The 1, 1 and 0 bound above come back as true, true and false, so the upgrade carried
        // these three columns over.
        assertTrue(user.autoCompleteBook)
        assertTrue(user.autoDeleteBook)
        assertFalse(user.isBookmarkCreatedAtSortAsc)
    }
}
