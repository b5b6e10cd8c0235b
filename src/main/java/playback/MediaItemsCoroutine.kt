package playback

import android.support.v4.media.MediaBrowserCompat
import app.service.firstOrThrowMatching
import com.dorvevia.player.MediaService
import i4.r_2

class MediaItemsCoroutine(
    private val service: MediaService,
    private val parentId: String,
    private val hasReturned: kotlin.jvm.internal.Ref.BooleanRef,
    private val action: r_2,
) {
    suspend operator fun invoke() {
        val map = service.playerDataSource.childrenState
            .firstOrThrowMatching(NonEmptyMapCheck(2, null))

        // An absent parentId gives null children, which is still passed to action.
        map[parentId]
            ?.map {
                MediaBrowserCompat.MediaItem(
                    it.a(),
                    it.b("com.dorvevia.android.media.METADATA_FLAGS").toInt(),
                )
            }.also { children ->
                if (!hasReturned.element) {
                    action.d(children)
                    hasReturned.element = true
                }
            }
    }
}
