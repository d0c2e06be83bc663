/*
 * Wraps one VodDetails write in a database transaction as a Callable, using the insertion adapter
 * of the given VodDetailsDao_Impl; if insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the write back.
 */
package com.talmeza.modules.core.local.room.dao;

import com.talmeza.modules.core.model.VodDetails;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertVodDetailsCallable implements Callable<Unit> {
    VodDetails details;
    VodDetailsDao_Impl dao;

    public InsertVodDetailsCallable(VodDetailsDao_Impl dao, VodDetails details) {
        this.dao = dao;
        this.details = details;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();

        try {
            dao.insertionAdapter.insert(details);
            dao.database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
