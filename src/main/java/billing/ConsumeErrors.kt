package billing

/** consumePurchase's failure when the purchase token is already being consumed. */
object ConsumeDuplicate : Exception("Consumption failed because it's already being consumed")

/** consumePurchase's failure when the Play Store answers anything but OK. */
object ConsumeFailed : Exception("Consumption of the purchase failed")
