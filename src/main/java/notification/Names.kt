package notification

/** The notification's custom actions (skip back, bookmark) and their intents. */
typealias NotificationActionReceiver = app.image2.ActionIntentFactory
