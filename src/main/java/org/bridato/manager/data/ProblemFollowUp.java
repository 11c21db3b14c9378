/*
 * Holds one problem follow-up item: who submitted, owns and is assigned it, its level, major and
 * problem type as code and name pairs, workflow process identifiers, status, dates and due date.
 * Every field except firstPosition is final, so after construction only that flag can change,
 * through setFirstPosition. Construction goes through one full constructor; the no-argument
 * constructor reaches it via the mask constructor, which swaps selected arguments for "", boxed
 * 0L, 0 or false. The dates are boxed Long and are null only when null is passed explicitly to the
 * full constructor.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ProblemFollowUp {

    private final String assignee;
    /**
     * Boxed Long, so a null passed to the full constructor stays null; the mask constructor uses
     * Long.valueOf(0L) instead. The same holds for createdDate.
     */
    private final Long claimedDate;
    private final Long createdDate;
    private final String description;
    private final int dueDate;
    private final String id;
    private final String level;
    private final String levelName;
    private final String major;
    private final String majorName;
    private final String name;
    private final String owner;
    private final String problemType;
    private final String problemTypeName;
    private final String processDefinitionId;
    private final String processDefinitionKey;
    private final String processDefinitionName;
    private final String processInstanceId;
    /**
     * The int status and the statusName String are stored independently, with no check that they
     * agree.
     */
    private final int status;
    private final String statusName;
    /**
     * Same boxing rule as claimedDate: null stays null unless bit 1048576 replaces it.
     */
    private final Long submitTime;
    private final String submitUser;
    private final String submitUserName;
    /**
     * The only non-final field; setFirstPosition may change it at any time after construction, and
     * it defaults to false.
     */
    private boolean firstPosition;

    /**
     * Passes placeholders with mask 16777215, which is 2^24 − 1. Its low twenty-four bits cover
     * each parameter's bit, from 1 for assignee to 8388608 for firstPosition, and the character
     * constant for processDefinitionKey also lies within them, since any char fits in sixteen
     * bits. So every field gets a default: "" for Strings, Long.valueOf(0L) for dates, 0 for ints,
     * false for the flag.
     */
    public ProblemFollowUp() {
        this(null, null, null, null, 0,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, 0, null,
                null, null, null, false, 16777215, null);

    }

    public ProblemFollowUp(@NotNull String assignee, Long claimedDate, Long createdDate,
                           @NotNull String description, int dueDate, @NotNull String id,
                           @NotNull String level, @NotNull String levelName, @NotNull String major,
                           @NotNull String majorName, @NotNull String name, @NotNull String owner,
                           @NotNull String problemType, @NotNull String problemTypeName,
                           @NotNull String processDefinitionId, @NotNull String processDefinitionKey, @NotNull String processDefinitionName,
                           @NotNull String processInstanceId, int status, @NotNull String statusName,
                           Long submitTime, @NotNull String submitUser, @NotNull String submitUserName, boolean firstPosition) {
        this.assignee = assignee;
        this.claimedDate = claimedDate;
        this.createdDate = createdDate;
        this.description = description;
        this.dueDate = dueDate;
        this.id = id;
        this.level = level;
        this.levelName = levelName;
        this.major = major;
        this.majorName = majorName;
        this.name = name;
        this.owner = owner;
        this.problemType = problemType;
        this.problemTypeName = problemTypeName;
        this.processDefinitionId = processDefinitionId;
        this.processDefinitionKey = processDefinitionKey;
        this.processDefinitionName = processDefinitionName;
        this.processInstanceId = processInstanceId;
        this.status = status;
        this.statusName = statusName;
        this.submitTime = submitTime;
        this.submitUser = submitUser;
        this.submitUserName = submitUserName;
        this.firstPosition = firstPosition;
    }

    @NotNull
    public final String getAssignee() {
        return this.assignee;
    }

    public final Long getClaimedDate() {
        return this.claimedDate;
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getDueDate() {
        return this.dueDate;
    }

    /**
     * Read side of the mutable flag; it reflects the last setFirstPosition call or the constructor
     * value.
     */
    public final boolean getFirstPosition() {
        return this.firstPosition;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLevel() {
        return this.level;
    }

    @NotNull
    public final String getLevelName() {
        return this.levelName;
    }

    @NotNull
    public final String getMajor() {
        return this.major;
    }

    @NotNull
    public final String getMajorName() {
        return this.majorName;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getOwner() {
        return this.owner;
    }

    @NotNull
    public final String getProblemType() {
        return this.problemType;
    }

    @NotNull
    public final String getProblemTypeName() {
        return this.problemTypeName;
    }

    @NotNull
    public final String getProcessDefinitionId() {
        return this.processDefinitionId;
    }

    @NotNull
    public final String getProcessDefinitionKey() {
        return this.processDefinitionKey;
    }

    @NotNull
    public final String getProcessDefinitionName() {
        return this.processDefinitionName;
    }

    @NotNull
    public final String getProcessInstanceId() {
        return this.processInstanceId;
    }

    public final int getStatus() {
        return this.status;
    }

    @NotNull
    public final String getStatusName() {
        return this.statusName;
    }

    public final Long getSubmitTime() {
        return this.submitTime;
    }

    @NotNull
    public final String getSubmitUser() {
        return this.submitUser;
    }

    @NotNull
    public final String getSubmitUserName() {
        return this.submitUserName;
    }

    public final void setFirstPosition(boolean firstPosition) {
        this.firstPosition = firstPosition;
    }

    /**
     * Each parameter is tied to one bit, doubling in declaration order: assignee 1, claimedDate 2,
     * createdDate 4, up to submitUserName 4194304 and firstPosition 8388608, with a character
     * constant for processDefinitionKey. A set bit replaces the argument with its default and a
     * clear bit keeps it; the marker argument is never read. For example, mask 6 sets claimedDate
     * and createdDate to Long.valueOf(0L) and keeps all other values, including any null ones.
     */
    public ProblemFollowUp(
            String assignee,
            Long claimedDate,
            Long createdDate,
            String description,
            int dueDate,
            String id,
            String level,
            String levelName,
            String major,
            String majorName,
            String name,
            String owner,
            String problemType,
            String problemTypeName,
            String processDefinitionId,
            String processDefinitionKey,
            String processDefinitionName,
            String processInstanceId,
            int status,
            String statusName,
            Long submitTime,
            String submitUser,
            String submitUserName,
            boolean firstPosition,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Delegation puts defaulted and explicit values through the same field assignments in the
        // full constructor.
        this(
                (mask & 1) != 0 ? "" : assignee,
                (mask & 2) != 0 ? Long.valueOf(0L) : claimedDate,
                (mask & 4) != 0 ? Long.valueOf(0L) : createdDate,
                (mask & 8) != 0 ? "" : description,
                (mask & 16) != 0 ? 0 : dueDate,
                (mask & 32) != 0 ? "" : id,
                (mask & 64) != 0 ? "" : level,
                (mask & 128) != 0 ? "" : levelName,
                (mask & 256) != 0 ? "" : major,
                (mask & 512) != 0 ? "" : majorName,
                (mask & 1024) != 0 ? "" : name,
                (mask & 2048) != 0 ? "" : owner,
                (mask & 4096) != 0 ? "" : problemType,
                (mask & 8192) != 0 ? "" : problemTypeName,
                (mask & 16384) != 0 ? "" : processDefinitionId,
                (mask & '耀') != 0 ? "" : processDefinitionKey,
                (mask & 65536) != 0 ? "" : processDefinitionName,
                (mask & 131072) != 0 ? "" : processInstanceId,
                (mask & 262144) != 0 ? 0 : status,
                (mask & 524288) != 0 ? "" : statusName,
                (mask & 1048576) != 0 ? Long.valueOf(0L) : submitTime,
                (mask & 2097152) != 0 ? "" : submitUser,
                (mask & 4194304) != 0 ? "" : submitUserName,
                (mask & 8388608) != 0 ? false : firstPosition
        );
    }
}
