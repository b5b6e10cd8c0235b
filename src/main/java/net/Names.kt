package net

/** The book's web url (UrlTypeSerializer reads and writes it as its string). */
typealias DownpourInfo = io.ktor.http.Url
