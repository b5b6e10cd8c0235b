/*
 * Keeps the reader's position in a track's samples, both as a plain sample index and as a run
 * within the current fragment, and writes per-sample encryption data to the output. The
 * constructor sends the track's format to the output and then resets every counter. next advances
 * the counters. outputSampleEncryptionData uses getEncryptionBox and the fragment state to add a
 * signal byte, an init vector and a subsample map before the sample.
 */
package app.media2;

import app.extractor.PurchaseWithCreditsContinuation;
import app.util.ParsableBuffer;
import app.util.PurchaseRedeemerContinuation;

public final class SampleReader {
    public int currentSampleIndex;
    public int currentSampleInRun;
    public int currentRunIndex;
    public int firstSampleToOutputIndex;
    public boolean currentlyInFragment;
    public final PurchaseWithCreditsContinuation output;
    public SampleIndex sampleTable;
    public BookApi defaults;
    public final SampleState fragment;
    public final ParsableBuffer scratch = new ParsableBuffer();
    public final ParsableBuffer encryptionSignalByte = new ParsableBuffer(1);
    public final ParsableBuffer defaultInitVector = new ParsableBuffer();

    public SampleReader(PurchaseWithCreditsContinuation output, SampleIndex sampleTable, BookApi defaults) {
        this.output = output;
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        this.fragment = new SampleState();
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        output.format(sampleTable.track.format);
        reset();
    }

    /**
     * Returns null outside a fragment or when the chosen box is not encrypted. The fragment's own
     * box wins; otherwise the track's box at the header's sample description index is used.
     */
    public final SampleInfo getEncryptionBox() {
        if (!this.currentlyInFragment) {
            return null;
        }
        SampleState sampleState = this.fragment;
        BookApi header = sampleState.header;
        int sdk = PurchaseRedeemerContinuation.sdkVersion;
        int descriptionIndex = header.sampleDescriptionIndex;
        SampleInfo sampleInfo = sampleState.encryptionBox;
        if (sampleInfo == null) {
            SampleInfo[] encryptionBoxes = this.sampleTable.track.encryptionBoxes;
            sampleInfo = encryptionBoxes == null ? null : encryptionBoxes[descriptionIndex];
        }
        if (sampleInfo == null || !sampleInfo.isEncrypted) {
            return null;
        }
        return sampleInfo;
    }

    /**
     * Returns the number of bytes appended, or 0 when there is no encrypted box. The signal byte
     * holds the init-vector size in its low bits, plus 0x80 when a subsample map follows. For
     * example, an 8-byte vector with no subsamples and no clear header gives a signal byte of 8
     * and a return value of 9.
     */
    public final int outputSampleEncryptionData(int sampleSize, int clearHeaderSize) {
        SampleInfo encryptionBox = getEncryptionBox();
        if (encryptionBox == null) {
            return 0;
        }
        SampleState sampleState = this.fragment;
        int vectorSize = encryptionBox.ivSize;
        ParsableBuffer initVector;
        // An init-vector size of 0 means each sample has no vector of its own, so the box's
        // default vector is used and its length becomes the vector size.
        if (vectorSize != 0) {
            initVector = sampleState.encryptionData;
        } else {
            int sdk = PurchaseRedeemerContinuation.sdkVersion;
            byte[] vectorBytes = encryptionBox.defaultIv;
            this.defaultInitVector.wrap(vectorBytes.length, vectorBytes);
            initVector = this.defaultInitVector;
            vectorSize = vectorBytes.length;
        }
        boolean hasSubsamples = sampleState.hasEncryptionData && sampleState.hasSubsampleEncryption[this.currentSampleIndex];
        boolean writeSubsamples = hasSubsamples || clearHeaderSize != 0;
        this.encryptionSignalByte.data[0] = (byte) ((writeSubsamples ? 128 : 0) | vectorSize);
        this.encryptionSignalByte.setPosition(0);
        PurchaseWithCreditsContinuation trackOutput = this.output;
        trackOutput.appendSampleData(1, this.encryptionSignalByte);
        trackOutput.appendSampleData(vectorSize, initVector);
        if (!writeSubsamples) {
            return vectorSize + 1;
        }
        // With no subsample data but a clear header, a one-entry map is built. For example, a
        // header of 5 and a sample size of 1000 give the bytes 0,1,0,5,0,0,3,232, and the return
        // value with an 8-byte vector is 17.
        if (!hasSubsamples) {
            this.scratch.reset(8);
            byte[] data = this.scratch.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((clearHeaderSize >> 8) & 255);
            data[3] = (byte) (clearHeaderSize & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            this.output.appendSampleData(8, this.scratch);
            return vectorSize + 1 + 8;
        }
        ParsableBuffer encryptionData = sampleState.encryptionData;
        // The count is read and then the two bytes are stepped back over, so the whole map, count
        // included, is copied. For example, 3 subsamples take 3*6+2 = 20 bytes.
        int subsampleCount = encryptionData.readUnsignedShort();
        encryptionData.skipBytes(-2);
        int subsampleDataLength = (subsampleCount * 6) + 2;
        ParsableBuffer subsampleData;
        if (clearHeaderSize != 0) {
            this.scratch.reset(subsampleDataLength);
            byte[] data = this.scratch.data;
            encryptionData.readBytes(data, 0, subsampleDataLength);
            // Bytes 2 and 3 hold the first entry's clear byte count. The clear header is added to
            // it, so a first entry of 10 with a header of 5 becomes 15.
            int clearDataSize = ((data[2] & 255) << 8) | (data[3] & 255);
            int adjustedClearDataSize = clearDataSize + clearHeaderSize;
            data[2] = (byte) ((adjustedClearDataSize >> 8) & 255);
            data[3] = (byte) (adjustedClearDataSize & 255);
            subsampleData = this.scratch;
        } else {
            subsampleData = encryptionData;
        }
        this.output.appendSampleData(subsampleDataLength, subsampleData);
        return vectorSize + 1 + subsampleDataLength;
    }

    /**
     * Always advances the sample index. It returns true only while the next sample is still in the
     * same run. For example, with runLengths [3, 2], the calls return true, true and then false,
     * and the third call moves to run 1 with its in-run count back at 0. Outside a fragment it
     * always returns false.
     */
    public final boolean next() {
        this.currentSampleIndex++;
        if (!this.currentlyInFragment) {
            return false;
        }
        int sampleInRun = this.currentSampleInRun + 1;
        this.currentSampleInRun = sampleInRun;
        int[] runLengths = this.fragment.runLengths;
        int runIndex = this.currentRunIndex;
        if (sampleInRun != runLengths[runIndex]) {
            return true;
        }
        this.currentRunIndex = runIndex + 1;
        this.currentSampleInRun = 0;
        return false;
    }

    /**
     * Clears the fragment's flags, decode time and encryption box and zeroes every counter, so the
     * next sample read is sample 0 outside any fragment.
     */
    public final void reset() {
        SampleState sampleState = this.fragment;
        sampleState.runCount = 0;
        sampleState.nextDecodeTime = 0L;
        sampleState.decodeTimeIncludesMoov = false;
        sampleState.hasEncryptionData = false;
        sampleState.encryptionDataNeedsFill = false;
        sampleState.encryptionBox = null;
        this.currentSampleIndex = 0;
        this.currentRunIndex = 0;
        this.currentSampleInRun = 0;
        this.firstSampleToOutputIndex = 0;
        this.currentlyInFragment = false;
    }
}
