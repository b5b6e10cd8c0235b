package app.message

import model.AppMessage

/** Takes the messages (alerts, dialogs, snackbars) that the app shows to the user. */
interface MessageHandler {
    fun handle(message: AppMessage)
}
