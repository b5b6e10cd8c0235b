package app.ui.support

import app.error2.ErrorViewModel

/**
 * The "enable" button of the metered-connection dialog (MeteredConnectionNotEnabled): calls
 * [ErrorViewModel.enableDownloadingOverMeteredConnection]. Two actions are equal when they act on
 * the same view model, as the method reference it stands for, so an identical dialog event is
 * not re-emitted.
 */
class EnableOverMeteredAction(private val viewModel: ErrorViewModel) : () -> Unit {
    override fun invoke() = viewModel.enableDownloadingOverMeteredConnection()

    override fun equals(other: Any?): Boolean = other is EnableOverMeteredAction && other.viewModel === viewModel

    override fun hashCode(): Int = System.identityHashCode(viewModel)
}
