// Stand-in for sentry-android-sqlite's SentryCrossProcessCursor (io.sentry:sentry-android-sqlite),
// which is not served here: a plain pass-through cursor over delegate that records no spans.
package io.sentry.android.sqlite

import android.database.CrossProcessCursor

class SentryCrossProcessCursor(
    @JvmField val delegate: CrossProcessCursor,
    @JvmField val spanManager: Any?,
    @JvmField val sql: String,
) : CrossProcessCursor by delegate
