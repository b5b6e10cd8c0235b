/*
 * Holds the four settings of the logging section's sentry entry: three strings and a flag for
 * sending exception chains as breadcrumbs. The decoding constructor rejects input unless all four
 * elements were present. The plain constructor stores whatever it is given. equals compares all
 * four fields, and hashCode combines them in declaration order with a multiplier of 31.
 */
package app.configuration;

import java.util.Objects;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Sentry {
    public static final SentryCompanion Companion = new SentryCompanion();
    public final String dns;
    public final String environment;
    public final String release;
    public final boolean sendExceptionChainAsBreadcrumbs;

    // seen is the bitmask of elements present in the decoded input; all four are required.
    public Sentry(int seen, String dns, String environment, String release, boolean sendExceptionChainAsBreadcrumbs) {
        // All four bits, 0x1 to 0x8, must be set. For example, input lacking release gives seen =
        // 11, which fails the check and throws the library's missing-field exception.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SentrySerializer.INSTANCE.getDescriptor());
        }
        this.dns = dns;
        this.environment = environment;
        this.release = release;
        this.sendExceptionChainAsBreadcrumbs = sendExceptionChainAsBreadcrumbs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sentry)) {
            return false;
        }
        Sentry other = (Sentry) o;
        if (!Objects.equals(dns, other.dns)) {
            return false;
        }
        if (!Objects.equals(environment, other.environment)) {
            return false;
        }
        if (!Objects.equals(release, other.release)) {
            return false;
        }
        return sendExceptionChainAsBreadcrumbs == other.sendExceptionChainAsBreadcrumbs;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each of the three strings, so all three must be non-null. After the
        // last multiply by 31, the flag adds 1231 or 1237, as Boolean.hashCode does.
        int result = dns.hashCode() * 31;
        result = (environment.hashCode() + result) * 31;
        return (release.hashCode() + result) * 31 + (sendExceptionChainAsBreadcrumbs ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Sentry(dns=" + dns + ", environment=" + environment + ", release=" + release
                + ", sendExceptionChainAsBreadcrumbs=" + sendExceptionChainAsBreadcrumbs + ")";
    }

    /**
     * Direct constructor with no presence check; the fields take exactly the arguments.
     */
    public Sentry(String dns, String environment, String release, boolean sendExceptionChainAsBreadcrumbs) {
        this.dns = dns;
        this.environment = environment;
        this.release = release;
        this.sendExceptionChainAsBreadcrumbs = sendExceptionChainAsBreadcrumbs;
    }
}
