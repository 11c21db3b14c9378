/*
 * Immutable work-area face record with an id, a project id, names, a type, three float plan
 * values, an int plan count and an optional list of WorkAreaChildren. The constructor throws on a
 * null description, name, shortName or type. The children list may be null and is stored by
 * reference. Defaults come from the mask constructor: id -1L, projectId 0L, floats 0.0f, the count
 * 0, Strings "" and children null.
 */
package org.bridato.manager.data;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkAreaFace {
    private final ArrayList<WorkAreaChildren> children;
    private final String description;
    private final long id;
    private final String name;
    private final float planMetalLen;
    private final float planPillowNum;
    private final float planRailLen;
    private final int planTurnoutNum;
    private final long projectId;
    private final String shortName;
    private final String type;

    public WorkAreaFace() {
        // Mask 2047 is 2^11 - 1, which covers all eleven arguments.
        this(null, 0L, null, 0.0f, 0.0f, 0.0f, 0, 0L, null, null, null, 2047, null);
    }

    public WorkAreaFace(String description, long id, String name, float planMetalLen, float planPillowNum, float planRailLen, int planTurnoutNum, long projectId, String shortName, String type, ArrayList<WorkAreaChildren> children) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        Intrinsics.checkNotNullParameter(type, "type");
        this.description = description;
        this.id = id;
        this.name = name;
        this.planMetalLen = planMetalLen;
        this.planPillowNum = planPillowNum;
        this.planRailLen = planRailLen;
        this.planTurnoutNum = planTurnoutNum;
        this.projectId = projectId;
        this.shortName = shortName;
        this.type = type;
        this.children = children;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public WorkAreaFace(String description, long id, String name, float planMetalLen, float planPillowNum, float planRailLen, int planTurnoutNum, long projectId, String shortName, String type, ArrayList children, int mask, DefaultConstructorMarker marker) {
        // The type test is written as == 0 with its branches swapped, which still means a clear
        // bit keeps the passed type and a set bit gives "". For example, mask 6 (2 + 4) sets id to
        // -1L and name to "". Note that id defaults to -1L while projectId defaults to 0L.
        this((mask & 1) != 0 ? "" : description, (mask & 2) != 0 ? -1L : id, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? 0.0f : planMetalLen, (mask & 16) != 0 ? 0.0f : planPillowNum, (mask & 32) != 0 ? 0.0f : planRailLen, (mask & 64) != 0 ? 0 : planTurnoutNum, (mask & 128) != 0 ? 0L : projectId, (mask & 256) != 0 ? "" : shortName, (mask & 512) == 0 ? type : "", (mask & 1024) != 0 ? null : children);
    }

    public final ArrayList<WorkAreaChildren> getChildren() {
        return this.children;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final float getPlanMetalLen() {
        return this.planMetalLen;
    }

    public final float getPlanPillowNum() {
        return this.planPillowNum;
    }

    public final float getPlanRailLen() {
        return this.planRailLen;
    }

    public final int getPlanTurnoutNum() {
        return this.planTurnoutNum;
    }

    public final long getProjectId() {
        return this.projectId;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getType() {
        return this.type;
    }
}
