/*
 * Bundles many one-argument lambdas into one function class: the constructor fixes caseId, and
 * invoke casts its argument to the type that case expects and runs the matching body. Cases 2, 5
 * and 6 read a value out of AppState, and cases 1, 4 and 3 build new instances with those ids to
 * hand to NavScope.navigate. Other cases forward to UI helpers, set up a date format, or pass the
 * argument on to functions in other classes. Cases 7, 26, 27, 28 and the fallback branch are Koin
 * module bodies that register definitions, each built from a numbered object cast to Definition.
 * The only state is caseId, so one instance can be invoked any number of times.
 */
package app.model

import accounts.AccountGateway
import accounts.AccountGatewayImpl
import accounts.AccountListener
import accounts.AccountRepository
import analytics.AnalyticsSideEffect
import appscope.ApplicationScopeImpl
import audio.AudioLocator
import auth.AuthClient
import app.bookmark2.BookmarkRepository
import catalog.CatalogStore
import catalogapi.CatalogSource
import com.dorvevia.ui.components.core.grid.ignoreItem
import com.dorvevia.ui.components.widgets.autocomplete.AutoCompleteEntity
import com.dorvevia.ui.components.widgets.autocomplete.AutoCompleteScope
import com.dorvevia.ui.components.widgets.autocomplete.noOpValueChanged
import com.dorvevia.ui.framework.KoinViewModelWrapper
import com.dorvevia.ui.preview.BlackstoneProvider
import com.dorvevia.ui.screens.book.track.trackKey
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import core.AccountActionHandler
import core.BookActionHandler
import core.CartActionHandler
import core.ChapterActionHandler
import core.CollectionActionHandler
import core.ConnectivityObserver
import core.ConsentObserver
import core.CoreSideEffect
import datasource.BookDataRepository
import datasource.ChapterDataRepository
import datasource.ProgressDataRepository
import app.track.TrackEntity
import app.di.DefinitionLambda
import devices.DeviceRegistration
import effects.SideEffect
import events.Event
import fields.FieldValue
import handlers.ActionHandler
import handlers.ActionObserver
import java.io.File
import kotlin.reflect.KClass
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import app.di2.ModuleDefinitions
import layout.GridEntry
import library.LibrarySource
import library.LibraryStore
import listeners.LoginListener
import listeners.LogoutListener
import listeners.ProfileListener
import listeners.TokenListener
import listening.HistoryObserver
import listening.ListeningObserver
import listening.ListeningSideEffect
import navigation.NavScope
import navigation.NavTarget
import network.ApiClient
import notify.NotificationSideEffect
import offline.OfflineCatalog
import orders.OrderStore
import ordersapi.OrderSource
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import playback.PlaybackController
import playback.PlaybackNotifier
import playback.PlaybackSource
import playback.PlaybackStore
import progress.ProgressTracker
import purchase.PurchaseSideEffect
import reducers.ReducerRegistry
import reducers.StateReducer
import registry.DeviceRegistry
import registry.RegistryClient
import remote.RemoteBooks
import remote.RemoteChapters
import app.download.sync.BookRepository
import repositories.RepositoryScheduler
import review.ReviewSideEffect
import scopes.ApplicationScope
import search.FilterActionHandler
import search.SearchActionHandler
import search.SearchReducer
import search.SortActionHandler
import selectors.SelectorAdapter
import session.SessionStore
import sessionapi.SessionSource
import settings.SettingsStore
import sharing.ShareSideEffect
import shelves.ShelfRepository
import app.state2.AppState
import sync.SyncSideEffect
import transfer.TransferQueue
import wishlist.WishlistStore
import wishlistapi.WishlistSource
import kotlinx.serialization.json.JsonBuilder

/** One function object for several small lambdas; [caseId] picks the body that runs. */
class KoinModuleLambda(val caseId: Int) : (Any?) -> Any? {
	/**
	 * Every branch casts o with a checked as, so a value of the wrong type throws
	 * ClassCastException and a null throws before any work is done; the caller must pair each
	 * caseId with the argument type its branch expects.
	 */
	override fun invoke(o: Any?): Any? {
		return when (caseId) {
			0 -> TimeReportResponse.configureResultJson(o as JsonBuilder)
			// Passes a fresh instance with case 2 as the selector, so navigation reads
			// AppState.activePerson, then maps that result with NavTarget.home.
			1 -> (o as NavScope).navigate(KoinModuleLambda(2)).map(NavTarget.home)
			2 -> (o as AppState).activePerson
			// Same pattern as case 1, but the selector is case 5 (userState.value) and the mapping
			// is a SelectorAdapter wrapping DefinitionLambda(21) with argument 1.
			3 -> { val j = (o as NavScope).navigate(KoinModuleLambda(5)); j.map(SelectorAdapter(DefinitionLambda(21), 1)) }
			// Uses case 6 as the selector, so the result follows userLibrary, and returns the
			// navigate result without mapping it.
			4 -> (o as NavScope).navigate(KoinModuleLambda(6))
			5 -> (o as AppState).userState.value
			6 -> (o as AppState).userLibrary
			// Koin module body for the download-related services; each single is created lazily on
			// first request and then shared for the life of the Koin container.
			7 -> {
				val module = o as Module
				module.single<AudioLocator>(definition = DefinitionLambda(24) as Definition<AudioLocator>)
				// The StringQualifier keeps this File apart from any other File definition, so
				// consumers must request it with the same "DownloadAudioDirectory" qualifier or
				// Koin will not match it.
				module.single<File>(StringQualifier("DownloadAudioDirectory"), definition = DefinitionLambda(25) as Definition<File>)
				module.single<TransferQueue>(definition = DefinitionLambda(26) as Definition<TransferQueue>)
				module.single<ProgressTracker>(definition = DefinitionLambda(27) as Definition<ProgressTracker>)
				module.single<OfflineCatalog>(definition = DefinitionLambda(28) as Definition<OfflineCatalog>)
				// Returns Unit because a Koin module declaration block produces no value; the
				// registrations are its only effect.
				Unit
			}
			// Returns the same separator for every input and ignores the string's content, but the
			// cast still fails on a non-String argument.
			8 -> { o as String; ", " }
			9 -> ignoreItem(o as GridEntry)
			10 -> noOpValueChanged(o as FieldValue)
			11 -> AutoCompleteScope.defaultOnItemSelected(o as AutoCompleteEntity<String>)
			12 -> BlackstoneProvider.loremSentence(o as Int)
			13 -> trackKey(o as TrackEntity)
			14 -> PersistentBarViewModel.unwrapState(o as AppState)
			15 -> PersistentBarViewModel.withDefaultHandler(o as NavScope)
			16 -> PlayerViewViewModel.activeBookStateOf(o as AppState)
			17 -> PlayerViewViewModel.selectBookState(o as NavScope)
			// Builds a date format of day/month/year with no zero padding on day or month, so the
			// fifth day of the third month prints as 5/3/ followed by the year rather than 05/03/.
			18 -> {
				val format = o as DateTimeFormatBuilder.WithDate
				format.dayOfMonth(Padding.NONE)
				format.chars("/")
				format.monthNumber(Padding.NONE)
				format.chars("/")
				format.year()
				Unit
			}
			// Accepts any Event and does nothing, which gives callers a handler that satisfies the
			// signature without side effects.
			19 -> { o as Event; Unit }
			// Cases 20 through 25 only cast o to the expected type and return whatever the target
			// function returns; they add no logic of their own.
			20 -> kotlinx.serialization.p_2.f(o as KClass<*>)
			21 -> kotlinx.serialization.p_2.d(o as KClass<*>)
			22 -> kotlinx.serialization.descriptors.y_2.a(o as kotlinx.serialization.descriptors.a_2)
			23 -> kotlinx.serialization.descriptors.y_2.b(o as kotlinx.serialization.descriptors.a_2)
			24 -> kotlinx.serialization.json.s_2.d(o as kotlinx.serialization.descriptors.a_2)
			25 -> kotlinx.serialization.json.i0.g(o as Map.Entry<*, *>)
			// Registers the session, library, catalog and playback singletons; bind adds the
			// second type as an extra lookup key, so asking Koin for SessionSource, say, returns
			// the same SessionStore instance.
			26 -> {
				val module = o as Module
				module.single<SessionStore>(definition = kotlinx.serialization.n_2(1) as Definition<SessionStore>) bind SessionSource::class
				module.single<LibraryStore>(definition = kotlinx.serialization.n_2(2) as Definition<LibraryStore>) bind LibrarySource::class
				module.single<CatalogStore>(definition = kotlinx.serialization.n_2(3) as Definition<CatalogStore>) bind CatalogSource::class
				module.single<PlaybackStore>(definition = kotlinx.serialization.n_2(4) as Definition<PlaybackStore>) bind PlaybackSource::class
				module.single<PlaybackController>(definition = kotlinx.serialization.n_2(5) as Definition<PlaybackController>)
				module.single<PlaybackNotifier>(definition = kotlinx.serialization.n_2(6) as Definition<PlaybackNotifier>)
				// factory, not single, so each request for a KoinViewModelWrapper runs the
				// definition again and yields a new wrapper.
				module.factory<KoinViewModelWrapper<*>>(definition = kotlinx.serialization.n_2(7) as Definition<KoinViewModelWrapper<*>>)
				Unit
			}
			// Registers handlers, observers, side effects and reducers. Most are bound to a shared
			// interface (ActionHandler, ActionObserver, SideEffect, StateReducer), so Koin's
			// getAll on that interface collects every bound singleton. The number passed to n_2
			// picks which definition body builds the instance and does not follow the line order,
			// so changing a number changes what is built, not just where it sits.
			27 -> {
				val module = o as Module
				module.single<AccountActionHandler>(definition = kotlinx.serialization.n_2(8) as Definition<AccountActionHandler>) bind ActionHandler::class
				module.single<BookActionHandler>(definition = kotlinx.serialization.n_2(19) as Definition<BookActionHandler>) bind ActionHandler::class
				module.single<CartActionHandler>(definition = kotlinx.serialization.n_2(22) as Definition<CartActionHandler>) bind ActionHandler::class
				module.single<ChapterActionHandler>(definition = kotlinx.serialization.n_2(23) as Definition<ChapterActionHandler>) bind ActionHandler::class
				module.single<CollectionActionHandler>(definition = kotlinx.serialization.n_2(24) as Definition<CollectionActionHandler>) bind ActionHandler::class
				module.single<CoreSideEffect>(definition = kotlinx.serialization.n_2(25) as Definition<CoreSideEffect>) bind SideEffect::class
				module.single<ConnectivityObserver>(definition = kotlinx.serialization.n_2(26) as Definition<ConnectivityObserver>) bind ActionObserver::class
				module.single<ConsentObserver>(definition = kotlinx.serialization.n_2(27) as Definition<ConsentObserver>) bind ActionObserver::class
				module.single<ListeningSideEffect>(definition = kotlinx.serialization.n_2(28) as Definition<ListeningSideEffect>) bind SideEffect::class
				module.single<ListeningObserver>(definition = kotlinx.serialization.n_2(29) as Definition<ListeningObserver>) bind ActionObserver::class
				module.single<HistoryObserver>(definition = kotlinx.serialization.n_2(9) as Definition<HistoryObserver>) bind ActionObserver::class
				module.single<PurchaseSideEffect>(definition = kotlinx.serialization.n_2(10) as Definition<PurchaseSideEffect>) bind SideEffect::class
				module.single<SyncSideEffect>(definition = kotlinx.serialization.n_2(11) as Definition<SyncSideEffect>) bind SideEffect::class
				module.single<SearchReducer>(definition = kotlinx.serialization.n_2(12) as Definition<SearchReducer>) bind StateReducer::class
				module.single<SearchActionHandler>(definition = kotlinx.serialization.n_2(13) as Definition<SearchActionHandler>) bind ActionHandler::class
				module.single<FilterActionHandler>(definition = kotlinx.serialization.n_2(14) as Definition<FilterActionHandler>) bind ActionHandler::class
				module.single<SortActionHandler>(definition = kotlinx.serialization.n_2(15) as Definition<SortActionHandler>) bind ActionHandler::class
				// ReducerRegistry has no bind, so it can be fetched only by its own type.
				module.single<ReducerRegistry>(definition = kotlinx.serialization.n_2(16) as Definition<ReducerRegistry>)
				module.single<NotificationSideEffect>(definition = kotlinx.serialization.n_2(17) as Definition<NotificationSideEffect>) bind SideEffect::class
				module.single<ReviewSideEffect>(definition = kotlinx.serialization.n_2(18) as Definition<ReviewSideEffect>) bind SideEffect::class
				module.single<ShareSideEffect>(definition = kotlinx.serialization.n_2(20) as Definition<ShareSideEffect>) bind SideEffect::class
				module.single<AnalyticsSideEffect>(definition = kotlinx.serialization.n_2(21) as Definition<AnalyticsSideEffect>) bind SideEffect::class
				Unit
			}
			// Registers the data repositories, account services and stores, each as a lazily
			// created shared singleton built by a ModuleDefinitions instance whose number selects
			// the body.
			28 -> {
				val module = o as Module
				module.single<BookDataRepository>(definition = ModuleDefinitions(0) as Definition<BookDataRepository>) bind BookRepository::class
				module.single<ChapterDataRepository>(definition = ModuleDefinitions(8) as Definition<ChapterDataRepository>)
				module.single<ProgressDataRepository>(definition = ModuleDefinitions(9) as Definition<ProgressDataRepository>)
				module.single<RemoteBooks>(definition = ModuleDefinitions(10) as Definition<RemoteBooks>)
				module.single<RemoteChapters>(definition = ModuleDefinitions(11) as Definition<RemoteChapters>)
				module.single<BookmarkRepository>(definition = ModuleDefinitions(12) as Definition<BookmarkRepository>) bind BookmarkRepository::class
				module.single<ShelfRepository>(definition = ModuleDefinitions(13) as Definition<ShelfRepository>) bind ShelfRepository::class
				module.single<SettingsStore>(definition = ModuleDefinitions(14) as Definition<SettingsStore>)
				module.single<AccountRepository>(definition = ModuleDefinitions(15) as Definition<AccountRepository>)
				// The implementation class is the primary key and AccountGateway the bound one, so
				// either type resolves to the same instance.
				module.single<AccountGatewayImpl>(definition = ModuleDefinitions(16) as Definition<AccountGatewayImpl>) bind AccountGateway::class
				// All four listeners bind AccountListener, so code that asks for every
				// AccountListener receives login, logout, profile and token listeners together.
				module.single<LoginListener>(definition = ModuleDefinitions(1) as Definition<LoginListener>) bind AccountListener::class
				module.single<LogoutListener>(definition = ModuleDefinitions(2) as Definition<LogoutListener>) bind AccountListener::class
				module.single<ProfileListener>(definition = ModuleDefinitions(3) as Definition<ProfileListener>) bind AccountListener::class
				module.single<TokenListener>(definition = ModuleDefinitions(4) as Definition<TokenListener>) bind AccountListener::class
				module.single<DeviceRegistration>(definition = ModuleDefinitions(5) as Definition<DeviceRegistration>) bind DeviceRegistry::class
				module.single<WishlistStore>(definition = ModuleDefinitions(6) as Definition<WishlistStore>) bind WishlistSource::class
				module.single<OrderStore>(definition = ModuleDefinitions(7) as Definition<OrderStore>) bind OrderSource::class
				Unit
			}
			else -> {
				// Runs for every caseId outside 0 to 28, including negative values, and registers
				// the scheduler, the network and auth clients, and the application scope.
				val module = o as Module
				module.single<RepositoryScheduler>(definition = ModuleDefinitions(17) as Definition<RepositoryScheduler>)
				module.single<ApiClient>(definition = ModuleDefinitions(18) as Definition<ApiClient>)
				module.single<AuthClient>(definition = ModuleDefinitions(19) as Definition<AuthClient>)
				module.single<RegistryClient>(definition = ModuleDefinitions(20) as Definition<RegistryClient>)
				// ApplicationScopeImpl is bound to ApplicationScope, so code that asks for the
				// interface gets this one shared instance.
				module.single<ApplicationScopeImpl>(definition = ModuleDefinitions(21) as Definition<ApplicationScopeImpl>) bind ApplicationScope::class
				Unit
			}
		}
	}
}
