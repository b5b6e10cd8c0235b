package app.presenter

/**
 * What BookActionsViewModel.pendingAction holds while a download action waits for the user's
 * answer (null when nothing is pending); BookDownloadingView shows one dialog per kind.
 */
interface DialogState
