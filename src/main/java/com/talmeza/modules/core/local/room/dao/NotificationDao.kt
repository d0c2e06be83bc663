/*
 * Stores notifications per profile and per inbox, identified by inbox type and inbox id, and lists
 * them newest first.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.Notification

@Dao
interface NotificationDao {
    @Query("SELECT id FROM notifications WHERE profile = :userId")
    fun listNotificationIds(userId: String): List<String>

    @Query("SELECT * FROM notifications WHERE profile = :userId AND inboxType = :inboxType AND inboxId = :inboxId ORDER BY timestamp DESC")
    fun observeNotifications(userId: String, inboxType: Int, inboxId: Int): LiveData<List<Notification>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNotifications(notifications: List<Notification>)

    @Query("DELETE FROM notifications WHERE profile = :userId AND inboxType = :inboxType AND inboxId = :inboxId")
    fun deleteNotifications(userId: String, inboxType: Int, inboxId: Int): Int

    // Stored notifications are cleared first once a user would exceed 300 of them
    @Transaction
    fun replaceNotifications(
        userId: String,
        inboxType: Int,
        inboxId: Int,
        notifications: List<Notification>
    ) {
        // The count covers all of the profile's inboxes, but the delete clears only this inbox.
        // Example: 280 stored plus 25 incoming gives 305, so this inbox is emptied and refilled.
        // With 250 stored, the new rows are added and any already stored are skipped.
        if (listNotificationIds(userId).size + notifications.size >= 300) {
            deleteNotifications(userId, inboxType, inboxId)
            insertNotifications(notifications)
        } else {
            insertNotifications(notifications)
        }
    }
}
