package common

typealias ImageUrl = image.ImageUrl
