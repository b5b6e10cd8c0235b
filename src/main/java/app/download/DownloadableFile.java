/*
 * Read view of a file in any download state, plus conversion back to not-downloaded.
 */
package app.download;

/**
 * Represents a downloadable file.
 */
public interface DownloadableFile {
    FileHash getHash();

    boolean isDownloaded();

    DownloadableFileId getId();

    FileSize getSize();

    NotDownloadedFile toNotDownloaded();
}
