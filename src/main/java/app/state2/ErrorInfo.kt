package app.state2

/**
 * Base of the messages the app shows (alerts, dialogs, snackbars): GeneralAlert, WelcomeToStore,
 * ApiErrorMessage ... Each subclass holds its own data; the message handler queues them.
 */
abstract class ErrorInfo
