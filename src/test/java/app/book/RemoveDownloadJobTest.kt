package app.book

import com.dorvevia.ui.idleMainLooper
import org.junit.Test

/** Remove Download from the library card's menu: the book's files go and its cloud icon comes back. */
class RemoveDownloadJobTest : BookDownloadJobTest() {
    @Test
    fun removeDownloadDeletesTheBooksFiles() {
        openLibrary()
        tapScarletsCloud()
        waitForTheBookOnDisk()
        chooseFromScarletsMenu("Remove Download")
        compose.waitUntil(20_000) { idleMainLooper() && scarletInCloudShown() && downloadedFiles() == 0 }
    }
}
