package me

typealias a_2 = com.google.android.exoplayer2.database.DatabaseProvider
typealias b_2 = com.google.android.exoplayer2.database.StandaloneDatabaseProvider
