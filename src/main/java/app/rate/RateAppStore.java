/*
 * Records that the rate-app dialog was shown. saveDialogShown builds a state with id -1, the
 * current UTC instant, doNotShowAgain false and the given user, then passes it to insertRateApp.
 */
package app.rate;

import app.user.UserId;
import java.time.Clock;
import java.time.Instant;
import mm.h_2;

public final class RateAppStore {
    public final RateAppPersistence store;

    public final Object saveDialogShown(UserId userId, kotlin.coroutines.Continuation continuation) {
        RateAppId rateAppId = new RateAppId(-1L);
        Instant instant = Clock.systemUTC().instant();
        h_2.v(instant, "instant(...)");
        kotlinx.datetime.Instant timestamp = new kotlinx.datetime.Instant(instant);
        // store is cast to app.continuation.RateAppStore, so any other RateAppPersistence
        // implementation fails here with ClassCastException.
        return ((app.continuation.RateAppStore) this.store).insertRateApp(new RateAppState(rateAppId, timestamp, false, userId), continuation);
    }

    public RateAppStore(RateAppPersistence rateAppPersistence) {
        this.store = rateAppPersistence;
    }
}
