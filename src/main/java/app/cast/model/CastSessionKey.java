/*
 * Captures a cast device, callbacks, flags and extras from a CastSessionBuilder into an immutable
 * key that also gets a fresh random session id. Equality covers device, extras, flags and session
 * id, but not callbacks.
 */
package app.cast.model;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import billing.ObjectEquality;
import castcore.CastClientCallbacks;
import castsession.CastSessionBuilder;
import sessions.KeyedSessionData;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

public final class CastSessionKey implements KeyedSessionData {
    public final CastDevice device;
    public final CastClientCallbacks callbacks;
    public final int flags;
    public final Bundle extras;
    public final String sessionId;

    public CastSessionKey(CastSessionBuilder builder) {
        this.device = (CastDevice) builder.device;
        this.callbacks = (CastClientCallbacks) builder.callbacks;
        this.flags = builder.flags;
        this.extras = (Bundle) builder.extras;
        // A new random UUID is drawn on each construction, so two keys built from identical
        // builder state still compare unequal, because equals checks sessionId.
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastSessionKey)) {
            return false;
        }
        CastSessionKey castSessionKey = (CastSessionKey) obj;
        Bundle bundle = castSessionKey.extras;
        Bundle bundle2 = this.extras;
        if (!ObjectEquality.equal(this.device, castSessionKey.device)) {
            return false;
        }
        // When the sizes are equal and this bundle's keys contain all of the other's, the key sets
        // match, and each value is then compared. For example, {a=1} and {a=2} pass the size and
        // key checks but fail on the value.
        if (bundle2 != null && bundle != null) {
            // Bundles are compared key by key, including their values
            if (bundle2.size() != bundle.size()) {
                return false;
            }
            Set<String> keys = bundle2.keySet();
            if (!keys.containsAll(bundle.keySet())) {
                return false;
            }
            for (String key : keys) {
                if (!ObjectEquality.equal(bundle2.get(key), bundle.get(key))) {
                    return false;
                }
            }
        } else if (bundle2 != bundle) {
            // Reached when at least one bundle is null: two nulls are equal, but null and non-null
            // are not.
            return false;
        }
        return this.flags == castSessionKey.flags && ObjectEquality.equal(this.sessionId, castSessionKey.sessionId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.device, this.extras, Integer.valueOf(this.flags), this.sessionId});
    }
}
