package a5

typealias d_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
