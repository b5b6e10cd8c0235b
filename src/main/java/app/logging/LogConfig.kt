package app.logging

/**
 * The configuration a [Logger2] logs through: the minimum level and the writers. [MutableLogConfig]
 * is the implementation the loggers use (they cast to it).
 */
interface LogConfig
