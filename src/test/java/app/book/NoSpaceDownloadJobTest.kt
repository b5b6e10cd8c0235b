package app.book

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowStatFs

/** The free-space check (Downloader.checkSpace): on a full device Download shows the storage dialog and fetches no track. */
class NoSpaceDownloadJobTest : BookDownloadJobTest() {
    @Test
    fun aFullDeviceIsToldThereIsNoSpace() {
        openLibrary()
        ShadowStatFs.registerStats(application.filesDir, 262_144, 64, 64)
        tapDownloadInScarletsDetails()
        waitForText("There is not enough storage space left on this device.")
        assertTrue(server.received.none { it.path.startsWith("/book/au1001/track") })
    }
}
