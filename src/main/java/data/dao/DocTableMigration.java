package data.dao;

public final class DocTableMigration extends S0.a_2 {
    public DocTableMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void a(W0.b_2 db) {
        fa.i.f(db, "database");
        // IF NOT EXISTS lets this step run on a database that already has the doc table.
        db.n("CREATE TABLE IF NOT EXISTS doc (\n    file TEXT NOT NULL PRIMARY KEY,\n    fileName TEXT NOT NULL,\n    createTime INTEGER NOT NULL,\n    accessTime INTEGER NOT NULL,\n    iconSource INTEGER,\n    isFavorite INTEGER NOT NULL, \n    idType INTEGER NOT NULL,\n    password TEXT NOT NULL\n)");
    }
}
