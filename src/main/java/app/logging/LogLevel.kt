package app.logging

/** Severity of a log line, with the Android priority (android.util.Log) that the log writers take. */
enum class LogLevel(val priority: Int) {
    Verbose(2),
    Debug(3),
    Info(4),
    Warn(5),
    Error(6),
    Assert(7),
}
