/*
 * Immutable event carrying only the id of a downloadable file. Equality, hash code and text all
 * come from that one id, so two finished events for the same file compare equal and hash alike.
 */
package app.download;

import app.booksource.DomainEvent;

import runtime.KotlinArrays;

/**
 * Event that is one of the events downloadable file emits.
 */
public final class DownloadFinishedEvent implements DomainEvent {
    public final DownloadableFileId downloadableFileId;

    /**
     * Event that is one of the events downloadable file emits.
     */
    public DownloadFinishedEvent(
        final DownloadableFileId downloadableFileId
    ) {
        // The id is checked before it is stored, because hashCode calls its hashCode without a
        // null test.
        KotlinArrays.requireParameter(downloadableFileId, "downloadableFileId");
        this.downloadableFileId = downloadableFileId;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance is equal at once; otherwise another type is unequal and a finished event
        // is compared by id alone.
        if (this != other) {
            if (!(other instanceof DownloadFinishedEvent)) {
                return false;
            }
            return KotlinArrays.areEqual(this.downloadableFileId,
                ((DownloadFinishedEvent) other).downloadableFileId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.downloadableFileId.hashCode();
    }

    @Override
    public final String toString() {
        // The text prefix is DownloadableFileDownloadFinishedEvent, not the class's simple name;
        // log searches must use that string.
        return "DownloadableFileDownloadFinishedEvent(downloadableFileId=" + this.downloadableFileId + ")";
    }
}
