package app.pagesync

/**
 * A page of the start sync. For each one bound in Koin (PageSyncState collects them all),
 * AppStarter adds a PageSyncCollector that repeats the start jobs ([ActionSource]) pass after
 * pass until the app's scope ends; with none bound, the start jobs run once, as AppStarter
 * launches them.
 */
interface PageRecord
