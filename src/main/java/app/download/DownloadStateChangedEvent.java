/*
 * Immutable event carrying only the id of a downloadable file whose state changed. Equality, hash
 * code and text all come from that id, so two such events for the same file are interchangeable as
 * keys.
 */
package app.download;

import app.booksource.DomainEvent;

import runtime.KotlinArrays;

/**
 * Event that is one of the events downloadable file emits.
 */
public final class DownloadStateChangedEvent implements DomainEvent {
    public final DownloadableFileId downloadableFileId;

    /**
     * Event that is one of the events downloadable file emits.
     */
    public DownloadStateChangedEvent(
        final DownloadableFileId downloadableFileId
    ) {
        // The id is checked before it is stored, because hashCode calls its hashCode without a
        // null test.
        KotlinArrays.requireParameter(downloadableFileId, "downloadableFileId");
        this.downloadableFileId = downloadableFileId;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance is equal at once; another type is unequal; otherwise only the ids are
        // compared.
        if (this != other) {
            if (!(other instanceof DownloadStateChangedEvent)) {
                return false;
            }
            return KotlinArrays.areEqual(this.downloadableFileId,
                ((DownloadStateChangedEvent) other).downloadableFileId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.downloadableFileId.hashCode();
    }

    @Override
    public final String toString() {
        // The text prefix is DownloadableFileDownloadStateChangedEvent, not the class's simple
        // name; log searches must use that string.
        return "DownloadableFileDownloadStateChangedEvent(downloadableFileId=" + this.downloadableFileId + ")";
    }
}
