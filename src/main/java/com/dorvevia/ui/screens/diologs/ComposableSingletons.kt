/*
 * Holds one composable lambda per dialog. Two of them show an AlertTitle built from a string
 * resource, and one shows WelcomeDialogBody. Each getter returns the field's current value, so
 * reassigning a field changes what later callers receive.
 */
package com.dorvevia.ui.screens.diologs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvevia.ui.components.dialog.AlertTitle
import com.dorvevia.unlimited.R

object ComposableSingletons {

    object SyncBookDiologKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = {
            AlertTitle(stringResource(R.string.diolog_sync_now_title))
        }

        internal fun getLambda_1(): @Composable () -> Unit {
            return lambda_1
        }
    }

    object WelcomeDialogKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = {
            WelcomeDialogBody()
        }

        internal fun getLambda_1(): @Composable () -> Unit {
            return lambda_1
        }
    }

    object RunTimeFilterDialogKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = {
            AlertTitle(stringResource(R.string.library_dialog_runtime_filter_title))
        }

        internal fun getLambda_1(): @Composable () -> Unit {
            return lambda_1
        }
    }
}
