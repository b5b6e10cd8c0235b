/*
 * Immutable row model for one track: id, display name, list index, and optional play state and
 * download state. id and userFacingName are checked non-null; trackState and downloadState may be
 * null, which equals, hashCode and toString all tolerate. downloadState is compared by reference,
 * trackState by its own equals.
 */
package app.track;

import app.track2.TrackId;

import hashing.HashUtils;

import runtime.KotlinArrays;


public final class TrackViewProjection {
    public final TrackDownloadState downloadState;
    public final int index;
    public final TrackId trackId;
    public final String userFacingName;
    public final TrackState trackState;

    public TrackViewProjection(TrackId id, String userFacingName, TrackState trackState, TrackDownloadState downloadState, int index) {
        KotlinArrays.checkNotNullParameter(id, "id");
        KotlinArrays.checkNotNullParameter(userFacingName, "userFacingName");
        this.trackId = id;
        this.userFacingName = userFacingName;
        this.trackState = trackState;
        this.downloadState = downloadState;
        this.index = index;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TrackViewProjection)) return false;
        TrackViewProjection other = (TrackViewProjection) obj;
        return KotlinArrays.areEqual(this.trackId, other.trackId)
                && KotlinArrays.areEqual(this.userFacingName, other.userFacingName)
                && KotlinArrays.areEqual(this.trackState, other.trackState)
                && this.downloadState == other.downloadState
                && this.index == other.index;
    }

    @Override public final int hashCode() {
        // Starts from 31 times the id hash, folds in the name via HashUtils.mixHash, then adds
        // each state's hash (0 when null) and multiplies by 31, and adds index last; int overflow
        // wraps. With both states null and mixHash giving m, the result is 961*m + index, so rows
        // differing only by index 3 and 4 hash one apart.
        int hash = this.trackId.hashCode() * 31;
        hash = HashUtils.mixHash(this.userFacingName, hash, 31);
        hash = ((this.trackState == null ? 0 : this.trackState.hashCode()) + hash) * 31;
        return (((this.downloadState == null ? 0 : this.downloadState.hashCode()) + hash) * 31) + this.index;
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("TrackViewProjection(id=");
        sb.append(this.trackId);
        sb.append(", userFacingName=");
        sb.append(this.userFacingName);
        sb.append(", trackState=");
        sb.append(this.trackState);
        sb.append(", downloadState=");
        sb.append(this.downloadState);
        sb.append(", index=");
        return sb.append(this.index).append(")").toString();
    }
}
