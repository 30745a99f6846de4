/*
 * Builds and posts local notifications. createBuilder registers a silent, high-importance channel
 * on Android O and later and returns a preconfigured builder whose tap opens SplashActivity by
 * default. The first show overload builds and posts in one step, the second posts a ready
 * Notification, and cancel removes one by id, so callers pass the same notifyId to show and
 * cancel.
 */
package com.caldavio.citypackage.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.caldavio.citypackage.ui.activity.SplashActivity
import java.util.UUID

object NotifyUtil {
    const val DEFAULT_CHANNEL_ID = "default_channel_id"
    const val DEFAULT_CHANNEL_NAME = "普通消息通知"
    const val SERVICE_CHANNEL_ID = "service_channel_id"
    const val SERVICE_CHANNEL_NAME = "前台消息通知"

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String, channelName: String
    ): NotificationChannel {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance)
        // On O and later the channel, not the builder, controls sound and lights, so they are
        // switched off here.
        channel.setSound(null, null)
        channel.enableLights(false)
        return channel
    }

    fun show(
        context: Context,
        @DrawableRes icon: Int,
        title: String,
        content: String,
        notifyId: Int
    ) {
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Posting again with an existing notifyId replaces that notification instead of adding
        // another.
        manager.notify(notifyId, createBuilder(context, icon, title, content).build())
    }

    fun show(
        context: Context,
        notifyId: Int,
        notification: Notification
    ) {
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        manager.notify(notifyId, notification)
    }

    fun cancel(
        context: Context,
        notifyId: Int
    ) {
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        manager.cancel(notifyId)
    }

    /**
     * The default contentIntent uses a random request code, so each built notification gets its
     * own PendingIntent instead of reusing one that matches the same Intent.
     */
    fun createBuilder(
        context: Context,
        @DrawableRes icon: Int,
        title: String,
        content: String,
        isAutoCancel: Boolean = true,
        priority: Int = NotificationCompat.PRIORITY_MAX,
        channelId: String = DEFAULT_CHANNEL_ID,
        channelName: String = DEFAULT_CHANNEL_NAME,
        contentIntent: PendingIntent = PendingIntent.getActivity(
            context,
            UUID.randomUUID().hashCode(),
            Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    ): NotificationCompat.Builder {
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // The channel is registered on every call; registering an existing id again here only
        // refreshes its name, so its sound settings stay as first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(createNotificationChannel(channelId, channelName))
        }

        // The notification is always ongoing, so it cannot be swiped away, though a tap still
        // dismisses it when isAutoCancel is true; priority only matters below O, where no channel
        // exists.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setWhen(System.currentTimeMillis())
            .setContentText(content)
            .setAutoCancel(isAutoCancel)
            .setPriority(priority)
            .setSound(null)
            .setOngoing(true)
            .setTicker("haha")
            //点击跳到哪去
            .setContentIntent(contentIntent)
    }
}
