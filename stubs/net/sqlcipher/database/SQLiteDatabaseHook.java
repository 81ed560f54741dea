// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseHook (SQLCipher's native library cannot load on a
// JVM): the callbacks around the moment the key is applied.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
