package rm

// kotlin package names under the names the shrinker gave them.
typealias c0_2 = kotlin.Unit
