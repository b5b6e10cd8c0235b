// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.book.track

// A book's track list with its downloaded count, subtitle and playable switch (built from the
// book product id TrackListBookmarkViewPager passes).
typealias TrackListViewModel = app.track.TrackStatusViewModel
