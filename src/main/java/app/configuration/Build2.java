/*
 * Holds a build description whose type, plan and platform are fixed to Release, Unlimited and
 * Android by its only constructor, so only the supplied Version varies between instances. Equality
 * and hashing combine all four fields.
 */
package app.configuration;

import kotlin.jvm.internal.Intrinsics;

public final class Build2 {
    public final BuildType buildType;
    public final Plan appFlavor;
    public final Platform platform;
    public final Version version;

    /**
     * Only version comes from the caller, so two instances built from equal versions are equal;
     * the other three fields are the same constants every time.
     */
    public Build2(Version version) {
        this.buildType = BuildType.Release;
        this.appFlavor = Plan.Unlimited;
        this.platform = Platform.Android;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Build(buildType=" + this.buildType + ", appFlavor=" + this.appFlavor + ", platform=" + this.platform + ", version=" + this.version + ")";
    }

    @Override
    public int hashCode() {
        return (((((this.buildType.hashCode() * 31) + this.appFlavor.hashCode()) * 31) + this.platform.hashCode()) * 31) + this.version.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Build2)) {
            return false;
        }
        Build2 build = (Build2) other;
        return this.buildType == build.buildType && this.appFlavor == build.appFlavor && this.platform == build.platform && Intrinsics.areEqual(this.version, build.version);
    }
}
