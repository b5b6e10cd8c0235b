package products

/**
 * Where the store's purchasable products come from (BillingRepository, over Play Billing).
 * The store middlewares receive it and cast it to BillingRepository where they need its calls.
 */
interface ProductSource
