package com.dorvevia.ui.utils

/**
 * A bookmark row's menu actions (the bookmark list matches them by identity): edit the
 * bookmark's note, delete the bookmark.
 */
object EditNote : MenuItem("Edit Note")

object Delete : MenuItem("Delete")
