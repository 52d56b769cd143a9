package com.dradevo.sce.models.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification; ActionID names the screen a tap opens (see NotificationClickActionIDs), with
 * the same keys as a push message's data.
 */
public class NotificationMessage {
    /**
     * A primitive int: an absent ActionID reads as 0.
     */
    @SerializedName("ActionID")
    @Expose
    private int actionID;
    @SerializedName("MessageTitle")
    @Expose
    private String messageTitle;
    @SerializedName("MessageText")
    @Expose
    private String messageText;

    public int getActionID() {
        return actionID;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    /**
     * May be null when the message has no text.
     */
    public String getMessageText() {
        return messageText;
    }
}
