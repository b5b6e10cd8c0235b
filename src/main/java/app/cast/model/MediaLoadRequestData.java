/*
 * Carries everything for one media load request: the media info, an optional queue, the autoplay
 * choice, start position, playback rate, active track ids, custom JSON data, two credential pairs
 * and a request id. equals compares every field, checking customData through JsonUtils and track
 * ids by array contents. writeToParcel first turns customData into JSON text and stores it in
 * customDataJson. It then writes all fields as numbered entries 2 to 13.
 */
package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import billing.ObjectEquality;
import castcore.CreatorFactory;
import castutil.LogTag;
import jsonutil.JsonUtils;
import parcelbase.AbstractSafeParcelable;
import parcels.ParcelWriter;

import java.util.Arrays;

import org.json.JSONObject;

public final class MediaLoadRequestData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR = new CreatorFactory(15);
    public static final LogTag LOG = new LogTag("MediaLoadRequestData");
    public final MediaInfo mediaInfo;
    public final QueueData queueData;
    /**
     * A boxed Boolean, so that null, meaning no autoplay choice, can be told apart from false;
     * writeToParcel skips field 4 in that case.
     */
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;
    public final long[] activeTrackIds;
    public final JSONObject customData;
    public final String credentials;
    public final String credentialsType;
    public final String altCredentials;
    public final String altCredentialsType;
    public final long requestId;
    /**
     * The only mutable field. It holds the JSON text of customData, is refreshed on every
     * writeToParcel call, and is not part of equals or hashCode.
     */
    public String customDataJson;

    public MediaLoadRequestData(MediaInfo mediaInfo, QueueData queueData, Boolean autoplay, long currentTime, double playbackRate, long[] activeTrackIds, JSONObject customData, String credentials, String credentialsType, String altCredentials, String altCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.credentials = credentials;
        this.credentialsType = credentialsType;
        this.altCredentials = altCredentials;
        this.altCredentialsType = altCredentialsType;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLoadRequestData)) {
            return false;
        }
        MediaLoadRequestData mediaLoadRequestData = (MediaLoadRequestData) obj;
        if (JsonUtils.areEqual(this.customData, mediaLoadRequestData.customData) && ObjectEquality.equal(this.mediaInfo, mediaLoadRequestData.mediaInfo) && ObjectEquality.equal(this.queueData, mediaLoadRequestData.queueData) && ObjectEquality.equal(this.autoplay, mediaLoadRequestData.autoplay) && this.currentTime == mediaLoadRequestData.currentTime && this.playbackRate == mediaLoadRequestData.playbackRate && Arrays.equals(this.activeTrackIds, mediaLoadRequestData.activeTrackIds) && ObjectEquality.equal(this.credentials, mediaLoadRequestData.credentials) && ObjectEquality.equal(this.credentialsType, mediaLoadRequestData.credentialsType) && ObjectEquality.equal(this.altCredentials, mediaLoadRequestData.altCredentials) && ObjectEquality.equal(this.altCredentialsType, mediaLoadRequestData.altCredentialsType) && this.requestId == mediaLoadRequestData.requestId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // customData is hashed through String.valueOf, which gives the text "null" for a missing
        // object and otherwise its JSON string.
        return Arrays.hashCode(new Object[]{this.mediaInfo, this.queueData, this.autoplay, Long.valueOf(this.currentTime), Double.valueOf(this.playbackRate), this.activeTrackIds, String.valueOf(this.customData), this.credentials, this.credentialsType, this.altCredentials, this.altCredentialsType, Long.valueOf(this.requestId)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String json;
        // Serializing here rather than in the constructor means later changes to the customData
        // object reach the parcel. A null object gives a null string for field 8.
        if (this.customData == null) {
            json = null;
        } else {
            json = this.customData.toString();
        }
        this.customDataJson = json;
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.mediaInfo, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.queueData, flags);
        Boolean autoplayValue = this.autoplay;
        // Field 4 is written only when autoplay is non-null, so a null choice leaves no entry at
        // all; true and false go out as 1 and 0.
        if (autoplayValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 4);
            parcel.writeInt(autoplayValue.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.currentTime);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeDouble(this.playbackRate);
        // Track ids, the custom data text and the four credential strings use writer helpers that
        // take the field number directly, unlike the primitive fields, which need an explicit
        // header.
        ParcelWriter.writeLongArray(parcel, 7, this.activeTrackIds);
        ParcelWriter.writeString(parcel, 8, this.customDataJson);
        ParcelWriter.writeString(parcel, 9, this.credentials);
        ParcelWriter.writeString(parcel, 10, this.credentialsType);
        ParcelWriter.writeString(parcel, 11, this.altCredentials);
        ParcelWriter.writeString(parcel, 12, this.altCredentialsType);
        ParcelWriter.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.requestId);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
