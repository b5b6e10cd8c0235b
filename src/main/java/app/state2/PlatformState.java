/*
 * Device and app details held as an immutable value, compared field by field in equals and
 * combined in hashCode. It does not extend ErrorInfo, and the constructor stores every argument
 * without any checks.
 */
package app.state2;

import mm.h_2;
import app.configuration.Platform;
import hashing.HashUtils;

public final class PlatformState {
    public final String deviceId;
    public final String deviceName;
    public final String appName;
    public final String appWebsiteUrl;
    public final String storeCode;
    public final long appBuildNumber;
    public final String appDisplayVersion;
    public final Platform appPlatform;

    /**
     * No argument passes through h_2.w, so any reference field may be null when stored.
     */
    public PlatformState(String deviceId, String deviceName, String appName, String appWebsiteUrl, String storeCode, long appBuildNumber, String appDisplayVersion, Platform appPlatform) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.appName = appName;
        this.appWebsiteUrl = appWebsiteUrl;
        this.storeCode = storeCode;
        this.appBuildNumber = appBuildNumber;
        this.appDisplayVersion = appDisplayVersion;
        this.appPlatform = appPlatform;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlatformState)) return false;
        PlatformState other = (PlatformState) object;
        if (!h_2.d(deviceId, other.deviceId)) return false;
        if (!h_2.d(deviceName, other.deviceName)) return false;
        if (!h_2.d(appName, other.appName)) return false;
        if (!h_2.d(appWebsiteUrl, other.appWebsiteUrl)) return false;
        if (!h_2.d(storeCode, other.storeCode)) return false;
        // The build number is compared as a primitive long, and the platform below is compared by
        // reference with ==.
        if (appBuildNumber != other.appBuildNumber) return false;
        if (!h_2.d(appDisplayVersion, other.appDisplayVersion))
            return false;
        return appPlatform == other.appPlatform;
    }

    @Override
    public final int hashCode() {
        // hashCode calls deviceId.hashCode() and appPlatform.hashCode() directly, so both must be
        // non-null before hashing. The other strings go through HashUtils.combineHash.
        int hashCode = deviceId.hashCode();
        long buildNumber = appBuildNumber;
        // The order is deviceId, deviceName, appName, appWebsiteUrl, storeCode, each step using
        // multiplier 31. The long is then added as (int)(v ^ (v >>> 32)), the same folding as
        // Long.hashCode, so a build number of 5 adds 5. The sum times 31 goes with
        // appDisplayVersion into combineHash, and appPlatform's hash is added last.
        return appPlatform.hashCode() + HashUtils.combineHash(appDisplayVersion, (HashUtils.combineHash(storeCode, HashUtils.combineHash(appWebsiteUrl, HashUtils.combineHash(appName, HashUtils.combineHash(deviceName, hashCode * 31, 31), 31), 31), 31) + ((int) (buildNumber ^ (buildNumber >>> 32)))) * 31, 31);
    }

    @Override
    public final String toString() {
        return "PlatformState(deviceID=" + deviceId + ", deviceName=" + deviceName + ", appName=" + appName + ", appWebsiteUrl=" + appWebsiteUrl + ", storeCode=" + storeCode + ", appBuildNumber=" + appBuildNumber + ", appDisplayVersion=" + appDisplayVersion + ", appPlatform=" + appPlatform + ")";
    }
}
