package app.error3

/** A download needs the network while only a metered connection is up and that is not allowed. */
class MeteredException : RuntimeException("Downloading over a metered connection is not enabled.")
