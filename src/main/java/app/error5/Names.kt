package app.error5

/** The error screens name a wrapping failure ErrorWrapper. */
typealias ErrorWrapper = CancellationCause
