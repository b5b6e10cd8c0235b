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
        // Kinds of 7 or more, and negative kinds, resolve MigrationService.
        return when (kind) {
            0 -> outer.resolve(
                null,
                EventBus::class,
                null,
            )
            // Kinds 1 to 3 return every registered instance, not a single one.
            1 -> outer.resolveAll(SubscriberEntry::class)
            2 -> outer.resolveAll(Subscriber::class)
            3 -> outer.resolveAll(SubscriberGroup::class)
            4 -> outer.resolve(null, FileStorage::class, null)
            5 -> outer.resolve(null, DownloadQueue::class, null)
            6 -> outer.resolve(null, CartSyncer::class, null)
            else -> outer.resolve(null, MigrationService::class, null)
        }
    }
}
