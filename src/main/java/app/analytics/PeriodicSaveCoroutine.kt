/*
 * One tick of a report cycle. It lengthens the latest report by ten seconds and appends a fresh
 * one built from the player state. It also saves to the database every sixth tick and flushes once
 * the owner's delayMillis has passed. The tick count lives in a shared IntRef, so every call must
 * get the same ref for the save cadence to hold.
 */
package app.analytics

import app.player.PlayerState
import kotlin.jvm.internal.Ref

class PeriodicSaveCoroutine(val owner: TimeReportTracker, val counter: Ref.IntRef, val state: PlayerState) : suspend () -> Unit {
    override suspend fun invoke() {
        // Extends the running report and opens a new one.
        val last = owner.reports.lastOrNull()
        // With no reports yet, nothing is extended or appended.
        if (last != null) {
            val extended = last.plus(com.soywiz.klock.TimeSpan(10_000.0))
            val reports = owner.reports
            reports[reports.lastIndex] = extended
            owner.reports.add(owner.createReport(state))
        }
        // Every sixth run (except the first) persists the buffered reports.
        val count = counter.element
        // If the count starts at 0, the first save comes when it reaches 6, on the seventh tick.
        // The reset to 0 and the increment at the end make each later save come six ticks after
        // the one before.
        if (count % 6 == 0 && count != 0) {
            val logger = co.touchlab.kermit.Logger
            if (logger.config.minSeverity <= co.touchlab.kermit.Severity.Debug) {
                logger.processLog(co.touchlab.kermit.Severity.Debug, "Kermit", null, "save to DB is called!")
            }
            owner.saveToDatabase(false)
            counter.element = 0
        }
        // delayMillis is compared with wall-clock epoch milliseconds, so here it acts as a
        // deadline timestamp.
        if (owner.delayMillis < System.currentTimeMillis()) {
            owner.flush()
        }
        counter.element++
    }
}
