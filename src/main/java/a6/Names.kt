package a6

typealias i_2 = app.cash.sqldelight.driver.android.AndroidSqliteDriver
