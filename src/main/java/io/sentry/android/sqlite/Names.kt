package io.sentry.android.sqlite

typealias b_2 = io.sentry.android.sqlite.SentryCrossProcessCursor
