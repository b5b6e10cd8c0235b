package dg

typealias k_2 = com.google.android.exoplayer2.upstream.DataSource.Factory
