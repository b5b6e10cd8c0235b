/*
 * BookmarkUseCases is another name for SyncHolder and adds no behavior.
 */
package usecase

typealias BookmarkUseCases = app.billing.sync.SyncHolder
