/*
 * Two shared composable lambdas nest: lambda2 passes lambda1, a Text padded by 20 dp, as the
 * content of a BSACard padded by 10 dp.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCardKt {
    internal val lambda1: @Composable () -> Unit = {
        Text("hello!!!", Modifier.padding(20.dp))
    }

    internal val lambda2: @Composable () -> Unit = {
        BSACard(Modifier.padding(10.dp), content = lambda1)
    }
}
