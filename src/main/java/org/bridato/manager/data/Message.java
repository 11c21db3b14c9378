/*
 * Immutable value for one message with its author's name, image and id, a reply count, a status
 * string and a collect time; all fields are final and set once by the constructor.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class Message {

    private final long collectTime;
    @NotNull
    private final String message;
    private final long messageId;
    private final int replyCount;
    @NotNull
    private final String status;
    @NotNull
    private final String userImage;
    @NotNull
    private final String userName;
    private final long userId;

    /**
     * Parameter order differs from field order: replyCount is second and userImage third, so
     * positional calls must follow this list, not the field list.
     */
    public Message(long collectTime, int replyCount, @NotNull String userImage, long messageId, @NotNull String message, @NotNull String userName, long userId, @NotNull String status) {
        this.collectTime = collectTime;
        this.replyCount = replyCount;
        this.userImage = userImage;
        this.messageId = messageId;
        this.message = message;
        this.userName = userName;
        this.userId = userId;
        this.status = status;
    }

    public final long getCollectTime() {
        return this.collectTime;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final long getUserId() {
        return this.userId;
    }

    @NotNull
    public final String getUserImage() {
        return this.userImage;
    }

    @NotNull
    public final String getUserName() {
        return this.userName;
    }

    /**
     * Each set bit replaces one argument with 0 or "": 1 collectTime, 2 replyCount, 4 userImage,
     * 16 message, 32 userName, 128 status. Bits 8 and 64 are never tested, so messageId and userId
     * always pass through as given; mask 255, for example, still keeps both ids.
     */
    public Message(
            long collectTime,
            int replyCount,
            String userImage,
            long messageId,
            String message,
            String userName,
            long userId,
            String status,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                (mask & 1) != 0 ? 0L : collectTime,
                (mask & 2) != 0 ? 0 : replyCount,
                (mask & 4) != 0 ? "" : userImage,
                messageId,
                (mask & 16) != 0 ? "" : message,
                (mask & 32) != 0 ? "" : userName,
                userId,
                (mask & 128) != 0 ? "" : status
        );
    }

}
