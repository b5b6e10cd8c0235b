package app.connectivity

import app.booksource.DomainEvent

/** Posted by ConnectivityMonitor when the device goes from disconnected to connected. */
object ConnectedEvent : DomainEvent
