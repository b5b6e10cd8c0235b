package pricing

/** What a book costs in the account's credits (the store's creditPrice). */
data class Price(val credits: Int)
