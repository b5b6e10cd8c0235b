/*
 * Resolves one dependency from a DependencyScope on each call, with kind picking which: single
 * instances through get with two null arguments, or lists of every registered entry through getAll
 * for the three subscriber types.
 */
package app.inject

import app.booksource.EventBus
import app.booksource.SubscriberEntry
import app.booksource.SubscriberGroup
import app.booksource.Subscriber
import app.book.DownloadQueue
import app.di.DependencyScope
import app.track2.FileStorage
import app.migration.MigrationService
import app.bookmark2.CartSyncer

class ServiceLocator(
    val outer: DependencyScope,
    val kind: Int,
) : () -> Any? {

    // Each kind resolves one dependency from the scope.
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> outer.get(
                EventBus::class,
                null,
                null,
            )
            1 -> outer.getAll<SubscriberEntry>(SubscriberEntry::class)
            2 -> outer.getAll<Subscriber>(Subscriber::class)
            3 -> outer.getAll<SubscriberGroup>(SubscriberGroup::class)
            4 -> outer.get(FileStorage::class, null, null)
            5 -> outer.get(DownloadQueue::class, null, null)
            // Kind 6 is the last explicit case; any larger or negative kind resolves
            // MigrationService.
            6 -> outer.get(CartSyncer::class, null, null)
            else -> outer.get(MigrationService::class, null, null)
        }
    }
}
