package app.error2

/** The dialog titles an error can carry; each maps to a string resource on screen. */
enum class DialogTitle { AlertTitle }
