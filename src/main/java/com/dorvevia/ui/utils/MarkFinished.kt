package com.dorvevia.ui.utils

/**
 * The library multi-select menu's actions on the selected books; single shared instances, so the
 * menu matches them with `is`.
 */
object MarkFinished : MenuItem("Mark as Finished")

object MarkUnfinished : MenuItem("Mark as Unfinished")

object MarkNotStarted : MenuItem("Mark as Not Started")
