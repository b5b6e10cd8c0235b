/*
 * An ErrorInfo variant carrying a required device name, an optional Track and PlayTime, and a
 * showDialog flag. equals and hashCode cover all four, and the two nullable fields each contribute
 * 0 to the hash when absent.
 */
package app.state2;

import app.playback2.PlayTime;
import app.track2.Track;
import mm.h_2;

public final class SyncBookLocation extends ErrorInfo {
    public final String device;
    public final Track track;
    public final PlayTime playTime;
    public final boolean showDialog;

    /**
     * Only device goes through h_2.w, so track and playTime may be null.
     */
    public SyncBookLocation(String device, Track track, PlayTime playTime, boolean showDialog) {
        h_2.w(device, "device");
        this.device = device;
        this.track = track;
        this.playTime = playTime;
        this.showDialog = showDialog;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SyncBookLocation)) {
            return false;
        } else {
            SyncBookLocation other = (SyncBookLocation) object;
            // Fields are compared in declaration order, and the flag is checked only after all
            // three references match.
            if (!h_2.d(this.device, other.device)) {
                return false;
            } else if (!h_2.d(this.track, other.track)) {
                return false;
            } else if (!h_2.d(this.playTime, other.playTime)) {
                return false;
            } else {
                return this.showDialog == other.showDialog;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.device.hashCode();
        byte multiplier = 31;
        // A null track adds 0. The running value is multiplied by 31 both before and after the
        // track term is added.
        hash = (hash * multiplier + (this.track == null ? 0 : this.track.hashCode())) * multiplier;
        short flagHash;
        if (this.showDialog) {
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }

        // For example, a device hash of 1 with no track, no playTime and showDialog true gives
        // ((1*31 + 0)*31 + 0)*31 + 1231 = 31022.
        return (hash + (this.playTime == null ? 0 : this.playTime.hashCode())) * multiplier + flagHash;
    }

    @Override
    public final String toString() {
        return "SyncBookLocation(device=" + this.device + ", track=" + this.track + ", playTime=" + this.playTime + ", showDialog=" + this.showDialog + ")";
    }
}
