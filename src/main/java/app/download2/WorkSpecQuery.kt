/*
 * Sets up a query for work specs tagged "DownloadableFile" and routes its results into a
 * SelectingCollector. It reads two fields of the workManager, prepares a one-parameter SQL
 * statement over workspec and worktag, bundles it with four table names, and passes the source
 * through a chain of helpers.
 */
package app.download2

import collectors.SelectingCollector
import app.transform2.o8_2
import w4.d0_2

class WorkSpecQuery(val worker : DownloadManager) {
    // observes the work specs tagged "DownloadableFile" on the work manager's dispatcher
    suspend fun query() {
        // Both casts require workManager to be a j5.f0_2; any other type fails here with
        // ClassCastException.
        val databaseFlow = (worker.workManager as j5.f0_2).c.u()
        val taskExecutor = (worker.workManager as j5.f0_2).d.b
        val request2 = d0_2.a(1, "SELECT id, state, output, run_attempt_count, generation, required_network_type, requires_charging,requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)")
        // Index 1 binds the statement's only ? placeholder, the tag.
        request2.b(1, "DownloadableFile")
        val args = Array(4) { i -> arrayOf("WorkTag","WorkProgress", "workspec", "worktag")[i] }
        val initBlock = r5.u_2(databaseFlow, 0, request2)
        val context = databaseFlow.a
        val source = zp.k_2(w4.g_2(true, context, args, initBlock, null))
        c7.d_2.Y(c7.d_2.K(o8_2(source, 1)), taskExecutor).a(SelectingCollector(3, worker))
    }
}
