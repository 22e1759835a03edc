/*
 * Exposes the one Room migration that upgrades the database from version 1 to 2.
 */
package data.dao;

public abstract class DatabaseMigrations {
    public static final DocTableMigration MIGRATION_1_2 = new DocTableMigration(1, 2);
}
