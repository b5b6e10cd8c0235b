package app.library.state

/** Whether a part of the app state is still being fetched or has been filled in. */
enum class LoadStatus { LOADING, FINISHED }
