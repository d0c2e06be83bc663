/*
 * Keeps the app's local SQLite store behind Room: each DAO getter builds its implementation on
 * first call and keeps it, handing it this database object. Room calls createOpenHelper and
 * createInvalidationTracker while it sets the database up. The RoomOpenHelper callback then runs
 * createAllTables on an empty file, onValidateSchema after tables are created or migrated, and
 * onOpen every time the file opens. onOpen stores the open handle before it starts the tracker and
 * any registered callbacks. The 27 table names appear in clearAllTables, the tracker, the create
 * and drop lists and the validation blocks, so adding, removing or renaming a table means editing
 * every one of those places.
 */
package com.talmeza.modules.core.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talmeza.modules.core.local.room.dao.AppDao;
import com.talmeza.modules.core.local.room.dao.AppDao_Impl;
import com.talmeza.modules.core.local.room.dao.BackgroundImageDao;
import com.talmeza.modules.core.local.room.dao.BackgroundImageDao_Impl;
import com.talmeza.modules.core.local.room.dao.CountryDao;
import com.talmeza.modules.core.local.room.dao.CountryDao_Impl;
import com.talmeza.modules.core.local.room.dao.DrmDao;
import com.talmeza.modules.core.local.room.dao.DrmDao_Impl;
import com.talmeza.modules.core.local.room.dao.GameDao;
import com.talmeza.modules.core.local.room.dao.GameDao_Impl;
import com.talmeza.modules.core.local.room.dao.HighlightDao;
import com.talmeza.modules.core.local.room.dao.HighlightDao_Impl;
import com.talmeza.modules.core.local.room.dao.LiveTvDao;
import com.talmeza.modules.core.local.room.dao.LiveTvDao_Impl;
import com.talmeza.modules.core.local.room.dao.NotificationDao;
import com.talmeza.modules.core.local.room.dao.NotificationDao_Impl;
import com.talmeza.modules.core.local.room.dao.PackageDao;
import com.talmeza.modules.core.local.room.dao.PackageDao_Impl;
import com.talmeza.modules.core.local.room.dao.SportDao;
import com.talmeza.modules.core.local.room.dao.SportDao_Impl;
import com.talmeza.modules.core.local.room.dao.StructureDao;
import com.talmeza.modules.core.local.room.dao.StructureDao_Impl;
import com.talmeza.modules.core.local.room.dao.VodDao;
import com.talmeza.modules.core.local.room.dao.VodDao_Impl;
import com.talmeza.modules.core.local.room.dao.VodDetailsDao;
import com.talmeza.modules.core.local.room.dao.VodDetailsDao_Impl;
import com.talmeza.modules.core.local.room.dao.VodStructureDao;
import com.talmeza.modules.core.local.room.dao.VodStructureDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind RenreTiaRoomDatabase. It hands out one shared DAO per type, defines and
 * checks the 27 tables, and wires the SQLite open helper. The CREATE statements, the expected
 * columns, the tracker table list and the two hash strings must all describe the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenreTiaRoomDatabase_Impl extends RenreTiaRoomDatabase {
    // Cached HighlightDao. It stays null until highlightDao() first runs and is never reset here.
    // volatile makes the reference written inside the lock visible to threads that read it without
    // taking the lock.
    private volatile HighlightDao highlightDao;

    // Cached StructureDao, filled once by structureDao() under the shared lock on this.
    private volatile StructureDao structureDao;

    // Cached BackgroundImageDao. It is null until backgroundImageDao() first runs, and then the
    // same instance is returned from every later call.
    private volatile BackgroundImageDao backgroundImageDao;

    // Cached VodStructureDao. Its volatile read is the lock-free fast path in vodStructureDao().
    private volatile VodStructureDao vodStructureDao;

    // Cached VodDao, filled once by vodDao(). Nothing in this class clears it.
    private volatile VodDao vodDao;

    // Cached VodDetailsDao. Its getter below carries the full explanation of the check, lock and
    // re-check pattern that all fourteen getters share.
    private volatile VodDetailsDao vodDetailsDao;

    // Cached LiveTvDao, filled once by liveTvDao() under the lock on this.
    private volatile LiveTvDao liveTvDao;

    // Cached PackageDao. It is null until packageDao() first runs.
    private volatile PackageDao packageDao;

    // Cached CountryDao, written only inside countryDao()'s synchronized block.
    private volatile CountryDao countryDao;

    // Cached DrmDao, written only inside drmDao()'s synchronized block.
    private volatile DrmDao drmDao;

    // Cached NotificationDao. Its volatile read lets later calls skip the lock.
    private volatile NotificationDao notificationDao;

    // Cached GameDao, filled once by gameDao().
    private volatile GameDao gameDao;

    // Cached AppDao, filled once by appDao().
    private volatile AppDao appDao;

    // Cached SportDao, filled once by sportDao(). It is the last of the fourteen lazily built DAO
    // fields.
    private volatile SportDao sportDao;

    // Returns the single VodDetailsDao for this database. The unlocked check keeps later calls
    // cheap, and the lock with a second check makes concurrent first calls agree on one instance.
    // If the VodDetailsDao_Impl constructor throws, the field stays null and the next call tries
    // again.
    @Override
    public VodDetailsDao vodDetailsDao() {
        // Fast path: once the field is set, no lock is taken. Because no code here sets it back to
        // null, the return on the next line sees the same non-null reference.
        if (vodDetailsDao != null) {
            return vodDetailsDao;
        } else {
            // Locks on this, which all fourteen getters share. Two threads creating different DAOs
            // at the same moment therefore wait for each other, but only during first creation.
            // Outside code that synchronizes on the database object also contends for this lock.
            synchronized (this) {
                // Re-check under the lock. Another thread may have created the DAO between the
                // unlocked read and acquiring the lock. Without this check, a second instance
                // would be built and overwrite the first, and callers would end up holding
                // different objects.
                if(vodDetailsDao == null) {
                    vodDetailsDao = new VodDetailsDao_Impl(this);
                }
                // Returns from inside the lock, so the caller gets the value this thread saw while
                // holding it, whether it built it or another thread did.
                return vodDetailsDao;
            }
        }
    }

    // Returns the single VodStructureDao using the same check, lock and re-check steps as
    // vodDetailsDao(). The new VodStructureDao_Impl receives this database object.
    @Override
    public VodStructureDao vodStructureDao() {
        if (vodStructureDao != null) {
            return vodStructureDao;
        } else {
            synchronized (this) {
                if(vodStructureDao == null) {
                    vodStructureDao = new VodStructureDao_Impl(this);
                }
                return vodStructureDao;
            }
        }
    }

    // Returns the single AppDao. The first caller that gets through the locked re-check creates
    // AppDao_Impl, and every later caller reads the cached volatile field without locking.
    @Override
    public AppDao appDao() {
        if (appDao != null) {
            return appDao;
        } else {
            synchronized (this) {
                if(appDao == null) {
                    appDao = new AppDao_Impl(this);
                }
                return appDao;
            }
        }
    }

    // Returns the single BackgroundImageDao. Getters do not depend on each other, so they can be
    // called in any order.
    @Override
    public BackgroundImageDao backgroundImageDao() {
        if (backgroundImageDao != null) {
            return backgroundImageDao;
        } else {
            synchronized (this) {
                if(backgroundImageDao == null) {
                    backgroundImageDao = new BackgroundImageDao_Impl(this);
                }
                return backgroundImageDao;
            }
        }
    }

    // Returns the single CountryDao. A failing constructor leaves countryDao null, so the next
    // call tries to create it again instead of returning a half-built object.
    @Override
    public CountryDao countryDao() {
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized (this) {
                if(countryDao == null) {
                    countryDao = new CountryDao_Impl(this);
                }
                return countryDao;
            }
        }
    }

    // Returns the single DrmDao, built lazily under the lock on this and cached in the volatile
    // drmDao field.
    @Override
    public DrmDao drmDao() {
        if (drmDao != null) {
            return drmDao;
        } else {
            synchronized (this) {
                if(drmDao == null) {
                    drmDao = new DrmDao_Impl(this);
                }
                return drmDao;
            }
        }
    }

    // Returns the single GameDao. Its first call contends for the same lock as the other thirteen
    // getters.
    @Override
    public GameDao gameDao() {
        if (gameDao != null) {
            return gameDao;
        } else {
            synchronized (this) {
                if(gameDao == null) {
                    gameDao = new GameDao_Impl(this);
                }
                return gameDao;
            }
        }
    }

    // Returns the single HighlightDao, built from HighlightDao_Impl on first use and reused
    // afterwards.
    @Override
    public HighlightDao highlightDao() {
        if (highlightDao != null) {
            return highlightDao;
        } else {
            synchronized (this) {
                if(highlightDao == null) {
                    highlightDao = new HighlightDao_Impl(this);
                }
                return highlightDao;
            }
        }
    }

    // Returns the single LiveTvDao. No field of that name is tied to a table here, so the tables
    // it reads are decided inside LiveTvDao_Impl.
    @Override
    public LiveTvDao liveTvDao() {
        if (liveTvDao != null) {
            return liveTvDao;
        } else {
            synchronized (this) {
                if(liveTvDao == null) {
                    liveTvDao = new LiveTvDao_Impl(this);
                }
                return liveTvDao;
            }
        }
    }

    // Returns the single NotificationDao, created on first call with this database passed to
    // NotificationDao_Impl.
    @Override
    public NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized (this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationDao_Impl(this);
                }
                return notificationDao;
            }
        }
    }

    // Returns the single PackageDao. Concurrent first calls still return one shared instance
    // because of the second null check inside the lock.
    @Override
    public PackageDao packageDao() {
        if (packageDao != null) {
            return packageDao;
        } else {
            synchronized (this) {
                if(packageDao == null) {
                    packageDao = new PackageDao_Impl(this);
                }
                return packageDao;
            }
        }
    }

    // Returns the single SportDao, built lazily and cached like the others.
    @Override
    public SportDao sportDao() {
        if (sportDao != null) {
            return sportDao;
        } else {
            synchronized (this) {
                if(sportDao == null) {
                    sportDao = new SportDao_Impl(this);
                }
                return sportDao;
            }
        }
    }

    // Returns the single StructureDao. Once it is set, reads take no lock.
    @Override
    public StructureDao structureDao() {
        if (structureDao != null) {
            return structureDao;
        } else {
            synchronized (this) {
                if(structureDao == null) {
                    structureDao = new StructureDao_Impl(this);
                }
                return structureDao;
            }
        }
    }

    // Returns the single VodDao, the last of the lazily built getters. The same volatile and lock
    // rules apply.
    @Override
    public VodDao vodDao() {
        if (vodDao != null) {
            return vodDao;
        } else {
            synchronized (this) {
                if(vodDao == null) {
                    vodDao = new VodDao_Impl(this);
                }
                return vodDao;
            }
        }
    }

    // Empties every table listed below through the base class's performClear; the tables
    // themselves and room_master_table are left in place. A table left out of this list keeps its
    // rows after a clear, so the list must follow createAllTables.
    @Override
    public void clearAllTables() {
        // The leading false is the foreign-key flag. It matches the schema, where every
        // foreign-key set checked in onValidateSchema is empty. The names are the same 27 tables,
        // in the same order as createAllTables.
        super.performClear(false, "Highlight","Structure","BackgroundImage","VodStructure","Vod","VodDetails","ChannelDetail","ScheduleOfChannel","StructureHighlight","Channel","ChannelSourceProvider","ChannelStream","PaymentPackage","PaymentPackagePlan","PackageUser","Country","DrmKey","ReportError","Notification","GameDetail","App","SportTournament","SportSchedule","SportTeamInRank","SportTeamInRankGroup","SportNew","SportLive");
    }

    // Builds the tracker that records which tables change so observers can be told. It knows only
    // the names passed here, so a table missing from this list produces no change notices. The
    // tracker also refuses observers registered for unknown names.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Shadow-table map: no table here is backed by another table, so it stays empty, hence the
        // initial capacity 0.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        // View map: the schema declares no views, so there is no view-to-table mapping to give.
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Lists every table by name, matching createAllTables. Change notices and observers key on
        // these exact strings, so spelling and case must equal the CREATE statements.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Highlight","Structure","BackgroundImage","VodStructure","Vod","VodDetails","ChannelDetail","ScheduleOfChannel","StructureHighlight","Channel","ChannelSourceProvider","ChannelStream","PaymentPackage","PaymentPackagePlan","PackageUser","Country","DrmKey","ReportError","Notification","GameDetail","App","SportTournament","SportSchedule","SportTeamInRank","SportTeamInRankGroup","SportNew","SportLive");
    }

    // Wraps the schema delegate in a RoomOpenHelper callback and asks the configured factory for
    // the SQLite helper. Room uses that helper to open the file, and it triggers creation,
    // migration, validation and onOpen through the delegate below.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 124 is the schema version, which RoomOpenHelper compares with the file's stored version
        // to decide between creating and migrating. Of the two strings closing this call, the
        // first is the identity hash and must equal the literal written into room_master_table by
        // createAllTables; the second is the legacy hash that Room also accepts when it checks an
        // existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(124) {
            // Creates every table on a fresh file. Each statement uses IF NOT EXISTS, so running
            // it against a file that already has a table leaves that table, and its rows, as they
            // are.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Highlight: 27 columns keyed on id alone. Only tvchannelId and wideImage accept
                // NULL; every other column must have a value, and the validation block expects
                // exactly these flags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Highlight` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `imageType` TEXT NOT NULL, `partnerIcon` TEXT NOT NULL, `pinTop` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `referStructureId` TEXT NOT NULL, `referStructureType` TEXT NOT NULL, `referredObjectId` TEXT NOT NULL, `ribbonPartner` TEXT NOT NULL, `ribbonPayment` TEXT NOT NULL, `ribbonAge` TEXT NOT NULL, `smallImage` TEXT NOT NULL, `standingImage` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `structureId` TEXT NOT NULL, `structureName` TEXT NOT NULL, `title` TEXT NOT NULL, `titleOrigin` TEXT NOT NULL, `titleVie` TEXT NOT NULL, `tvchannelId` TEXT, `tvchannelName` TEXT NOT NULL, `type` TEXT NOT NULL, `updatingStatus` INTEGER NOT NULL, `wideImage` TEXT, PRIMARY KEY(`id`))");
                // Structure: 11 columns, all NOT NULL, keyed on id. highlights is stored as TEXT,
                // so any list held there must be turned into a string before it is written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Structure` (`id` TEXT NOT NULL, `appId` TEXT NOT NULL, `highlights` TEXT NOT NULL, `image` TEXT NOT NULL, `layoutType` INTEGER NOT NULL, `name` TEXT NOT NULL, `referStructureId` TEXT NOT NULL, `type` TEXT NOT NULL, `referStructureType` TEXT NOT NULL, `ownerType` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // BackgroundImage: the smallest shape, an id key plus one NOT NULL img column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundImage` (`id` TEXT NOT NULL, `img` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // VodStructure: composite key (id, parent), so the same id may appear once under
                // each parent. Both key columns are NOT NULL, while name, priority, type,
                // ownerType and contentImageType may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VodStructure` (`id` TEXT NOT NULL, `activeChildren` TEXT NOT NULL, `contentImageType` TEXT, `name` TEXT, `parent` TEXT NOT NULL, `priority` INTEGER, `type` TEXT, `ownerType` TEXT, PRIMARY KEY(`id`, `parent`))");
                // Vod: composite key (id, structureId), so one id can have one row per structure.
                // page is NOT NULL, and the three ribbon columns are NOT NULL while the titles and
                // thumbs may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Vod` (`id` TEXT NOT NULL, `contentImageType` TEXT, `pinTop` INTEGER, `ribbonPartner` TEXT NOT NULL, `ribbonPayment` TEXT NOT NULL, `ribbonAge` TEXT NOT NULL, `standingThumb` TEXT, `structureId` TEXT NOT NULL, `structureName` TEXT, `thumb` TEXT, `titleOrigin` TEXT, `titleVie` TEXT, `page` INTEGER NOT NULL, PRIMARY KEY(`id`, `structureId`))");
                // VodDetails: 33 columns keyed on id. Only id, ribbonPayment, standingThumb,
                // thumb, titleOrigin and titleVie are NOT NULL. Nested data such as episodes and
                // relatedVideos is stored as TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VodDetails` (`id` TEXT NOT NULL, `actors` TEXT, `avrgDuration` TEXT, `description` TEXT, `directors` TEXT, `dub` INTEGER, `enableAds` INTEGER, `episodeCurrent` INTEGER, `episodeTotal` INTEGER, `episodeType` INTEGER, `episodes` TEXT, `isAnthology` INTEGER, `isLoggedIn` INTEGER, `isTvod` INTEGER, `isVip` INTEGER, `listStructureId` TEXT, `listStructureName` TEXT, `movieReleaseDate` TEXT, `nation` TEXT, `payment` TEXT, `relatedVideos` TEXT, `seasonVideos` TEXT, `ribbonPayment` TEXT NOT NULL, `sourceProvider` TEXT, `standingThumb` TEXT NOT NULL, `sub` INTEGER, `thumb` TEXT NOT NULL, `titleOrigin` TEXT NOT NULL, `titleVie` TEXT NOT NULL, `type` TEXT, `enableP2P` INTEGER, `verimatrix` INTEGER, `websiteUrl` TEXT, PRIMARY KEY(`id`))");
                // ChannelDetail: 15 columns keyed on id. Every column except id may be NULL,
                // including the INTEGER columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelDetail` (`id` TEXT NOT NULL, `aliasName` TEXT, `channelNumber` INTEGER, `description` TEXT, `enableAds` INTEGER, `name` TEXT, `overlayLogo` TEXT, `enableP2P` INTEGER, `sourceProvider` TEXT, `streams` TEXT, `timeshift` INTEGER, `verimatrix` INTEGER, `vipPlan` TEXT, `multicast` TEXT, `websiteUrl` TEXT, PRIMARY KEY(`id`))");
                // ScheduleOfChannel: three-column key (id, day, channelId). The key order differs
                // from the column order, which is why channelId has key position 3 and day
                // position 2 in the validation block.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleOfChannel` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `streams` TEXT NOT NULL, `day` TEXT NOT NULL, PRIMARY KEY(`id`, `day`, `channelId`))");
                // StructureHighlight: 12 columns, all NOT NULL, keyed on (id, parent), so one id
                // can appear under several parents.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StructureHighlight` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `slug` TEXT NOT NULL, `priority` INTEGER NOT NULL, `ownerType` TEXT NOT NULL, `contentImageType` TEXT NOT NULL, `icon` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `stt` INTEGER NOT NULL, PRIMARY KEY(`id`, `parent`))");
                // Channel: composite key (id, groupId), so one channel may appear once per group.
                // groupId and indexChannel are NOT NULL; the rest may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `aliasName` TEXT, `channelNumber` INTEGER, `enableAds` INTEGER, `name` TEXT, `overlayLogo` TEXT, `timeshift` INTEGER, `verimatrix` INTEGER, `vipPlan` TEXT, `indexChannel` INTEGER NOT NULL, `pinTop` INTEGER, `groupName` TEXT, `groupId` TEXT NOT NULL, `groupPriority` INTEGER, PRIMARY KEY(`id`, `groupId`))");
                // ChannelSourceProvider: the Channel columns plus thumb, but keyed on id alone,
                // with groupId allowed to be NULL. A channel therefore has at most one row here,
                // whatever its group.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelSourceProvider` (`id` TEXT NOT NULL, `aliasName` TEXT, `channelNumber` INTEGER, `enableAds` INTEGER, `name` TEXT, `overlayLogo` TEXT, `timeshift` INTEGER, `verimatrix` INTEGER, `vipPlan` TEXT, `indexChannel` INTEGER NOT NULL, `pinTop` INTEGER, `groupName` TEXT, `groupId` TEXT, `groupPriority` INTEGER, `thumb` TEXT, PRIMARY KEY(`id`))");
                // ChannelStream: 16 NOT NULL columns keyed on streamId, which is declared last.
                // Column names such as seesionId and ping_net must stay exactly as written,
                // because validation compares names character for character.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelStream` (`inforFrom` INTEGER NOT NULL, `startContent` INTEGER NOT NULL, `endContent` INTEGER NOT NULL, `url` TEXT NOT NULL, `urlSub` TEXT NOT NULL, `dashUrl` TEXT NOT NULL, `trailerUrl` TEXT NOT NULL, `enableSeek` INTEGER NOT NULL, `mustRevalidate` INTEGER NOT NULL, `revalidateSpan` INTEGER NOT NULL, `requireVipPlan` TEXT NOT NULL, `seesionId` TEXT NOT NULL, `merchant` TEXT NOT NULL, `ping_net` INTEGER NOT NULL, `operatorId` TEXT NOT NULL, `streamId` TEXT NOT NULL, PRIMARY KEY(`streamId`))");
                // PaymentPackage: 7 NOT NULL TEXT columns keyed on id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentPackage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `description` TEXT NOT NULL, `standingImagePromotion` TEXT NOT NULL, `horizontalImagePromotion` TEXT NOT NULL, `background` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // PaymentPackagePlan: 18 columns keyed on id. Only promotionName and
                // isPromotionPlan may be NULL. amount, discountPercent, display and valueDate are
                // INTEGER; amountStr holds a text form alongside amount.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentPackagePlan` (`id` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amountStr` TEXT NOT NULL, `currency` TEXT NOT NULL, `discountPercent` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `display` INTEGER NOT NULL, `valueDate` INTEGER NOT NULL, `promotionName` TEXT, `isPromotionPlan` INTEGER, `paymentGateways` TEXT NOT NULL, `paymentGatewaysInfo` TEXT NOT NULL, `planType` TEXT NOT NULL, `packageTypeWhenQuery` TEXT NOT NULL, `planName` TEXT NOT NULL, `planDescription` TEXT NOT NULL, `promotionHorizontalImage` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // PackageUser: keyed on id alone, not on userId. Inserting the same id under a
                // different userId therefore targets the same row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageUser` (`userId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `dateLeft` INTEGER NOT NULL, `expired` TEXT NOT NULL, `name` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Country: keyed on code, with name and prefixCode NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `prefixCode` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // DrmKey: id key and a key column. Backticks let the column be named key, which is
                // also an SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DrmKey` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // ReportError: keyed on reportType, not on an id. description and type may be
                // NULL, so there is at most one row per reportType.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportError` (`description` TEXT, `reportType` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`reportType`))");
                // Notification: 14 columns keyed on id. userId, timestamp, date and
                // isDisplayHeader are NOT NULL, and the remaining fields may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `isDisplayHeader` INTEGER NOT NULL, `id` TEXT NOT NULL, `body` TEXT, `title` TEXT, `status` TEXT, `inboxType` TEXT, `createdAt` TEXT, `type` TEXT, `inboxId` TEXT, `url` TEXT, `typeId` TEXT, PRIMARY KEY(`id`))");
                // GameDetail: 7 NOT NULL TEXT columns keyed on id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GameDetail` (`id` TEXT NOT NULL, `horizontalImage` TEXT NOT NULL, `standingImage` TEXT NOT NULL, `title` TEXT NOT NULL, `titleOrigin` TEXT NOT NULL, `description` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // App: keyed on appId. forceUpdate is the only other NOT NULL column, and the
                // image columns use underscored names.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`appId` TEXT NOT NULL, `image` TEXT, `thumb_image` TEXT, `horizontal_image` TEXT, `forceUpdate` INTEGER NOT NULL, `latestVersion` TEXT, `upgradeFile` TEXT, `name` TEXT, `category` TEXT, `description` TEXT, PRIMARY KEY(`appId`))");
                // SportTournament: 10 columns keyed on id. Only structureIdForNews and payment may
                // be NULL; isStage and isDrm are NOT NULL INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportTournament` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `background` TEXT NOT NULL, `season` TEXT NOT NULL, `isStage` INTEGER NOT NULL, `des` TEXT NOT NULL, `structureIdForNews` TEXT, `isDrm` INTEGER NOT NULL, `payment` TEXT, PRIMARY KEY(`id`))");
                // SportSchedule: 17 columns keyed on id. startTimeByMillis is a NOT NULL INTEGER
                // beside the nullable TEXT startTime; seasonId and stt are also NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportSchedule` (`seasonId` TEXT NOT NULL, `startTimeByMillis` INTEGER NOT NULL, `stt` INTEGER NOT NULL, `id` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `isFinish` INTEGER, `scoreTeamOne` INTEGER, `scoreTeamTwo` INTEGER, `matchDate` TEXT, `isLive` INTEGER, `penaltyScoreTeamOne` INTEGER, `penaltyScoreTeamTwo` INTEGER, `channel` TEXT, `round` TEXT, `teamOne` TEXT, `teamTwo` TEXT, PRIMARY KEY(`id`))");
                // SportTeamInRank: keyed on id, with seasonId and the four ranking numbers NOT
                // NULL and team allowed to be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportTeamInRank` (`id` TEXT NOT NULL, `seasonId` TEXT NOT NULL, `pos` INTEGER NOT NULL, `amountMatchsHavePlayed` INTEGER NOT NULL, `point` INTEGER NOT NULL, `goalAfterCalculation` INTEGER NOT NULL, `team` TEXT, PRIMARY KEY(`id`))");
                // SportTeamInRankGroup: same as SportTeamInRank plus groupId (NOT NULL INTEGER)
                // and group (nullable TEXT). The backticks are required here because group is an
                // SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportTeamInRankGroup` (`id` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `group` TEXT, `seasonId` TEXT NOT NULL, `pos` INTEGER NOT NULL, `amountMatchsHavePlayed` INTEGER NOT NULL, `point` INTEGER NOT NULL, `goalAfterCalculation` INTEGER NOT NULL, `team` TEXT, PRIMARY KEY(`id`))");
                // SportNew: 8 NOT NULL TEXT columns with composite key (id, structureId), so one
                // id can appear once per structure.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportNew` (`structureIdFromLeague` TEXT NOT NULL, `id` TEXT NOT NULL, `titleVietnam` TEXT NOT NULL, `titleEnglish` TEXT NOT NULL, `thumb` TEXT NOT NULL, `structureId` TEXT NOT NULL, `structureName` TEXT NOT NULL, `referStructureId` TEXT NOT NULL, PRIMARY KEY(`id`, `structureId`))");
                // SportLive: 18 columns keyed on id. seasonId is the only NOT NULL column besides
                // the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SportLive` (`id` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `isFinish` INTEGER, `scoreTeamOne` INTEGER, `scoreTeamTwo` INTEGER, `matchDate` TEXT, `isLive` INTEGER, `penaltyScoreTeamOne` INTEGER, `penaltyScoreTeamTwo` INTEGER, `channel` TEXT, `round` TEXT, `teamOne` TEXT, `teamTwo` TEXT, `season` TEXT, `seasonId` TEXT NOT NULL, `matchThumb` TEXT, `isHot` INTEGER, PRIMARY KEY(`id`))");
                // Creates Room's bookkeeping table, which holds the identity hash of the schema
                // this file was built with. It is not in the drop, clear or tracker lists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps a single row: running it again
                // overwrites the hash instead of adding a row. The literal must equal the identity
                // hash passed to RoomOpenHelper, or later opens find a mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43df4f3721712a2d9df0734016c5ee98')");
            }

            // Drops every entity table. Room calls this when it rebuilds the file instead of
            // migrating it, and then calls createAllTables. IF EXISTS lets it run on a file where
            // some tables are already gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The drop order follows the create order. No table declares a foreign key, so the
                // order has no effect on whether a drop succeeds.
                _db.execSQL("DROP TABLE IF EXISTS `Highlight`");
                _db.execSQL("DROP TABLE IF EXISTS `Structure`");
                _db.execSQL("DROP TABLE IF EXISTS `BackgroundImage`");
                _db.execSQL("DROP TABLE IF EXISTS `VodStructure`");
                _db.execSQL("DROP TABLE IF EXISTS `Vod`");
                _db.execSQL("DROP TABLE IF EXISTS `VodDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `ScheduleOfChannel`");
                _db.execSQL("DROP TABLE IF EXISTS `StructureHighlight`");
                _db.execSQL("DROP TABLE IF EXISTS `Channel`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelSourceProvider`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelStream`");
                _db.execSQL("DROP TABLE IF EXISTS `PaymentPackage`");
                _db.execSQL("DROP TABLE IF EXISTS `PaymentPackagePlan`");
                _db.execSQL("DROP TABLE IF EXISTS `PackageUser`");
                _db.execSQL("DROP TABLE IF EXISTS `Country`");
                _db.execSQL("DROP TABLE IF EXISTS `DrmKey`");
                _db.execSQL("DROP TABLE IF EXISTS `ReportError`");
                _db.execSQL("DROP TABLE IF EXISTS `Notification`");
                _db.execSQL("DROP TABLE IF EXISTS `GameDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `App`");
                _db.execSQL("DROP TABLE IF EXISTS `SportTournament`");
                _db.execSQL("DROP TABLE IF EXISTS `SportSchedule`");
                _db.execSQL("DROP TABLE IF EXISTS `SportTeamInRank`");
                _db.execSQL("DROP TABLE IF EXISTS `SportTeamInRankGroup`");
                _db.execSQL("DROP TABLE IF EXISTS `SportNew`");
                // The last entity table. room_master_table is deliberately not dropped here, so
                // its row is rewritten, not duplicated, by the INSERT OR REPLACE in
                // createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `SportLive`");
            }

            // Runs when a new file has just been created. It forwards the database to every
            // callback registered with the database, in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // instead of failing. The size is read once before looping.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle first, so the tracker set-up and the callbacks that
                // follow can reach the database through this object.
                mDatabase = _db;
                // Sets up change tracking on this connection. It needs the handle just stored and
                // must run before callbacks that might write, so their changes are seen.
                RenreTiaRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's full-text sync triggers before migrations run, so a migration that
            // alters tables does not fail on stale triggers.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks every table against the expected layout, in the same order as
            // createAllTables. It returns at the first table that differs, so later tables go
            // unchecked in that case. The failure text names the table, the entity class, and both
            // the expected and the found layout.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map is sized to its table's column count, 27 here for Highlight. That is
                // only a capacity hint: adding a column without changing the number still works.
                final HashMap<String, TableInfo.Column> _columnsHighlight = new HashMap<String, TableInfo.Column>(27);
                // Column arguments: name, declared type, NOT NULL flag, position in the primary
                // key (0 when the column is outside the key, 1 and up for its place in the key),
                // then the default value, which is null because no DEFAULT is declared.
                _columnsHighlight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsHighlight.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsHighlight.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("partnerIcon", new TableInfo.Column("partnerIcon", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("pinTop", new TableInfo.Column("pinTop", "INTEGER", true, 0, null, 1));
                _columnsHighlight.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsHighlight.put("referStructureId", new TableInfo.Column("referStructureId", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("referStructureType", new TableInfo.Column("referStructureType", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("referredObjectId", new TableInfo.Column("referredObjectId", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("ribbonPartner", new TableInfo.Column("ribbonPartner", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("ribbonPayment", new TableInfo.Column("ribbonPayment", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("ribbonAge", new TableInfo.Column("ribbonAge", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("smallImage", new TableInfo.Column("smallImage", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("standingImage", new TableInfo.Column("standingImage", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsHighlight.put("structureId", new TableInfo.Column("structureId", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("structureName", new TableInfo.Column("structureName", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("titleVie", new TableInfo.Column("titleVie", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("tvchannelId", new TableInfo.Column("tvchannelId", "TEXT", false, 0, null, 1));
                _columnsHighlight.put("tvchannelName", new TableInfo.Column("tvchannelName", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsHighlight.put("updatingStatus", new TableInfo.Column("updatingStatus", "INTEGER", true, 0, null, 1));
                _columnsHighlight.put("wideImage", new TableInfo.Column("wideImage", "TEXT", false, 0, null, 1));
                // No foreign keys and no indices are expected. A table that gains an index in the
                // file but not here would make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysHighlight = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHighlight = new HashSet<TableInfo.Index>(0);
                // Builds the expected layout from the map and the empty sets; the name must match
                // the CREATE statement exactly.
                final TableInfo _infoHighlight = new TableInfo("Highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
                // Reads the actual column, key and index layout of the Highlight table from the
                // open file.
                final TableInfo _existingHighlight = TableInfo.read(_db, "Highlight");
                // Any difference in a column's name, type, NOT NULL flag or key position makes
                // equals false, and the whole check ends here.
                if (! _infoHighlight.equals(_existingHighlight)) {
                    // A false result carries a message naming the table and entity class, then the
                    // expected and found layouts. Room reports it when it rejects the file.
                    return new RoomOpenHelper.ValidationResult(false, "Highlight(com.talmeza.modules.core.model.Highlight).\n"
                            + " Expected:\n" + _infoHighlight + "\n"
                            + " Found:\n" + _existingHighlight);
                }
                // Structure: 11 columns, all NOT NULL, with only id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsStructure = new HashMap<String, TableInfo.Column>(11);
                _columnsStructure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStructure.put("appId", new TableInfo.Column("appId", "TEXT", true, 0, null, 1));
                _columnsStructure.put("highlights", new TableInfo.Column("highlights", "TEXT", true, 0, null, 1));
                _columnsStructure.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsStructure.put("layoutType", new TableInfo.Column("layoutType", "INTEGER", true, 0, null, 1));
                _columnsStructure.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStructure.put("referStructureId", new TableInfo.Column("referStructureId", "TEXT", true, 0, null, 1));
                _columnsStructure.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsStructure.put("referStructureType", new TableInfo.Column("referStructureType", "TEXT", true, 0, null, 1));
                _columnsStructure.put("ownerType", new TableInfo.Column("ownerType", "TEXT", true, 0, null, 1));
                _columnsStructure.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStructure = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStructure = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStructure = new TableInfo("Structure", _columnsStructure, _foreignKeysStructure, _indicesStructure);
                final TableInfo _existingStructure = TableInfo.read(_db, "Structure");
                if (! _infoStructure.equals(_existingStructure)) {
                    return new RoomOpenHelper.ValidationResult(false, "Structure(com.talmeza.modules.core.model.Structure).\n"
                            + " Expected:\n" + _infoStructure + "\n"
                            + " Found:\n" + _existingStructure);
                }
                // BackgroundImage: two NOT NULL columns, with id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsBackgroundImage = new HashMap<String, TableInfo.Column>(2);
                _columnsBackgroundImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBackgroundImage.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackgroundImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackgroundImage = new TableInfo("BackgroundImage", _columnsBackgroundImage, _foreignKeysBackgroundImage, _indicesBackgroundImage);
                final TableInfo _existingBackgroundImage = TableInfo.read(_db, "BackgroundImage");
                if (! _infoBackgroundImage.equals(_existingBackgroundImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "BackgroundImage(com.talmeza.modules.core.model.BackgroundImage).\n"
                            + " Expected:\n" + _infoBackgroundImage + "\n"
                            + " Found:\n" + _existingBackgroundImage);
                }
                // VodStructure: id has key position 1 and parent has 2, matching PRIMARY KEY(id,
                // parent). Swapping them here or in the CREATE statement, without the other, fails
                // validation.
                final HashMap<String, TableInfo.Column> _columnsVodStructure = new HashMap<String, TableInfo.Column>(8);
                _columnsVodStructure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVodStructure.put("activeChildren", new TableInfo.Column("activeChildren", "TEXT", true, 0, null, 1));
                _columnsVodStructure.put("contentImageType", new TableInfo.Column("contentImageType", "TEXT", false, 0, null, 1));
                _columnsVodStructure.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsVodStructure.put("parent", new TableInfo.Column("parent", "TEXT", true, 2, null, 1));
                _columnsVodStructure.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
                _columnsVodStructure.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsVodStructure.put("ownerType", new TableInfo.Column("ownerType", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVodStructure = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVodStructure = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVodStructure = new TableInfo("VodStructure", _columnsVodStructure, _foreignKeysVodStructure, _indicesVodStructure);
                final TableInfo _existingVodStructure = TableInfo.read(_db, "VodStructure");
                if (! _infoVodStructure.equals(_existingVodStructure)) {
                    return new RoomOpenHelper.ValidationResult(false, "VodStructure(com.talmeza.modules.core.model.VodStructure).\n"
                            + " Expected:\n" + _infoVodStructure + "\n"
                            + " Found:\n" + _existingVodStructure);
                }
                // Vod: id is key position 1 and structureId is 2, matching PRIMARY KEY(id,
                // structureId). page is the only NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsVod = new HashMap<String, TableInfo.Column>(13);
                _columnsVod.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVod.put("contentImageType", new TableInfo.Column("contentImageType", "TEXT", false, 0, null, 1));
                _columnsVod.put("pinTop", new TableInfo.Column("pinTop", "INTEGER", false, 0, null, 1));
                _columnsVod.put("ribbonPartner", new TableInfo.Column("ribbonPartner", "TEXT", true, 0, null, 1));
                _columnsVod.put("ribbonPayment", new TableInfo.Column("ribbonPayment", "TEXT", true, 0, null, 1));
                _columnsVod.put("ribbonAge", new TableInfo.Column("ribbonAge", "TEXT", true, 0, null, 1));
                _columnsVod.put("standingThumb", new TableInfo.Column("standingThumb", "TEXT", false, 0, null, 1));
                _columnsVod.put("structureId", new TableInfo.Column("structureId", "TEXT", true, 2, null, 1));
                _columnsVod.put("structureName", new TableInfo.Column("structureName", "TEXT", false, 0, null, 1));
                _columnsVod.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                _columnsVod.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", false, 0, null, 1));
                _columnsVod.put("titleVie", new TableInfo.Column("titleVie", "TEXT", false, 0, null, 1));
                _columnsVod.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVod = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVod = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVod = new TableInfo("Vod", _columnsVod, _foreignKeysVod, _indicesVod);
                final TableInfo _existingVod = TableInfo.read(_db, "Vod");
                if (! _infoVod.equals(_existingVod)) {
                    return new RoomOpenHelper.ValidationResult(false, "Vod(com.talmeza.modules.core.model.Vod).\n"
                            + " Expected:\n" + _infoVod + "\n"
                            + " Found:\n" + _existingVod);
                }
                // VodDetails: 33 entries, matching the CREATE statement. Six are NOT NULL: id,
                // ribbonPayment, standingThumb, thumb, titleOrigin and titleVie.
                final HashMap<String, TableInfo.Column> _columnsVodDetails = new HashMap<String, TableInfo.Column>(33);
                _columnsVodDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVodDetails.put("actors", new TableInfo.Column("actors", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("avrgDuration", new TableInfo.Column("avrgDuration", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("directors", new TableInfo.Column("directors", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("dub", new TableInfo.Column("dub", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("enableAds", new TableInfo.Column("enableAds", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("episodeCurrent", new TableInfo.Column("episodeCurrent", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("episodeTotal", new TableInfo.Column("episodeTotal", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("episodeType", new TableInfo.Column("episodeType", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("episodes", new TableInfo.Column("episodes", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("isAnthology", new TableInfo.Column("isAnthology", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("isLoggedIn", new TableInfo.Column("isLoggedIn", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("isTvod", new TableInfo.Column("isTvod", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("isVip", new TableInfo.Column("isVip", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("listStructureId", new TableInfo.Column("listStructureId", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("listStructureName", new TableInfo.Column("listStructureName", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("movieReleaseDate", new TableInfo.Column("movieReleaseDate", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("nation", new TableInfo.Column("nation", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("relatedVideos", new TableInfo.Column("relatedVideos", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("seasonVideos", new TableInfo.Column("seasonVideos", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("ribbonPayment", new TableInfo.Column("ribbonPayment", "TEXT", true, 0, null, 1));
                _columnsVodDetails.put("sourceProvider", new TableInfo.Column("sourceProvider", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("standingThumb", new TableInfo.Column("standingThumb", "TEXT", true, 0, null, 1));
                _columnsVodDetails.put("sub", new TableInfo.Column("sub", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsVodDetails.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", true, 0, null, 1));
                _columnsVodDetails.put("titleVie", new TableInfo.Column("titleVie", "TEXT", true, 0, null, 1));
                _columnsVodDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsVodDetails.put("enableP2P", new TableInfo.Column("enableP2P", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("verimatrix", new TableInfo.Column("verimatrix", "INTEGER", false, 0, null, 1));
                _columnsVodDetails.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVodDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVodDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVodDetails = new TableInfo("VodDetails", _columnsVodDetails, _foreignKeysVodDetails, _indicesVodDetails);
                final TableInfo _existingVodDetails = TableInfo.read(_db, "VodDetails");
                if (! _infoVodDetails.equals(_existingVodDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "VodDetails(com.talmeza.modules.core.model.VodDetails).\n"
                            + " Expected:\n" + _infoVodDetails + "\n"
                            + " Found:\n" + _existingVodDetails);
                }
                // ChannelDetail: 15 entries, and only id is flagged NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsChannelDetail = new HashMap<String, TableInfo.Column>(15);
                _columnsChannelDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChannelDetail.put("aliasName", new TableInfo.Column("aliasName", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", false, 0, null, 1));
                _columnsChannelDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("enableAds", new TableInfo.Column("enableAds", "INTEGER", false, 0, null, 1));
                _columnsChannelDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("overlayLogo", new TableInfo.Column("overlayLogo", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("enableP2P", new TableInfo.Column("enableP2P", "INTEGER", false, 0, null, 1));
                _columnsChannelDetail.put("sourceProvider", new TableInfo.Column("sourceProvider", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("streams", new TableInfo.Column("streams", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("timeshift", new TableInfo.Column("timeshift", "INTEGER", false, 0, null, 1));
                _columnsChannelDetail.put("verimatrix", new TableInfo.Column("verimatrix", "INTEGER", false, 0, null, 1));
                _columnsChannelDetail.put("vipPlan", new TableInfo.Column("vipPlan", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("multicast", new TableInfo.Column("multicast", "TEXT", false, 0, null, 1));
                _columnsChannelDetail.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelDetail = new TableInfo("ChannelDetail", _columnsChannelDetail, _foreignKeysChannelDetail, _indicesChannelDetail);
                final TableInfo _existingChannelDetail = TableInfo.read(_db, "ChannelDetail");
                if (! _infoChannelDetail.equals(_existingChannelDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelDetail(com.talmeza.modules.core.model.ChannelDetail).\n"
                            + " Expected:\n" + _infoChannelDetail + "\n"
                            + " Found:\n" + _existingChannelDetail);
                }
                // ScheduleOfChannel worked example: PRIMARY KEY(id, day, channelId) gives id
                // position 1, day position 2 and channelId position 3, although channelId is
                // declared before day.
                final HashMap<String, TableInfo.Column> _columnsScheduleOfChannel = new HashMap<String, TableInfo.Column>(7);
                _columnsScheduleOfChannel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsScheduleOfChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 3, null, 1));
                _columnsScheduleOfChannel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsScheduleOfChannel.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsScheduleOfChannel.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsScheduleOfChannel.put("streams", new TableInfo.Column("streams", "TEXT", true, 0, null, 1));
                _columnsScheduleOfChannel.put("day", new TableInfo.Column("day", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleOfChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScheduleOfChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScheduleOfChannel = new TableInfo("ScheduleOfChannel", _columnsScheduleOfChannel, _foreignKeysScheduleOfChannel, _indicesScheduleOfChannel);
                final TableInfo _existingScheduleOfChannel = TableInfo.read(_db, "ScheduleOfChannel");
                if (! _infoScheduleOfChannel.equals(_existingScheduleOfChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "ScheduleOfChannel(com.talmeza.modules.core.model.ScheduleOfChannel).\n"
                            + " Expected:\n" + _infoScheduleOfChannel + "\n"
                            + " Found:\n" + _existingScheduleOfChannel);
                }
                // StructureHighlight: 12 NOT NULL columns, with id at key position 1 and parent at
                // 2.
                final HashMap<String, TableInfo.Column> _columnsStructureHighlight = new HashMap<String, TableInfo.Column>(12);
                _columnsStructureHighlight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStructureHighlight.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("parent", new TableInfo.Column("parent", "TEXT", true, 2, null, 1));
                _columnsStructureHighlight.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsStructureHighlight.put("ownerType", new TableInfo.Column("ownerType", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("contentImageType", new TableInfo.Column("contentImageType", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsStructureHighlight.put("stt", new TableInfo.Column("stt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStructureHighlight = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStructureHighlight = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStructureHighlight = new TableInfo("StructureHighlight", _columnsStructureHighlight, _foreignKeysStructureHighlight, _indicesStructureHighlight);
                final TableInfo _existingStructureHighlight = TableInfo.read(_db, "StructureHighlight");
                if (! _infoStructureHighlight.equals(_existingStructureHighlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "StructureHighlight(com.talmeza.modules.core.model.StructureHighlight).\n"
                            + " Expected:\n" + _infoStructureHighlight + "\n"
                            + " Found:\n" + _existingStructureHighlight);
                }
                // Channel: id at key position 1 and groupId at 2; indexChannel is the only other
                // NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(14);
                _columnsChannel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChannel.put("aliasName", new TableInfo.Column("aliasName", "TEXT", false, 0, null, 1));
                _columnsChannel.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", false, 0, null, 1));
                _columnsChannel.put("enableAds", new TableInfo.Column("enableAds", "INTEGER", false, 0, null, 1));
                _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsChannel.put("overlayLogo", new TableInfo.Column("overlayLogo", "TEXT", false, 0, null, 1));
                _columnsChannel.put("timeshift", new TableInfo.Column("timeshift", "INTEGER", false, 0, null, 1));
                _columnsChannel.put("verimatrix", new TableInfo.Column("verimatrix", "INTEGER", false, 0, null, 1));
                _columnsChannel.put("vipPlan", new TableInfo.Column("vipPlan", "TEXT", false, 0, null, 1));
                _columnsChannel.put("indexChannel", new TableInfo.Column("indexChannel", "INTEGER", true, 0, null, 1));
                _columnsChannel.put("pinTop", new TableInfo.Column("pinTop", "INTEGER", false, 0, null, 1));
                _columnsChannel.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
                _columnsChannel.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, 1));
                _columnsChannel.put("groupPriority", new TableInfo.Column("groupPriority", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
                if (! _infoChannel.equals(_existingChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "Channel(com.talmeza.modules.core.model.Channel).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                // ChannelSourceProvider: like Channel plus thumb, but groupId is nullable with key
                // position 0, because only id is in the key.
                final HashMap<String, TableInfo.Column> _columnsChannelSourceProvider = new HashMap<String, TableInfo.Column>(15);
                _columnsChannelSourceProvider.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChannelSourceProvider.put("aliasName", new TableInfo.Column("aliasName", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("channelNumber", new TableInfo.Column("channelNumber", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("enableAds", new TableInfo.Column("enableAds", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("overlayLogo", new TableInfo.Column("overlayLogo", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("timeshift", new TableInfo.Column("timeshift", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("verimatrix", new TableInfo.Column("verimatrix", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("vipPlan", new TableInfo.Column("vipPlan", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("indexChannel", new TableInfo.Column("indexChannel", "INTEGER", true, 0, null, 1));
                _columnsChannelSourceProvider.put("pinTop", new TableInfo.Column("pinTop", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
                _columnsChannelSourceProvider.put("groupPriority", new TableInfo.Column("groupPriority", "INTEGER", false, 0, null, 1));
                _columnsChannelSourceProvider.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelSourceProvider = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelSourceProvider = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelSourceProvider = new TableInfo("ChannelSourceProvider", _columnsChannelSourceProvider, _foreignKeysChannelSourceProvider, _indicesChannelSourceProvider);
                final TableInfo _existingChannelSourceProvider = TableInfo.read(_db, "ChannelSourceProvider");
                if (! _infoChannelSourceProvider.equals(_existingChannelSourceProvider)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelSourceProvider(com.talmeza.modules.core.model.ChannelSourceProvider).\n"
                            + " Expected:\n" + _infoChannelSourceProvider + "\n"
                            + " Found:\n" + _existingChannelSourceProvider);
                }
                // ChannelStream: streamId is the single key column at position 1, even though it
                // is the last column put into the map.
                final HashMap<String, TableInfo.Column> _columnsChannelStream = new HashMap<String, TableInfo.Column>(16);
                _columnsChannelStream.put("inforFrom", new TableInfo.Column("inforFrom", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("startContent", new TableInfo.Column("startContent", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("endContent", new TableInfo.Column("endContent", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("urlSub", new TableInfo.Column("urlSub", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("dashUrl", new TableInfo.Column("dashUrl", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("trailerUrl", new TableInfo.Column("trailerUrl", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("enableSeek", new TableInfo.Column("enableSeek", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("mustRevalidate", new TableInfo.Column("mustRevalidate", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("revalidateSpan", new TableInfo.Column("revalidateSpan", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("requireVipPlan", new TableInfo.Column("requireVipPlan", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("seesionId", new TableInfo.Column("seesionId", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("merchant", new TableInfo.Column("merchant", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("ping_net", new TableInfo.Column("ping_net", "INTEGER", true, 0, null, 1));
                _columnsChannelStream.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 0, null, 1));
                _columnsChannelStream.put("streamId", new TableInfo.Column("streamId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelStream = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelStream = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelStream = new TableInfo("ChannelStream", _columnsChannelStream, _foreignKeysChannelStream, _indicesChannelStream);
                final TableInfo _existingChannelStream = TableInfo.read(_db, "ChannelStream");
                if (! _infoChannelStream.equals(_existingChannelStream)) {
                    // The failure message names StreamResponse.Data as the entity class. Rows of
                    // this table are therefore mapped to a response type, not to a type in the
                    // model package.
                    return new RoomOpenHelper.ValidationResult(false, "ChannelStream(com.talmeza.modules.core.remote.response.StreamResponse.Data).\n"
                            + " Expected:\n" + _infoChannelStream + "\n"
                            + " Found:\n" + _existingChannelStream);
                }
                // PaymentPackage: 7 NOT NULL TEXT columns, with id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsPaymentPackage = new HashMap<String, TableInfo.Column>(7);
                _columnsPaymentPackage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentPackage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPaymentPackage.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsPaymentPackage.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsPaymentPackage.put("standingImagePromotion", new TableInfo.Column("standingImagePromotion", "TEXT", true, 0, null, 1));
                _columnsPaymentPackage.put("horizontalImagePromotion", new TableInfo.Column("horizontalImagePromotion", "TEXT", true, 0, null, 1));
                _columnsPaymentPackage.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentPackage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentPackage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentPackage = new TableInfo("PaymentPackage", _columnsPaymentPackage, _foreignKeysPaymentPackage, _indicesPaymentPackage);
                final TableInfo _existingPaymentPackage = TableInfo.read(_db, "PaymentPackage");
                if (! _infoPaymentPackage.equals(_existingPaymentPackage)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentPackage(com.talmeza.modules.core.model.PaymentPackage).\n"
                            + " Expected:\n" + _infoPaymentPackage + "\n"
                            + " Found:\n" + _existingPaymentPackage);
                }
                // PaymentPackagePlan: 18 entries, where promotionName and isPromotionPlan are the
                // only columns flagged nullable.
                final HashMap<String, TableInfo.Column> _columnsPaymentPackagePlan = new HashMap<String, TableInfo.Column>(18);
                _columnsPaymentPackagePlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentPackagePlan.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("amountStr", new TableInfo.Column("amountStr", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("discountPercent", new TableInfo.Column("discountPercent", "INTEGER", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("display", new TableInfo.Column("display", "INTEGER", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("valueDate", new TableInfo.Column("valueDate", "INTEGER", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("promotionName", new TableInfo.Column("promotionName", "TEXT", false, 0, null, 1));
                _columnsPaymentPackagePlan.put("isPromotionPlan", new TableInfo.Column("isPromotionPlan", "INTEGER", false, 0, null, 1));
                _columnsPaymentPackagePlan.put("paymentGateways", new TableInfo.Column("paymentGateways", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("paymentGatewaysInfo", new TableInfo.Column("paymentGatewaysInfo", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("planType", new TableInfo.Column("planType", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("packageTypeWhenQuery", new TableInfo.Column("packageTypeWhenQuery", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("planName", new TableInfo.Column("planName", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("planDescription", new TableInfo.Column("planDescription", "TEXT", true, 0, null, 1));
                _columnsPaymentPackagePlan.put("promotionHorizontalImage", new TableInfo.Column("promotionHorizontalImage", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentPackagePlan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentPackagePlan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentPackagePlan = new TableInfo("PaymentPackagePlan", _columnsPaymentPackagePlan, _foreignKeysPaymentPackagePlan, _indicesPaymentPackagePlan);
                final TableInfo _existingPaymentPackagePlan = TableInfo.read(_db, "PaymentPackagePlan");
                if (! _infoPaymentPackagePlan.equals(_existingPaymentPackagePlan)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentPackagePlan(com.talmeza.modules.core.model.PaymentPackagePlan).\n"
                            + " Expected:\n" + _infoPaymentPackagePlan + "\n"
                            + " Found:\n" + _existingPaymentPackagePlan);
                }
                // PackageUser: userId is put first but has key position 0, and id at position 1 is
                // the sole key.
                final HashMap<String, TableInfo.Column> _columnsPackageUser = new HashMap<String, TableInfo.Column>(7);
                _columnsPackageUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsPackageUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPackageUser.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPackageUser.put("dateLeft", new TableInfo.Column("dateLeft", "INTEGER", true, 0, null, 1));
                _columnsPackageUser.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null, 1));
                _columnsPackageUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPackageUser.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPackageUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPackageUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPackageUser = new TableInfo("PackageUser", _columnsPackageUser, _foreignKeysPackageUser, _indicesPackageUser);
                final TableInfo _existingPackageUser = TableInfo.read(_db, "PackageUser");
                if (! _infoPackageUser.equals(_existingPackageUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "PackageUser(com.talmeza.modules.core.model.PackageUser).\n"
                            + " Expected:\n" + _infoPackageUser + "\n"
                            + " Found:\n" + _existingPackageUser);
                }
                // Country: code at key position 1, and the other two columns NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
                _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCountry.put("prefixCode", new TableInfo.Column("prefixCode", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(_db, "Country");
                if (! _infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "Country(com.talmeza.modules.core.model.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // DrmKey: id at key position 1 and a NOT NULL key column.
                final HashMap<String, TableInfo.Column> _columnsDrmKey = new HashMap<String, TableInfo.Column>(2);
                _columnsDrmKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDrmKey.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDrmKey = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDrmKey = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDrmKey = new TableInfo("DrmKey", _columnsDrmKey, _foreignKeysDrmKey, _indicesDrmKey);
                final TableInfo _existingDrmKey = TableInfo.read(_db, "DrmKey");
                if (! _infoDrmKey.equals(_existingDrmKey)) {
                    return new RoomOpenHelper.ValidationResult(false, "DrmKey(com.talmeza.modules.core.model.DrmKey).\n"
                            + " Expected:\n" + _infoDrmKey + "\n"
                            + " Found:\n" + _existingDrmKey);
                }
                // ReportError: reportType is the key at position 1, and description and type are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsReportError = new HashMap<String, TableInfo.Column>(3);
                _columnsReportError.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsReportError.put("reportType", new TableInfo.Column("reportType", "TEXT", true, 1, null, 1));
                _columnsReportError.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReportError = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReportError = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReportError = new TableInfo("ReportError", _columnsReportError, _foreignKeysReportError, _indicesReportError);
                final TableInfo _existingReportError = TableInfo.read(_db, "ReportError");
                if (! _infoReportError.equals(_existingReportError)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReportError(com.talmeza.modules.core.model.ReportError).\n"
                            + " Expected:\n" + _infoReportError + "\n"
                            + " Found:\n" + _existingReportError);
                }
                // Notification: id at key position 1. userId, timestamp, date and isDisplayHeader
                // are NOT NULL, the rest nullable.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(14);
                _columnsNotification.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsNotification.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsNotification.put("isDisplayHeader", new TableInfo.Column("isDisplayHeader", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotification.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsNotification.put("inboxType", new TableInfo.Column("inboxType", "TEXT", false, 0, null, 1));
                _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsNotification.put("inboxId", new TableInfo.Column("inboxId", "TEXT", false, 0, null, 1));
                _columnsNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsNotification.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.talmeza.modules.core.model.Notification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                // GameDetail: 7 NOT NULL TEXT columns, with id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsGameDetail = new HashMap<String, TableInfo.Column>(7);
                _columnsGameDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsGameDetail.put("horizontalImage", new TableInfo.Column("horizontalImage", "TEXT", true, 0, null, 1));
                _columnsGameDetail.put("standingImage", new TableInfo.Column("standingImage", "TEXT", true, 0, null, 1));
                _columnsGameDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsGameDetail.put("titleOrigin", new TableInfo.Column("titleOrigin", "TEXT", true, 0, null, 1));
                _columnsGameDetail.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsGameDetail.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGameDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGameDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGameDetail = new TableInfo("GameDetail", _columnsGameDetail, _foreignKeysGameDetail, _indicesGameDetail);
                final TableInfo _existingGameDetail = TableInfo.read(_db, "GameDetail");
                if (! _infoGameDetail.equals(_existingGameDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "GameDetail(com.talmeza.modules.core.model.GameDetail).\n"
                            + " Expected:\n" + _infoGameDetail + "\n"
                            + " Found:\n" + _existingGameDetail);
                }
                // App: appId at key position 1, and forceUpdate the only other NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(10);
                _columnsApp.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, 1));
                _columnsApp.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsApp.put("thumb_image", new TableInfo.Column("thumb_image", "TEXT", false, 0, null, 1));
                _columnsApp.put("horizontal_image", new TableInfo.Column("horizontal_image", "TEXT", false, 0, null, 1));
                _columnsApp.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, 1));
                _columnsApp.put("latestVersion", new TableInfo.Column("latestVersion", "TEXT", false, 0, null, 1));
                _columnsApp.put("upgradeFile", new TableInfo.Column("upgradeFile", "TEXT", false, 0, null, 1));
                _columnsApp.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsApp.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsApp.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp);
                final TableInfo _existingApp = TableInfo.read(_db, "App");
                if (! _infoApp.equals(_existingApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "App(com.talmeza.modules.core.model.App).\n"
                            + " Expected:\n" + _infoApp + "\n"
                            + " Found:\n" + _existingApp);
                }
                // SportTournament: 10 entries, where structureIdForNews and payment are the
                // nullable ones.
                final HashMap<String, TableInfo.Column> _columnsSportTournament = new HashMap<String, TableInfo.Column>(10);
                _columnsSportTournament.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportTournament.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSportTournament.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsSportTournament.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                _columnsSportTournament.put("season", new TableInfo.Column("season", "TEXT", true, 0, null, 1));
                _columnsSportTournament.put("isStage", new TableInfo.Column("isStage", "INTEGER", true, 0, null, 1));
                _columnsSportTournament.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, 1));
                _columnsSportTournament.put("structureIdForNews", new TableInfo.Column("structureIdForNews", "TEXT", false, 0, null, 1));
                _columnsSportTournament.put("isDrm", new TableInfo.Column("isDrm", "INTEGER", true, 0, null, 1));
                _columnsSportTournament.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportTournament = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportTournament = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportTournament = new TableInfo("SportTournament", _columnsSportTournament, _foreignKeysSportTournament, _indicesSportTournament);
                final TableInfo _existingSportTournament = TableInfo.read(_db, "SportTournament");
                if (! _infoSportTournament.equals(_existingSportTournament)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportTournament(com.talmeza.modules.core.model.SportTournament).\n"
                            + " Expected:\n" + _infoSportTournament + "\n"
                            + " Found:\n" + _existingSportTournament);
                }
                // SportSchedule: id is key position 1 although seasonId, startTimeByMillis and stt
                // come first in the map.
                final HashMap<String, TableInfo.Column> _columnsSportSchedule = new HashMap<String, TableInfo.Column>(17);
                _columnsSportSchedule.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, 1));
                _columnsSportSchedule.put("startTimeByMillis", new TableInfo.Column("startTimeByMillis", "INTEGER", true, 0, null, 1));
                _columnsSportSchedule.put("stt", new TableInfo.Column("stt", "INTEGER", true, 0, null, 1));
                _columnsSportSchedule.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportSchedule.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("isFinish", new TableInfo.Column("isFinish", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("scoreTeamOne", new TableInfo.Column("scoreTeamOne", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("scoreTeamTwo", new TableInfo.Column("scoreTeamTwo", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("matchDate", new TableInfo.Column("matchDate", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("penaltyScoreTeamOne", new TableInfo.Column("penaltyScoreTeamOne", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("penaltyScoreTeamTwo", new TableInfo.Column("penaltyScoreTeamTwo", "INTEGER", false, 0, null, 1));
                _columnsSportSchedule.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("round", new TableInfo.Column("round", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("teamOne", new TableInfo.Column("teamOne", "TEXT", false, 0, null, 1));
                _columnsSportSchedule.put("teamTwo", new TableInfo.Column("teamTwo", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportSchedule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportSchedule = new TableInfo("SportSchedule", _columnsSportSchedule, _foreignKeysSportSchedule, _indicesSportSchedule);
                final TableInfo _existingSportSchedule = TableInfo.read(_db, "SportSchedule");
                if (! _infoSportSchedule.equals(_existingSportSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportSchedule(com.talmeza.modules.core.model.SportSchedule).\n"
                            + " Expected:\n" + _infoSportSchedule + "\n"
                            + " Found:\n" + _existingSportSchedule);
                }
                // SportTeamInRank: 7 entries with id at key position 1 and team nullable.
                final HashMap<String, TableInfo.Column> _columnsSportTeamInRank = new HashMap<String, TableInfo.Column>(7);
                _columnsSportTeamInRank.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportTeamInRank.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, 1));
                _columnsSportTeamInRank.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRank.put("amountMatchsHavePlayed", new TableInfo.Column("amountMatchsHavePlayed", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRank.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRank.put("goalAfterCalculation", new TableInfo.Column("goalAfterCalculation", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRank.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportTeamInRank = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportTeamInRank = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportTeamInRank = new TableInfo("SportTeamInRank", _columnsSportTeamInRank, _foreignKeysSportTeamInRank, _indicesSportTeamInRank);
                final TableInfo _existingSportTeamInRank = TableInfo.read(_db, "SportTeamInRank");
                if (! _infoSportTeamInRank.equals(_existingSportTeamInRank)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportTeamInRank(com.talmeza.modules.core.model.SportTeamInRank).\n"
                            + " Expected:\n" + _infoSportTeamInRank + "\n"
                            + " Found:\n" + _existingSportTeamInRank);
                }
                // SportTeamInRankGroup: groupId is a NOT NULL INTEGER while group is nullable
                // TEXT. Neither is part of the key.
                final HashMap<String, TableInfo.Column> _columnsSportTeamInRankGroup = new HashMap<String, TableInfo.Column>(9);
                _columnsSportTeamInRankGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportTeamInRankGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
                _columnsSportTeamInRankGroup.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("amountMatchsHavePlayed", new TableInfo.Column("amountMatchsHavePlayed", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("goalAfterCalculation", new TableInfo.Column("goalAfterCalculation", "INTEGER", true, 0, null, 1));
                _columnsSportTeamInRankGroup.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportTeamInRankGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportTeamInRankGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportTeamInRankGroup = new TableInfo("SportTeamInRankGroup", _columnsSportTeamInRankGroup, _foreignKeysSportTeamInRankGroup, _indicesSportTeamInRankGroup);
                final TableInfo _existingSportTeamInRankGroup = TableInfo.read(_db, "SportTeamInRankGroup");
                if (! _infoSportTeamInRankGroup.equals(_existingSportTeamInRankGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportTeamInRankGroup(com.talmeza.modules.core.model.SportTeamInRankGroup).\n"
                            + " Expected:\n" + _infoSportTeamInRankGroup + "\n"
                            + " Found:\n" + _existingSportTeamInRankGroup);
                }
                // SportNew: id at key position 1 and structureId at 2; structureIdFromLeague is
                // NOT NULL but outside the key.
                final HashMap<String, TableInfo.Column> _columnsSportNew = new HashMap<String, TableInfo.Column>(8);
                _columnsSportNew.put("structureIdFromLeague", new TableInfo.Column("structureIdFromLeague", "TEXT", true, 0, null, 1));
                _columnsSportNew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportNew.put("titleVietnam", new TableInfo.Column("titleVietnam", "TEXT", true, 0, null, 1));
                _columnsSportNew.put("titleEnglish", new TableInfo.Column("titleEnglish", "TEXT", true, 0, null, 1));
                _columnsSportNew.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsSportNew.put("structureId", new TableInfo.Column("structureId", "TEXT", true, 2, null, 1));
                _columnsSportNew.put("structureName", new TableInfo.Column("structureName", "TEXT", true, 0, null, 1));
                _columnsSportNew.put("referStructureId", new TableInfo.Column("referStructureId", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportNew = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportNew = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportNew = new TableInfo("SportNew", _columnsSportNew, _foreignKeysSportNew, _indicesSportNew);
                final TableInfo _existingSportNew = TableInfo.read(_db, "SportNew");
                if (! _infoSportNew.equals(_existingSportNew)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportNew(com.talmeza.modules.core.model.SportNew).\n"
                            + " Expected:\n" + _infoSportNew + "\n"
                            + " Found:\n" + _existingSportNew);
                }
                // SportLive: 18 entries; id and seasonId are the only NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsSportLive = new HashMap<String, TableInfo.Column>(18);
                _columnsSportLive.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSportLive.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("isFinish", new TableInfo.Column("isFinish", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("scoreTeamOne", new TableInfo.Column("scoreTeamOne", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("scoreTeamTwo", new TableInfo.Column("scoreTeamTwo", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("matchDate", new TableInfo.Column("matchDate", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("penaltyScoreTeamOne", new TableInfo.Column("penaltyScoreTeamOne", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("penaltyScoreTeamTwo", new TableInfo.Column("penaltyScoreTeamTwo", "INTEGER", false, 0, null, 1));
                _columnsSportLive.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("round", new TableInfo.Column("round", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("teamOne", new TableInfo.Column("teamOne", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("teamTwo", new TableInfo.Column("teamTwo", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, 1));
                _columnsSportLive.put("matchThumb", new TableInfo.Column("matchThumb", "TEXT", false, 0, null, 1));
                _columnsSportLive.put("isHot", new TableInfo.Column("isHot", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportLive = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportLive = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportLive = new TableInfo("SportLive", _columnsSportLive, _foreignKeysSportLive, _indicesSportLive);
                final TableInfo _existingSportLive = TableInfo.read(_db, "SportLive");
                if (! _infoSportLive.equals(_existingSportLive)) {
                    return new RoomOpenHelper.ValidationResult(false, "SportLive(com.talmeza.modules.core.model.SportLive).\n"
                            + " Expected:\n" + _infoSportLive + "\n"
                            + " Found:\n" + _existingSportLive);
                }
                // Reached only when all 27 tables matched, so the file is accepted. No message is
                // needed for a success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing runs after migrations. No triggers or extra objects are recreated here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "43df4f3721712a2d9df0734016c5ee98", "07a16444ca1aa71292a5b94b74d83184");
        // The helper configuration takes the app context, the file name and the callback built
        // above. A null name gives an in-memory database that is not saved to a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen in the database configuration builds the helper, so the SQLite
        // implementation behind it is decided there, not in this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // The helper does not open the file here; the callbacks above run when Room first opens
        // it.
        return _helper;
    }
}
