/*
 * Builds the FilePath values for downloadable files, with one directory for downloaded files and
 * one for files not yet verified. Each file is named by String.valueOf of its id's value.
 */
package app.cache;

import app.download.DownloadableFile;
import app.download.DownloadableFileId;
import app.download.FilePath;

public abstract class DownloadablePaths {
    public static final FilePath downloadedDir;
    public static final FilePath notVerifiedDir;

    static {
        FilePath root = new FilePath("downloadable-files");
        downloadedDir = root.resolve("downloaded");
        notVerifiedDir = root.resolve("not-verified");
    }

    public static final FilePath downloadedPath(DownloadableFileId downloadableFileId) {
        mm.h_2.w(downloadableFileId, "<this>");
        return downloadedDir.resolve(String.valueOf(downloadableFileId.value));
    }

    public static final FilePath notVerifiedPath(DownloadableFileId downloadableFileId) {
        mm.h_2.w(downloadableFileId, "<this>");
        return notVerifiedDir.resolve(String.valueOf(downloadableFileId.value));
    }

    public static final FilePath notVerifiedPathOf(DownloadableFile downloadableFile) {
        mm.h_2.w(downloadableFile, "<this>");
        return DownloadablePaths.notVerifiedPath(downloadableFile.getId());
    }
}
