package app.flow

/** The same mapped flow as app.transform2.MappedFlow (playback imports it from here). */
typealias MappedFlow = app.transform2.MappedFlow
