/*
 * Wraps the NotificationMessages array in a list of NotificationMessage objects.
 */
package com.dradevo.sce.models.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's previous notifications.
 */
public class NotificationModel {
    /**
     * This field has no initializer, unlike the other page wrappers, so a response without this
     * key leaves the getter returning null; callers must check.
     */
    @SerializedName("NotificationMessages")
    @Expose
    private List<NotificationMessage> notificationMessages;

    public List<NotificationMessage> getNotificationMessages() {
        return notificationMessages;
    }
}
