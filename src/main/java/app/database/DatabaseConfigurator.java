package app.database;

import app.exec.DatabaseCallback;
import config.DatabaseConfig;
import migration.TrackMark;
import sqlite.SqlDatabase;

public final class DatabaseConfigurator extends DatabaseCallback {

    public DatabaseConfigurator(DatabaseConfig configuration, TrackMark[] migrations) {
        super(configuration, migrations);
    }

    @Override
    public final void configure(SqlDatabase db) {
        db.prepare();
        db.execSql("PRAGMA synchronous = NORMAL");
    }
}
