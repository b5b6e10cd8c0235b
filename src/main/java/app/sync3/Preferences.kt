package app.sync3

import app.pipeline.PipelineStep
import app.pipeline.SuspendCallback
import kotlinx.datetime.Clock
import time.DurationCalls

/**
 * The page sync's stale check (PipelineHost's varPropsSetter): a user's books are fetched again
 * once the last fetch is older than the configured user-book interval
 * (Configuration.userBook.fetchDebounceDuration); never fetched counts as stale. The comparison is
 * strict, as in the bookmark sync's checks (IsTokenStale).
 */
fun Preferences(manager: SyncManager): SuspendCallback<PipelineStep> = { step ->
    val timestamp = step.timestamp
    timestamp == null ||
        timestamp < Clock.System.now() - DurationCalls.fromRaw(manager.index.userBook.fetchDebounceDuration)
}
