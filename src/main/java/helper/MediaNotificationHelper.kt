package helper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import notification.MediaNotificationManager
import playback.LibraryBrowser

/**
 * What the playback notification works with, set up by MediaService.onCreate: the service as
 * context, the player data source, a scope for loading cover art (cancelled with [job]) and the
 * notification manager that PlayerEventListener binds the player to.
 */
class MediaNotificationHelper {
    lateinit var context: Context
    lateinit var dataSource: LibraryBrowser
    lateinit var job: Job
    lateinit var scope: CoroutineScope
    lateinit var notificationManager: MediaNotificationManager
}
