/*
 * Groups a track's format, sample index and output with a sample counter. A TrueHdHelper is
 * created only when the format's sample MIME type equals "audio/true-hd". For every other type,
 * including a null type, trueHdHelper stays null.
 */
package app.media2;

import app.extractor.PurchaseWithCreditsContinuation;
import app.extractor.TrueHdHelper;

public final class TrackOutputState {
    public final PurchaseWithCreditsContinuation output;
    public int sampleIndexCounter;
    public final TrueHdHelper trueHdHelper;
    public final SampleIndex trackInfo;
    public final Track trackFormat;

    public TrackOutputState(Track trackFormat, SampleIndex trackInfo, PurchaseWithCreditsContinuation output) {
        this.trackFormat = trackFormat;
        this.trackInfo = trackInfo;
        this.output = output;
        this.trueHdHelper = "audio/true-hd".equals(trackFormat.format.sampleMimeType) ? new TrueHdHelper() : null;
    }
}
