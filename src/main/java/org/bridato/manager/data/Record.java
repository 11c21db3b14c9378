/*
 * Mutable record of one workflow handling step: applicant and apply time, flow type code and name,
 * handler and handle time, instance id, result, task name, an id and a first-position flag.
 * Objects come from the full constructor, or from the no-argument one, which routes through the
 * mask constructor so every field starts at 0L, "" or false. Each setter then overwrites its field
 * directly.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class Record {

    private long applyTime;
    private String applyUserName;
    private String flowType;
    private String flowTypeName;
    private long handleTime;
    private String handlerName;
    private String instanceId;
    private String result;
    private String taskName;
    private String id;
    private boolean isFirstPosition;

    /**
     * Mask 2047 is 2^11 − 1, setting the eleven bits 1 through 1024, one per parameter, so each
     * null placeholder is replaced and the String fields begin as "" rather than null.
     */
    public Record() {
        this(0L, null, null, null, 0L, null, null, null, null, null, false, 2047, null);
    }

    /**
     * Stores the eleven arguments as given with no checks; later changes go only through the
     * setters.
     */
    public Record(long applyTime, @NotNull String applyUserName, @NotNull String flowType,
                  @NotNull String flowTypeName, long handleTime, @NotNull String handlerName,
                  @NotNull String instanceId, @NotNull String result, @NotNull String taskName,
                  @NotNull String id, boolean isFirstPosition) {
        this.applyTime = applyTime;
        this.applyUserName = applyUserName;
        this.flowType = flowType;
        this.flowTypeName = flowTypeName;
        this.handleTime = handleTime;
        this.handlerName = handlerName;
        this.instanceId = instanceId;
        this.result = result;
        this.taskName = taskName;
        this.id = id;
        this.isFirstPosition = isFirstPosition;
    }

    public final long getApplyTime() {
        return this.applyTime;
    }

    @NotNull
    public final String getApplyUserName() {
        return this.applyUserName;
    }

    @NotNull
    public final String getFlowType() {
        return this.flowType;
    }

    @NotNull
    public final String getFlowTypeName() {
        return this.flowTypeName;
    }

    public final long getHandleTime() {
        return this.handleTime;
    }

    @NotNull
    public final String getHandlerName() {
        return this.handlerName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NotNull
    public final String getResult() {
        return this.result;
    }

    @NotNull
    public final String getTaskName() {
        return this.taskName;
    }

    public final boolean isFirstPosition() {
        return this.isFirstPosition;
    }

    public final void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public final void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    /**
     * Shares the flag with isFirstPosition(); the setter name drops the "is" prefix but writes the
     * same field.
     */
    public final void setFirstPosition(boolean firstPosition) {
        this.isFirstPosition = firstPosition;
    }

    public final void setFlowType(@NotNull String flowType) {
        this.flowType = flowType;
    }

    public final void setFlowTypeName(@NotNull String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public final void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public final void setHandlerName(@NotNull String handlerName) {
        this.handlerName = handlerName;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setInstanceId(@NotNull String instanceId) {
        this.instanceId = instanceId;
    }

    public final void setResult(@NotNull String result) {
        this.result = result;
    }

    public final void setTaskName(@NotNull String taskName) {
        this.taskName = taskName;
    }

    /**
     * Bits run from 1 for applyTime through 512 for id and 1024 for isFirstPosition, doubling in
     * declaration order. A set bit swaps the argument for 0L, "" or false, and a clear bit keeps
     * it. The marker is never read. For example, mask 1 | 16 = 17 zeroes applyTime and handleTime
     * and keeps the nine other values.
     */
    public Record(
            long applyTime,
            String applyUserName,
            String flowType,
            String flowTypeName,
            long handleTime,
            String handlerName,
            String instanceId,
            String result,
            String taskName,
            String id,
            boolean isFirstPosition,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                (mask & 1) != 0 ? 0L : applyTime,
                (mask & 2) != 0 ? "" : applyUserName,
                (mask & 4) != 0 ? "" : flowType,
                (mask & 8) != 0 ? "" : flowTypeName,
                (mask & 16) != 0 ? 0L : handleTime,
                (mask & 32) != 0 ? "" : handlerName,
                (mask & 64) != 0 ? "" : instanceId,
                (mask & 128) != 0 ? "" : result,
                (mask & 256) != 0 ? "" : taskName,
                (mask & 512) != 0 ? "" : id,
                (mask & 1024) != 0 ? false : isFirstPosition
        );
    }
}
