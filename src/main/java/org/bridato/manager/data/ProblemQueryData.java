/*
 * Row of problem query results: code and id, project, region, section and type names, status as
 * number and name, and the submitter's id, name and submit time. All fields are final except
 * isFirstPosition, which setFirstPosition may change after construction. Both constructors end in
 * the full one, and the mask constructor only ever defaults the flag.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ProblemQueryData {

    /**
     * The only mutable field; it starts as the constructor value, or false when the mask
     * constructor sees bit 4096.
     */
    private boolean isFirstPosition;
    private final String code;
    private final String id;
    private final long status;
    private final long submitTime;
    private final long submitUserId;
    private final String majorTypeName;
    private final String projectName;
    private final String regionName;
    private final String sectionName;
    private final String statusName;
    private final String submitUserName;
    private final String typeName;

    /**
     * Parameter order differs from field order: id comes first, then projectName, status and
     * submitUserId. The three long parameters sit at positions 3, 4 and 10, so swapping two of
     * them still compiles.
     */
    public ProblemQueryData(@NotNull String id, @NotNull String projectName, long status, long submitUserId,
                            @NotNull String sectionName, @NotNull String typeName, @NotNull String statusName,
                            @NotNull String code, @NotNull String submitUserName, long submitTime,
                            @NotNull String majorTypeName, @NotNull String regionName, boolean isFirstPosition) {
        this.id = id;
        this.projectName = projectName;
        this.status = status;
        this.submitUserId = submitUserId;
        this.sectionName = sectionName;
        this.typeName = typeName;
        this.statusName = statusName;
        this.code = code;
        this.submitUserName = submitUserName;
        this.submitTime = submitTime;
        this.majorTypeName = majorTypeName;
        this.regionName = regionName;
        this.isFirstPosition = isFirstPosition;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getMajorTypeName() {
        return this.majorTypeName;
    }

    @NotNull
    public final String getProjectName() {
        return this.projectName;
    }

    @NotNull
    public final String getRegionName() {
        return this.regionName;
    }

    @NotNull
    public final String getSectionName() {
        return this.sectionName;
    }

    public final long getStatus() {
        return this.status;
    }

    @NotNull
    public final String getStatusName() {
        return this.statusName;
    }

    public final long getSubmitTime() {
        return this.submitTime;
    }

    public final long getSubmitUserId() {
        return this.submitUserId;
    }

    @NotNull
    public final String getSubmitUserName() {
        return this.submitUserName;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    /**
     * Returns the flag as last set by the constructor or setFirstPosition.
     */
    public final boolean isFirstPosition() {
        return this.isFirstPosition;
    }

    public final void setFirstPosition(boolean firstPosition) {
        this.isFirstPosition = firstPosition;
    }

    /**
     * Only bit 4096, the thirteenth parameter's bit when id counts as 1, is tested; every other
     * argument, null Strings included, passes through whatever the mask. For example, mask 4096
     * yields isFirstPosition false with the other twelve values kept, while mask 1 changes
     * nothing. The marker is never read.
     */
    public ProblemQueryData(
            String id,
            String projectName,
            long status,
            long submitUserId,
            String sectionName,
            String typeName,
            String statusName,
            String code,
            String submitUserName,
            long submitTime,
            String majorTypeName,
            String regionName,
            boolean isFirstPosition,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(
                id,
                projectName,
                status,
                submitUserId,
                sectionName,
                typeName,
                statusName,
                code,
                submitUserName,
                submitTime,
                majorTypeName,
                regionName,
                (mask & 4096) != 0 ? false : isFirstPosition
        );
    }
}
