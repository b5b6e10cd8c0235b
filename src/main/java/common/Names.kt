/*
 * Aliases only: ImageUrl and Price here are image's and pricing's types.
 */
package common

typealias ImageUrl = image.ImageUrl
typealias Price = pricing.Price
