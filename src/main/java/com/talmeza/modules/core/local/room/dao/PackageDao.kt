/*
 * Caches payment packages, their plans grouped by package type, and the packages a user holds,
 * each swapped through a delete-then-insert transaction.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.PaymentPackagePlan

@Dao
interface PackageDao {
    /**
     * Packages use REPLACE, while plans and user packages use IGNORE, which skips any row whose
     * key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPackages(packages: List<PaymentPackage>)

    @Query("DELETE FROM packages")
    fun deletePackages(): Int

    @Query("DELETE FROM packagePlans where packageType = :packageTypeWhenQuery")
    fun deletePackagePlans(packageTypeWhenQuery: String): Int

    @Query("SELECT * FROM packagePlans WHERE packageType = :packageTypeWhenQuery")
    fun observePackagePlans(packageTypeWhenQuery: String): LiveData<List<PaymentPackagePlan>>

    @Query("SELECT * FROM packages")
    fun observePackages(): LiveData<List<PaymentPackage>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPackagePlans(packagePlans: List<PaymentPackagePlan>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPackageUsers(packages: List<PackageUser>)

    @Query("DELETE FROM packageUsers")
    fun deletePackageUsers(): Int

    /**
     * Reads filter by uid, but replacePackageUsers clears the rows of every uid before inserting.
     */
    @Query("SELECT * FROM packageUsers WHERE uid = :userId")
    fun observePackageUsers(userId: String): LiveData<List<PackageUser>>

    @Transaction
    fun replacePackageUsers(packages: List<PackageUser>) {
        deletePackageUsers()
        insertPackageUsers(packages)
    }

    /**
     * Only plans of this package type are cleared, so plans of other types stay cached and can
     * still block inserts that share their key.
     */
    @Transaction
    fun replacePackagePlans(packageTypeWhenQuery: String, packagePlans: List<PaymentPackagePlan>) {
        deletePackagePlans(packageTypeWhenQuery)
        insertPackagePlans(packagePlans)
    }

    @Transaction
    fun replacePackages(packages: List<PaymentPackage>) {
        deletePackages()
        insertPackages(packages)
    }
}
