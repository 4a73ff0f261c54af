package com.calrelin.safelib.listeners;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callback that runs its work against an SQLiteDatabase supplied by the caller.
 */
public interface QueryExecutor{
    void execute(SQLiteDatabase db);
}
