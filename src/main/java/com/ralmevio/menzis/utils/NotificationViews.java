/*
 * Shows or hides a CustomNotificationView and does nothing when the view is null. show displays a
 * plain error message. showWithAction with true shows a refresh action instead, and tapping it
 * posts an EmptyHolder on the default EventBus, so the reload is left to whichever subscriber
 * listens for that event.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.view.View;

import com.ralmevio.menzis.holders.EmptyHolder;

/**
 * Shared methods for handling NotificationView show / hide events.
 */
public class NotificationViews {
    public static void hide(CustomNotificationView notificationView) {
        if (notificationView != null) {
            notificationView.setVisibility(View.GONE);
        }
    }

    public static void show(Context context, CustomNotificationView notificationView, String message) {
        showWithAction(context, notificationView, message, false);
    }

    public static void showWithAction(Context context, CustomNotificationView notificationView, String message, boolean showAction) {
        if (notificationView != null) {
            if (showAction) {
                notificationView.showRefresh(context, message, new CustomNotificationView.NotificationActionListener() {
                    @Override
                    public void onAction() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyHolder());
                    }
                });
            } else {
                notificationView.showError(context, message);
            }

            // Visibility is set after the content, so the view appears already filled.
            notificationView.setVisibility(View.VISIBLE);
        }
    }
}
