/*
 * Caches payment packages, their plans and per-user package records in three Room tables:
 * PaymentPackage, PaymentPackagePlan and PackageUser. Each table has an INSERT OR REPLACE adapter,
 * a shared DELETE statement and an observe method, and each write runs in its own transaction. The
 * observe methods return LiveData that re-queries when its table changes. Plans are grouped by the
 * packageTypeWhenQuery column, which deletePackagePlans and observePackagePlans both filter on.
 * User rows carry a userId column that is written from getNote and read back through setNote, and
 * two plan columns hold lists stored as JSON strings through one shared Converter.
 */
package com.talmeza.modules.core.local.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talmeza.modules.core.local.room.Converter;
import com.talmeza.modules.core.model.PackageUser;
import com.talmeza.modules.core.model.PaymentPackage;
import com.talmeza.modules.core.model.PaymentPackagePlan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PackageDao_Impl implements PackageDao {
  /**
   * The database that every statement here runs against; the replace methods open their outer
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentPackage> __insertionAdapterOfPaymentPackage;

  private final EntityInsertionAdapter<PaymentPackagePlan> __insertionAdapterOfPaymentPackagePlan;

  private final EntityInsertionAdapter<PackageUser> __insertionAdapterOfPackageUser;

  /**
   * One Converter turns the plan's paymentGateways and paymentGatewaysInfo lists into strings on
   * insert and back into lists on read, so both directions share its format.
   */
  private final Converter __converter = new Converter();

  /**
   * Shared, compiled once and reused by deletePackages; acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackages;

  /**
   * Reused by deletePackagePlans, which binds its one placeholder on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlans;

  /**
   * Reused by deletePackageUsers; it has no placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentPackage = new EntityInsertionAdapter<PaymentPackage>(__db) {
      @Override
      public String createQuery() {
        // A package that clashes on a unique or primary key replaces the stored row, so
        // insertPackages can refresh a package in place.
        return "INSERT OR REPLACE INTO `PaymentPackage` (`id`,`name`,`icon`,`description`,`standingImagePromotion`,`horizontalImagePromotion`,`background`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentPackage value) {
        // getId fills the id column at position 1. observePackages later passes the id column back
        // as the first constructor argument, so both sides must change together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getStandingImagePromotion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStandingImagePromotion());
        }
        if (value.getHorizontalImagePromotion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHorizontalImagePromotion());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackground());
        }
      }
    };
    this.__insertionAdapterOfPaymentPackagePlan = new EntityInsertionAdapter<PaymentPackagePlan>(__db) {
      @Override
      public String createQuery() {
        // The 18 columns here fix bind positions 1 to 18. packageTypeWhenQuery, at position 15, is
        // the value that observePackagePlans and deletePackagePlans filter on.
        return "INSERT OR REPLACE INTO `PaymentPackagePlan` (`id`,`amount`,`amountStr`,`currency`,`discountPercent`,`name`,`description`,`display`,`valueDate`,`promotionName`,`isPromotionPlan`,`paymentGateways`,`paymentGatewaysInfo`,`planType`,`packageTypeWhenQuery`,`planName`,`planDescription`,`promotionHorizontalImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentPackagePlan value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // amount has no null case and is bound as a number. observePackagePlans reads it back with getInt, as
        // it does discountPercent and valueDate.
        stmt.bindLong(2, value.getAmount());
        if (value.getAmountStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAmountStr());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        stmt.bindLong(5, value.getDiscountPercent());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        final int _tmp;
        // display is stored as 1 or 0, and observePackagePlans maps any non-zero value back to
        // true.
        _tmp = value.getDisplay() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getValueDate());
        if (value.getPromotionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromotionName());
        }
        // isPromotionPlan may be null and is then kept as SQL NULL. That lets observePackagePlans return null
        // for it rather than 0.
        if (value.isPromotionPlan() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.isPromotionPlan());
        }
        final String _tmp_1;
        // When the converter returns null, the column is bound as SQL NULL. The read side passes
        // that null string back through fromStringToList.
        _tmp_1 = __converter.stringListToJson(value.getPaymentGateways());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        // Serialised by toJsonPaymentGateways and read back by fromStringToPaymentGateway, so the
        // two must agree on the string's shape or stored plans will not read back.
        _tmp_2 = __converter.toJsonPaymentGateways(value.getPaymentGatewaysInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getPlanType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanType());
        }
        // Position 15 must hold the same string that is later passed as packageType to
        // observePackagePlans or deletePackagePlans. A plan stored with NULL here matches neither,
        // because packageTypeWhenQuery = NULL is never true.
        if (value.getPackageTypeWhenQuery() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageTypeWhenQuery());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanName());
        }
        if (value.getPlanDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlanDescription());
        }
        if (value.getPromotionHorizontalImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPromotionHorizontalImage());
        }
      }
    };
    this.__insertionAdapterOfPackageUser = new EntityInsertionAdapter<PackageUser>(__db) {
      @Override
      public String createQuery() {
        // A clash on a unique or primary key replaces the stored user row; the userId column here
        // is the one observePackageUsers filters on.
        return "INSERT OR REPLACE INTO `PackageUser` (`userId`,`id`,`type`,`dateLeft`,`expired`,`name`,`message`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageUser value) {
        // getNote fills the userId column. On the read side that column goes to setNote, not to
        // a userId setter.
        if (value.getNote() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // dateLeft has no null case. observePackageUsers reads it back with getInt.
        stmt.bindLong(4, value.getDateLeft());
        if (value.getExpired() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpired());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every package is removed; deletePackages returns how many there
        // were.
        final String _query = "DELETE FROM PaymentPackage";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the plans of one package type, so plans of other types stay cached. A null
        // type matches nothing.
        final String _query = "DELETE FROM PaymentPackagePlan WHERE packageTypeWhenQuery = :packageTypeWhenQuery";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This clears every PackageUser row regardless of userId, unlike observePackageUsers, which filters
        // by one user.
        final String _query = "DELETE FROM PackageUser";
        return _query;
      }
    };
  }

  @Override
  public void insertPackages(final List<PaymentPackage> packages) {
    // Rejects the call when the thread is inside a suspending transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // All packages go in within one transaction, so a failure part way through leaves none of this
    // call's rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentPackage.insert(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPackagePlans(final List<PaymentPackagePlan> plans) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list. A plan that fails to bind or insert rolls back every
    // plan of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentPackagePlan.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPackageUsers(final List<PackageUser> users) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list, so the users of this call are stored all together or not
    // at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replacePackageUsers(final List<PackageUser> users) {
    // Writes made by the interface's steps open nested transactions that join this one. Nothing is
    // committed until this method ends, and an exception rolls back the whole replacement.
    __db.beginTransaction();
    try {
      PackageDao.DefaultImpls.replacePackageUsers(this, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replacePackages(final List<PaymentPackage> packages) {
    // As in replacePackageUsers, any delete and insert done by the steps commit or roll back
    // together because they join this outer transaction.
    __db.beginTransaction();
    try {
      PackageDao.DefaultImpls.replacePackages(this, packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replacePackagePlans(final String packageType, final List<PaymentPackagePlan> plans) {
    // packageType is passed unchanged to the interface's steps, and their writes join this one
    // transaction.
    __db.beginTransaction();
    try {
      PackageDao.DefaultImpls.replacePackagePlans(this, packageType, plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePackagePlans(final String packageType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. A null packageType binds NULL, so nothing
    // is removed and 0 is returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlans.acquire();
    int _argIndex = 1;
    if (packageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageType);
    }
    __db.beginTransaction();
    try {
      // Returns the number of plans removed for this type.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement returns to its pool
      // even when the delete throws.
      __preparedStmtOfDeletePlans.release(_stmt);
    }
  }

  @Override
  public int deletePackages() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackages.acquire();
    __db.beginTransaction();
    try {
      // Returns how many packages were deleted, or 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPackages.release(_stmt);
    }
  }

  @Override
  public int deletePackageUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // Returns how many user rows were deleted, counting every user.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PaymentPackage>> observePackages() {
    // No filter and no ORDER BY, so the list holds every cached package in whatever order SQLite
    // returns.
    final String _sql = "SELECT * FROM PaymentPackage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refreshes whenever PaymentPackage is written, for example after deletePackages followed by
    // insertPackages.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaymentPackage"}, false, new Callable<List<PaymentPackage>>() {
      @Override
      public List<PaymentPackage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id column feeds the first constructor argument, matching getId on the insert
          // side.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStandingImagePromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "standingImagePromotion");
          final int _cursorIndexOfHorizontalImagePromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImagePromotion");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          // An empty table gives an empty list, not null.
          final List<PaymentPackage> _result = new ArrayList<PaymentPackage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentPackage _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStandingImagePromotion;
            _tmpStandingImagePromotion = _cursor.getString(_cursorIndexOfStandingImagePromotion);
            final String _tmpHorizontalImagePromotion;
            _tmpHorizontalImagePromotion = _cursor.getString(_cursorIndexOfHorizontalImagePromotion);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            // All seven columns go through the constructor, and no setters are applied afterwards,
            // unlike PackageUser.
            _item = new PaymentPackage(_tmpType,_tmpPackageName,_tmpIcon,_tmpDescription,_tmpStandingImagePromotion,_tmpHorizontalImagePromotion,_tmpBackground);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected, because the LiveData
      // may re-run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PaymentPackagePlan>> observePackagePlans(final String packageType) {
    // Filters by the exact string given. Plans stored under another packageTypeWhenQuery,
    // including NULL, are not returned.
    final String _sql = "SELECT * FROM PaymentPackagePlan WHERE packageTypeWhenQuery = :packageTypeWhenQuery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    // Refreshes on any write to PaymentPackagePlan, even a write for another package type, and
    // then re-reads only the bound type.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PaymentPackagePlan"}, false, new Callable<List<PaymentPackagePlan>>() {
      @Override
      public List<PaymentPackagePlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amountStr");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfValueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valueDate");
          final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
          final int _cursorIndexOfIsPromotionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotionPlan");
          final int _cursorIndexOfPaymentGateways = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentGateways");
          final int _cursorIndexOfPaymentGatewaysInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentGatewaysInfo");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPackageTypeWhenQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTypeWhenQuery");
          final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
          final int _cursorIndexOfPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "planDescription");
          final int _cursorIndexOfPromotionHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionHorizontalImage");
          final List<PaymentPackagePlan> _result = new ArrayList<PaymentPackagePlan>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentPackagePlan _item;
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final int _tmpAmount;
            // amount, discountPercent, display and valueDate are read with getInt to match the
            // bindLong on insert. isPromotionPlan below is the only numeric column checked for
            // NULL first.
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final String _tmpAmountStr;
            _tmpAmountStr = _cursor.getString(_cursorIndexOfAmountStr);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final int _tmpDiscountPercent;
            _tmpDiscountPercent = _cursor.getInt(_cursorIndexOfDiscountPercent);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpDisplay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplay);
            _tmpDisplay = _tmp != 0;
            final int _tmpValueDate;
            _tmpValueDate = _cursor.getInt(_cursorIndexOfValueDate);
            final String _tmpPromotionName;
            _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
            final Integer _tmpIsPromotionPlan;
            if (_cursor.isNull(_cursorIndexOfIsPromotionPlan)) {
              _tmpIsPromotionPlan = null;
            } else {
              _tmpIsPromotionPlan = _cursor.getInt(_cursorIndexOfIsPromotionPlan);
            }
            final List<String> _tmpPaymentGateways;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentGateways);
            // The stored string, possibly null, is turned back into a list by the same Converter
            // used on insert.
            _tmpPaymentGateways = __converter.fromStringToList(_tmp_1);
            final List<PaymentPackagePlan.PaymentGatewayInfo> _tmpPaymentGatewaysInfo;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPaymentGatewaysInfo);
            _tmpPaymentGatewaysInfo = __converter.fromStringToPaymentGateway(_tmp_2);
            final String _tmpPlanType;
            _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            final String _tmpPackageTypeWhenQuery;
            _tmpPackageTypeWhenQuery = _cursor.getString(_cursorIndexOfPackageTypeWhenQuery);
            final String _tmpPlanName;
            _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
            final String _tmpPlanDescription;
            _tmpPlanDescription = _cursor.getString(_cursorIndexOfPlanDescription);
            final String _tmpPromotionHorizontalImage;
            _tmpPromotionHorizontalImage = _cursor.getString(_cursorIndexOfPromotionHorizontalImage);
            // All 18 values go through the constructor in column order, and nothing is set
            // afterwards.
            _item = new PaymentPackagePlan(_tmpPlanId,_tmpAmount,_tmpAmountStr,_tmpCurrency,_tmpDiscountPercent,_tmpName,_tmpDescription,_tmpDisplay,_tmpValueDate,_tmpPromotionName,_tmpIsPromotionPlan,_tmpPaymentGateways,_tmpPaymentGatewaysInfo,_tmpPlanType,_tmpPackageTypeWhenQuery,_tmpPlanName,_tmpPlanDescription,_tmpPromotionHorizontalImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since the LiveData may re-run the
        // query until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PackageUser>> observePackageUsers(final String userId) {
    // A null userId binds NULL, and userId = NULL matches no row, so the LiveData then emits an
    // empty list.
    final String _sql = "SELECT * FROM PackageUser WHERE userId = :userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Refreshes on any change to PackageUser, including deletePackageUsers clearing every user.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PackageUser"}, false, new Callable<List<PackageUser>>() {
      @Override
      public List<PackageUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLeft");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final List<PackageUser> _result = new ArrayList<PackageUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageUser _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpDateLeft;
            // Read with getInt to match the bindLong used for dateLeft on insert.
            _tmpDateLeft = _cursor.getInt(_cursorIndexOfDateLeft);
            final String _tmpExpired;
            _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            // The constructor does not take userId, so the userId column is applied through
            // setNote afterwards. The insert side reads it from getNote.
            _item = new PackageUser(_tmpId,_tmpType,_tmpDateLeft,_tmpExpired,_tmpName,_tmpMessage);
            _item.setNote(_cursor.getString(_cursorIndexOfUserId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is garbage-collected, so the bound userId stays valid
        // for every refresh.
        _statement.release();
      }
    });
  }
}
