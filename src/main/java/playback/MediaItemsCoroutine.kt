/*
 * Answers a media browser children request. It waits for the first childrenState value accepted by
 * NonEmptyMapCheck and turns the metadata listed under parentId into MediaItems that carry their
 * stored flags. The result goes through action at most once, with hasReturned shared with the
 * caller to block a second sendResult.
 */
package playback

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import com.dorvevia.player.MediaService
import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.flow.first

class MediaItemsCoroutine(
    private val service: MediaService,
    private val parentId: String,
    private val hasReturned: kotlin.jvm.internal.Ref.BooleanRef,
    private val action: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>,
) {
    suspend operator fun invoke() {
        val map = service.playerDataSource.childrenState
            .first(NonEmptyMapCheck(2, null) as suspend (Any?) -> Boolean) as Map<String, List<MediaMetadataCompat>>

        // If parentId is absent, children is null, and that null is what sendResult receives.
        map[parentId]
            ?.map {
                MediaBrowserCompat.MediaItem(
                    it.description,
                    it.getLong("com.dorvevia.android.media.METADATA_FLAGS").toInt(),
                )
            }.also { children ->
                if (!hasReturned.element) {
                    action.sendResult(children)
                    hasReturned.element = true
                }
            }
    }
}
