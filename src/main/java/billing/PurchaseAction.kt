package billing

import app.audiobook.BookInfo2

/** What a credit purchase (PurchaseWithCredits) buys. */
sealed interface PurchaseAction

/** Borrowing one book with credits ("Borrow" in Browse, Search and Category): [action] is the book. */
data class BookPurchaseAction(val action: BookInfo2) : PurchaseAction
