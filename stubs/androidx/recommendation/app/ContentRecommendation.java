// Stand-in for androidx.recommendation (not served): a content recommendation posted as a
// notification of the "recommendation" category, which the TV launcher of Android 7 and earlier
// shows in its recommendation row.
package androidx.recommendation.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public final class ContentRecommendation {
    public static final int INTENT_TYPE_ACTIVITY = 1;
    public static final int INTENT_TYPE_BROADCAST = 2;
    public static final int INTENT_TYPE_SERVICE = 3;

    private final int badgeIcon;
    private final String title;
    private final String text;
    private final Bitmap contentImage;
    private final int intentType;
    private final Intent intent;
    private final int requestCode;
    private final Bundle options;

    private ContentRecommendation(Builder builder) {
        badgeIcon = builder.badgeIcon;
        title = builder.title;
        text = builder.text;
        contentImage = builder.contentImage;
        intentType = builder.intentType;
        intent = builder.intent;
        requestCode = builder.requestCode;
        options = builder.options;
    }

    public Notification getNotificationObject(Context context) {
        Notification.Builder builder = new Notification.Builder(context)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setSmallIcon(badgeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(contentImage)
                .setLocalOnly(true)
                .setOngoing(true);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent;
            switch (intentType) {
                case INTENT_TYPE_BROADCAST:
                    pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
                    break;
                case INTENT_TYPE_SERVICE:
                    pendingIntent = PendingIntent.getService(context, requestCode, intent, flags);
                    break;
                // Any type other than the broadcast and service constants gets an activity intent
                // here; androidx.recommendation rejects an unknown type already in
                // setContentIntentData.
                default:
                    pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags, options);
            }
            builder.setContentIntent(pendingIntent);
        }
        return builder.build();
    }

    public static final class Builder {
        private String idTag;
        private int badgeIcon;
        private String title;
        private String text;
        private Bitmap contentImage;
        private int intentType;
        private Intent intent;
        private int requestCode;
        private Bundle options;

        // names the recommendation (the earlier version passes the video id); the stand-in only keeps it
        public Builder setIdTag(String idTag) {
            this.idTag = idTag;
            return this;
        }

        public Builder setBadgeIcon(int iconResourceId) {
            badgeIcon = iconResourceId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContentImage(Bitmap image) {
            contentImage = image;
            return this;
        }

        /**
         * This stub keeps any type and a null intent, which leaves the notification with no
         * content intent; androidx.recommendation throws IllegalArgumentException for an unknown
         * type and rejects a null intent.
         */
        public Builder setContentIntentData(int intentType, Intent intent, int requestCode, Bundle options) {
            this.intentType = intentType;
            this.intent = intent;
            this.requestCode = requestCode;
            this.options = options;
            return this;
        }

        public ContentRecommendation build() {
            return new ContentRecommendation(this);
        }
    }
}
