package com.dorvevia.ui.screens.cast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.viewmodel.MediaRouteViewModel

/**
 * Shows the Cast button when casting is available. Tapping it opens either the route chooser
 * dialog or the route controller dialog.
 *
 * @param modifier the modifier applied to the button's container.
 * @param padding determines the space between the sides of the layout and its contents.
 * @param fragmentManager used to open the MediaRouter dialog fragment.
 */
@Composable
fun CastButton(
	modifier: Modifier,
	padding: Dp,
	fragmentManager: FragmentManager
) {
	val context = LocalContext.current

	// viewModel returns the same instance across recompositions, so the factory and this context
	// are only used when it is first created.
	val mediaRouteViewModel: MediaRouteViewModel = viewModel(
		factory = MediaRouteViewModel.Factory(context)
	)

	// When casting is unavailable nothing is drawn, so the modifier and padding take no space.
	if (mediaRouteViewModel.isCastingAvailable()) {
		// Add padding between cast button and its container.
		val adjustedModifier = modifier.padding(all = padding)

		Box(contentAlignment = Alignment.Center, modifier = adjustedModifier) {
			val castConnectedIcon = Icons.Filled.CastConnected
			val iconTint = DownpourTheme.colors.textInverse

			// Show cast button.
			Icon(
				imageVector = castConnectedIcon,
				contentDescription = "Cast Button",
				modifier = Modifier.clickable { showCastDialog(mediaRouteViewModel, fragmentManager) },
				tint = iconTint
			)
		}
	}
}

/**
 * Shows the [androidx.mediarouter.app.MediaRouteChooserDialogFragment] or the
 * [androidx.mediarouter.app.MediaRouteControllerDialogFragment], as the view model decides.
 *
 * @param mediaRouteViewModel provides the dialog factory and the route selector.
 * @param fragmentManager used to add the dialog fragment.
 */
private fun showCastDialog(mediaRouteViewModel: MediaRouteViewModel, fragmentManager: FragmentManager) {
	// Read once so the tag and the fragment built below always describe the same dialog.
	val shouldShowChooserFragment = mediaRouteViewModel.shouldShowChooserFragment()

	val tag = if (shouldShowChooserFragment) {
		"MediaRouteChooserDialogFragment"
	} else {
		"MediaRouteControllerDialogFragment"
	}

	val fragment = if (shouldShowChooserFragment) {
		val mediaRouteDialogFactory = mediaRouteViewModel.mDialogFactory

		with(mediaRouteDialogFactory) {
			onCreateChooserDialogFragment().apply {
				// The chooser needs the route selector to decide which routes to list; the
				// controller dialog gets none.
				routeSelector = mediaRouteViewModel.mSelector
			}
		}
	} else {
		val mediaRouteDialogFactory = mediaRouteViewModel.mDialogFactory

		with(mediaRouteDialogFactory) {
			onCreateControllerDialogFragment()
		}
	}

	with(fragmentManager) {
		// commitAllowingStateLoss lets the dialog be added even after the activity has saved its
		// state, where commit would throw; the added dialog may then be missing after a restore.
		beginTransaction().add(fragment, tag).commitAllowingStateLoss()
	}
}
