package app.db.transactions

/** The signed-in user's store (SessionRepository.store, a flow of the logged-in User row): Koin builds it under this name. */
typealias TransactionFlow = app.user.UserStore
