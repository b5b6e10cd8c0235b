// Stand-in for sentry-android-sqlite's SentrySupportSQLiteOpenHelper (io.sentry:sentry-android-sqlite),
// which is not served here: a plain pass-through that hands every call to the wrapped helper and
// records no spans.
package io.sentry.android.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

class SentrySupportSQLiteOpenHelper private constructor(
    private val delegate: SupportSQLiteOpenHelper,
) : SupportSQLiteOpenHelper by delegate {

    companion object {
        /** Wraps delegate once; a helper that is already wrapped is returned as it is. */
        @JvmStatic
        fun create(delegate: SupportSQLiteOpenHelper): SupportSQLiteOpenHelper =
            delegate as? SentrySupportSQLiteOpenHelper ?: SentrySupportSQLiteOpenHelper(delegate)
    }
}
