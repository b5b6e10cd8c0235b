package nf

typealias i_2 = com.google.android.exoplayer2.offline.DownloadManager
