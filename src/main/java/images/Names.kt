/*
 * Lets this package name image.ImageUrl without importing it.
 */
package images

typealias ImageUrl = image.ImageUrl
