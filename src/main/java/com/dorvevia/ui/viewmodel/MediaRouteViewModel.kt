package com.dorvevia.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState

/**
 * What the Cast button needs: whether a cast device can be reached, the route selector of the
 * app's cast receiver, and which MediaRouter dialog a tap opens (the chooser while nothing is cast,
 * the controller of the route being cast to otherwise).
 */
class MediaRouteViewModel(context: Context) : ViewModel() {

    // getSharedInstance throws where cast-framework is unavailable; there is then nothing to cast to.
    private val castContext: CastContext? =
        try {
            CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            null
        }

    private val mediaRouter: MediaRouter = MediaRouter.getInstance(context.applicationContext)

    /** The routes of the app's cast receiver; EMPTY where cast-framework is unavailable. */
    val mSelector: MediaRouteSelector = castContext?.mergedSelector ?: MediaRouteSelector.EMPTY

    val mDialogFactory: MediaRouteDialogFactory = MediaRouteDialogFactory.getDefault()

    /** Cast-framework is there and has found at least one device. */
    fun isCastingAvailable(): Boolean =
        castContext != null && castContext.castState != CastState.NO_DEVICES_AVAILABLE

    /**
     * The chooser while the selected route is the device's own (or Bluetooth) or not one of the
     * receiver's routes, as MediaRouteButton decides; otherwise the controller.
     */
    fun shouldShowChooserFragment(): Boolean {
        val selectedRoute = mediaRouter.selectedRoute
        return selectedRoute.isDefaultOrBluetooth || !selectedRoute.matchesSelector(mSelector)
    }

    /** Builds the view model with the composition's context (CastButton's `viewModel(factory)`). */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaRouteViewModel(context) as T
    }
}
