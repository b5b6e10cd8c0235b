/*
 * Resolves entries one at a time, keeping input order; an empty list returns empty.
 */
package app.billing.sync

import app.entries.Entry
import app.entries.ResolvedEntry
import app.resolver.EntryResolver

suspend fun resolveEntries(resolver: EntryResolver, entries: List<Entry>): List<ResolvedEntry> =
  entries.map { resolver.resolve(it) }
