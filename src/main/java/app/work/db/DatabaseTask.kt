/*
 * Runs one of four deferred jobs chosen by kind, casting target and argument to the types that job
 * needs. Kind 0 reads work rows with their tag and progress lists inside a traced transaction.
 * Kinds 1 and 2 make the MeasurementService engine ready, then load either a bundle for an app id
 * or a stored value by key. Any other kind returns an app instance id only when analytics storage
 * consent allows it. finalize releases the SqlQuery held by kind 0.
 */
package app.work.db

import android.os.Bundle

import converters.WorkConverters

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

import measurement.AppInfo
import measurement.BundleHolder
import measurement.ConsentState
import measurement.ConsentType
import measurement.MeasurementEngine
import measurement.MeasurementService

import storage.Database
import storage.SqlQuery

import work.WorkConstraints
import work.WorkData

// One of several deferred jobs; `kind` picks which one runs, `target` and `argument` are its inputs.
class DatabaseTask(
    val target: Any,
    val kind: Int,
    val argument: Any
): Callable<Any?> {
    /**
     * A target or argument of the wrong type fails with ClassCastException at its cast. The else
     * branch takes every kind but 0, 1 and 2, negatives included.
     */
    override fun call(): Any? =
        when (kind) {
            0 ->
            {
                // A child span opens only when a Sentry span is active; otherwise span stays null
                // and the later status and finish calls are skipped.
                val parentSpan: ISpan? = Sentry.getSpan()
                val span: ISpan?
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                } else {
                    span = null
                }
                val database = target as RenderDispatcher
                val sql = argument as SqlQuery
                val wrappedDb: Database = database.db
                // The read and both related-list fetches sit between beginTransaction and the
                // endTransaction in the outer finally, which runs even when reading throws.
                wrappedDb.beginTransaction()
                try {
                    val cursor = kotlin.jvm.internal.p_2.A(database.db, sql, true)
                    try {
                        // Keys are the column-0 id, and an id seen on several rows still gets one
                        // list.
                        val tagsById = HashMap<String, ArrayList<Any>>()
                        val progressById = HashMap<String, ArrayList<Any>>()
                        // First pass: collect the ids whose related lists are loaded below.
                        while (cursor.moveToNext()) {
                            val tagKey = cursor.getString(0)
                            if (tagsById[tagKey] == null) {
                                tagsById[tagKey] = ArrayList<Any>()
                            }
                            val progressKey = cursor.getString(0)
                            if (progressById[progressKey] == null) {
                                progressById[progressKey] = ArrayList<Any>()
                            }
                        }
                        // Rewinds to before the first row so the second pass reads every row
                        // again.
                        cursor.moveToPosition(-1)
                        // Both maps are passed only after the first pass has created all their
                        // keys.
                        database.fetchTags(tagsById)
                        database.fetchProgress(progressById)
                        val entries = ArrayList<WorkInfoRow>(cursor.count)
                        while (cursor.moveToNext()) {
                            // A NULL column 0 gives a null id. The tag and progress lookups below
                            // use getString(0) directly, and a missing list becomes a new empty
                            // one.
                            val id = if (cursor.isNull(0)) null else cursor.getString(0)
                            val state = WorkConverters.stateFromInt(cursor.getInt(1))
                            val output = WorkData.fromBytes(if (cursor.isNull(2)) null else cursor.getBlob(2))
                            val runAttemptCount = cursor.getInt(3)
                            val generation = cursor.getInt(4)
                            // Columns are read by fixed index: 0 to 4 are id, state, output,
                            // attempt count and generation, 5 to 12 are constraints, and 13 to 21
                            // are timing and scheduling. The query must return this layout.
                            val initialDelay = cursor.getLong(13)
                            val intervalDuration = cursor.getLong(14)
                            val flexDuration = cursor.getLong(15)
                            val backoffPolicy = WorkConverters.backoffPolicyFromInt(cursor.getInt(16))
                            val backoffDelayDuration = cursor.getLong(17)
                            val lastEnqueueTime = cursor.getLong(18)
                            val periodCount = cursor.getInt(19)
                            val nextScheduleTimeOverride = cursor.getLong(20)
                            val stopReason = cursor.getInt(21)
                            val requiredNetworkType = WorkConverters.networkTypeFromInt(cursor.getInt(5))
                            // Any nonzero stored integer, such as 1 or 2, reads as true.
                            val requiresCharging = cursor.getInt(6) != 0
                            val requiresDeviceIdle = cursor.getInt(7) != 0
                            val requiresBatteryNotLow = cursor.getInt(8) != 0
                            val requiresStorageNotLow = cursor.getInt(9) != 0
                            val contentTriggerUpdateDelay = cursor.getLong(10)
                            val contentTriggerMaxDelay = cursor.getLong(11)
                            val contentUriTriggers = WorkConverters.triggersFromBytes(if (cursor.isNull(12)) null else cursor.getBlob(12))
                            val constraints = WorkConstraints(requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelay, contentTriggerMaxDelay, contentUriTriggers)
                            var tags = tagsById[cursor.getString(0)]
                            if (tags == null) {
                                tags = ArrayList<Any>()
                            }
                            var progress = progressById[cursor.getString(0)]
                            if (progress == null) {
                                progress = ArrayList<Any>()
                            }
                            entries.add(WorkInfoRow(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress))
                        }
                        // Success is marked only after every row is built, so an exception while
                        // mapping leaves the transaction unmarked and the span status unset.
                        database.db.setTransactionSuccessful()
                        span?.setStatus(SpanStatus.OK)
                        entries
                    } finally {
                        // The cursor closes before endTransaction, since this finally is nested
                        // inside the transaction's.
                        cursor.close()
                    }
                } finally {
                    wrappedDb.endTransaction()
                    span?.finish()
                }
            }
            1 ->
            {
                val queue = target as MeasurementService
                // ensureReady runs before the engine is used. The bundle for the app id comes back
                // wrapped in BundleHolder.
                queue.engine.ensureReady()
                val societyId = (argument as AppInfo).appId
                val bundle: Bundle = queue.engine.loadBundle(societyId)
                BundleHolder(bundle)
            }
            2 ->
            {
                val rescheduler = target as MeasurementService
                rescheduler.engine.ensureReady()
                val store = rescheduler.engine.store
                // The store goes through ensureInitialized before load reads the value for the
                // argument key.
                MeasurementEngine.ensureInitialized(store)
                store.load(argument as String)
            }
            else ->
            {
                val rescheduler = target as MeasurementEngine
                val appInfo = argument as AppInfo
                val societyId = appInfo.appId
                com.bumptech.glide.e_2.z(societyId)
                val consent = rescheduler.getConsent(societyId)
                val consentType = ConsentType.ANALYTICS_STORAGE
                // Analytics storage must be granted both by the stored consent for the app id and
                // by the consent built from appInfo.consentSettings. If either denies it, a
                // warning is logged and null is returned.
                if (consent.isGranted(consentType)
                    && ConsentState.fromSettings(100, appInfo.consentSettings).isGranted(consentType)
                ) {
                    rescheduler.loadInstanceInfo(appInfo).appInstanceId()
                } else {
                    rescheduler.logger().warn.log("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
        }

    fun finalize() {
        when (kind) {
            // Only kind 0 holds a SqlQuery to release; every other kind does nothing here.
            0 -> (argument as SqlQuery).release()
            else -> Unit
        }
    }
}
