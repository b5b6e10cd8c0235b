/*
 * Holds an app version whose only constructor sets the name "1.4.2" and the code 81; equality and
 * hashing are value-based over both fields.
 */
package app.configuration;

import kotlin.jvm.internal.Intrinsics;

public final class Version {
    public final String name;
    public final long code;

    public Version() {
        this.name = "1.4.2";
        this.code = 81L;
    }

    @Override
    public String toString() {
        return "Version(name=" + this.name + ", code=" + this.code + ")";
    }

    @Override
    public int hashCode() {
        // Example: Long.hashCode(81) is 81, so the result is "1.4.2".hashCode() * 31 + 81.
        return (this.name.hashCode() * 31) + Long.hashCode(this.code);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Version)) {
            return false;
        }
        Version version = (Version) other;
        return Intrinsics.areEqual(this.name, version.name) && this.code == version.code;
    }
}
