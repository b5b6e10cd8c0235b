/*
 * Makes image.ImageUrl available in app.image under the same name.
 */
package app.image

typealias ImageUrl = image.ImageUrl
