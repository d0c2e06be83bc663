/*
 * Stores DRM key records in two parallel tables, one for live and one for VOD, each keyed by id.
 * Each table has a load, an upsert and a delete. Every method is suspend-style: the Continuation
 * receives the result, and the returned Object is either that result or the coroutine suspension
 * marker.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valrato.modules.data.model.drm.DrmKeyLive;
import com.valrato.modules.data.model.drm.DrmKeyVod;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class DrmDao {

    @Query("SELECT * FROM DrmKeyLive WHERE id = :id")
    @Nullable
    public abstract Object loadDrmKeyLive(@NotNull String id, @NotNull Continuation<? super DrmKeyLive> continuation);

    @Query("SELECT * FROM DrmKeyVod WHERE id = :id")
    @Nullable
    public abstract Object loadDrmKeyVod(@NotNull String id, @NotNull Continuation<? super DrmKeyVod> continuation);

    /**
     * REPLACE removes any row with the same primary key before inserting, so the Long delivered is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    public abstract Object insertDrmKeyLive(@NotNull DrmKeyLive drmKeyLive, @NotNull Continuation<? super Long> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    public abstract Object insertDrmKeyVod(@NotNull DrmKeyVod drmKeyVod, @NotNull Continuation<? super Long> continuation);

    /**
     * The Integer delivered is the number of rows deleted, which is 0 when no key matched the id.
     */
    @Query("DELETE FROM DrmKeyLive WHERE id = :id")
    @Nullable
    public abstract Object deleteDrmKeyLive(@NotNull String id, @NotNull Continuation<? super Integer> continuation);

    @Query("DELETE FROM DrmKeyVod WHERE id = :id")
    @Nullable
    public abstract Object deleteDrmKeyVod(@NotNull String id, @NotNull Continuation<? super Integer> continuation);
}
