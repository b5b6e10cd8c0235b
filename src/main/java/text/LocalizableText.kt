package text

import app.error2.DialogTitle

/** Text for a dialog: given as it is ([PlainText]) or named by a string resource ([ResourceText]). */
sealed class LocalizableText

/** Text shown as it is, e.g. an error's message. */
data class PlainText(val text: String) : LocalizableText()

/** A title the screen looks up in its string resources. */
data class ResourceText(val id: DialogTitle) : LocalizableText()
