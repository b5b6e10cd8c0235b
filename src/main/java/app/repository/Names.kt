package app.repository

typealias Repository = products.ProductSource
