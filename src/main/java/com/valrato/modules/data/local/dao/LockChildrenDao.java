/*
 * Keeps LockChildren records tagged by a type column. Suspend-style lookups return either all rows
 * of a type or chosen ids within it, and there is a single-row upsert and delete.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valrato.modules.data.model.entity.LockChildren;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class LockChildrenDao {

    @Query("SELECT * FROM LockChildren WHERE type = :type")
    @Nullable
    public abstract Object getAllLockChildrenByType(@NotNull String type, @NotNull Continuation<? super List<LockChildren>> continuation);

    /**
     * Both conditions must match, so an id stored under another type is not returned. An empty ids
     * list yields an empty result.
     */
    @Query("SELECT * FROM LockChildren WHERE type = :type AND id IN(:ids)")
    @Nullable
    public abstract Object getLockChildren(@NotNull String type, @NotNull List<String> ids, @NotNull Continuation<? super List<LockChildren>> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    public abstract Object insertLockChildren(@NotNull LockChildren lc, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    public abstract Object deleteLockChildren(@NotNull LockChildren lc, @NotNull Continuation<? super Unit> continuation);
}
