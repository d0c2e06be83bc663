/*
 * Declares the app's Room database. The annotation lists the entity classes that become tables and
 * registers Converters for column types Room cannot store directly. Room generates the concrete
 * subclass that implements each abstract DAO getter. Callers get the DAOs from one built instance,
 * so every DAO shares that database's connection and transactions.
 */
package com.valrato.modules.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.valrato.modules.data.local.dao.BlockRankingDao;
import com.valrato.modules.data.local.dao.DrmDao;
import com.valrato.modules.data.local.dao.EventTriggerLocalHistoryDao;
import com.valrato.modules.data.local.dao.HighLightRecommendBlockDao;
import com.valrato.modules.data.local.dao.HighLightRecommendDao;
import com.valrato.modules.data.local.dao.LockChildrenDao;
import com.valrato.modules.data.local.dao.UserDao;
import com.valrato.modules.data.model.Converters;
import com.valrato.modules.data.model.drm.DrmKeyLive;
import com.valrato.modules.data.model.drm.DrmKeyVod;
import com.valrato.modules.data.model.entity.BlockRankingCacheEntity;
import com.valrato.modules.data.model.entity.History;
import com.valrato.modules.data.model.entity.LockChildren;
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory;
import com.valrato.modules.data.model.entity.playos.BlockItem;
import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock;

import org.jetbrains.annotations.NotNull;

/**
 * On open, Room checks the stored schema against this version. Changing any listed entity without
 * raising the number makes opening fail. Because exportSchema is false, no schema JSON is written
 * for migration tests.
 */
@Database(
        version = 15,
        entities = {
                History.class,
                LockChildren.class,
                DrmKeyLive.class,
                DrmKeyVod.class,
                BlockRankingCacheEntity.class,
                BlockItem.class,
                HighlightRecommendBlock.class,
                EventTriggerLocalHistory.class,
        },
        exportSchema = false
)
@TypeConverters({Converters.class})
public abstract class RoomLocal extends RoomDatabase {
    @NotNull
    public abstract UserDao userDao();
    @NotNull
    public abstract LockChildrenDao lockChildrenDao();
    @NotNull
    public abstract DrmDao drmDao();
    @NotNull
    public abstract BlockRankingDao blockRankingDao();
    @NotNull
    public abstract HighLightRecommendBlockDao highLightRecommendBlockDao();
    // This DAO reads and writes the HighlightRecommend table, whose rows map to BlockItem.
    @NotNull
    public abstract HighLightRecommendDao highLightRecommendDao();
    @NotNull
    public abstract EventTriggerLocalHistoryDao eventTriggerLocalHistoryDao();
}
