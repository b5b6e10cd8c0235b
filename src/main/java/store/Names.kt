package store

typealias StateSubscriber = StateListener<Any>
