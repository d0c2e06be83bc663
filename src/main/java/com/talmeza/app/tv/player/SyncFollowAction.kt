package com.talmeza.app.tv.player

/**
 * The follow request of one channel as its error handlers read it (in no file; written from SyncFollowRetry and
 * SyncErrorHandler): outer is the request's HandleSyncFollow, which holds the screen and the channel id.
 */
internal class SyncFollowAction(val outer: HandleSyncFollow)

/** The VIP side of that request (written from RequiredVipHandler, which reaches the screen through owner). */
internal class SyncFollowVipAction(val owner: SyncFollowAction)
