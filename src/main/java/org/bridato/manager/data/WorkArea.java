/*
 * Immutable description of a work area: an id, a name, a short name, a description, two date
 * values and an optional list of WorkAreaFace entries below it. Only the three Strings are
 * null-checked, and children may be null. Defaults come from the mask constructor: children null,
 * Strings "", and -1L for id, planDate and startDate.
 */
package org.bridato.manager.data;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkArea {
    private final ArrayList<WorkAreaFace> children;
    private final String description;
    private final long id;
    private final String name;
    private final long planDate;
    private final String shortName;
    private final long startDate;

    public WorkArea() {
        // Mask 127 is 2^7 - 1, so all seven arguments take their defaults.
        this(null, null, 0L, null, 0L, null, 0L, 127, null);
    }

    public WorkArea(ArrayList<WorkAreaFace> children, String description, long id, String name, long planDate, String shortName, long startDate) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        // The list reference is stored as given. Changes made to it by the caller, or through
        // getChildren, show up in this object even though the field is final.
        this.children = children;
        this.description = description;
        this.id = id;
        this.name = name;
        this.planDate = planDate;
        this.shortName = shortName;
        this.startDate = startDate;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public WorkArea(ArrayList children, String description, long id, String name, long planDate, String shortName, long startDate, int mask, DefaultConstructorMarker marker) {
        // The three long values default to -1L rather than 0. For example, mask 5 (1 + 4) gives a
        // null children list and an id of -1, and keeps the other arguments.
        this((mask & 1) != 0 ? null : children, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? -1L : id, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? -1L : planDate, (mask & 32) != 0 ? "" : shortName, (mask & 64) != 0 ? -1L : startDate);
    }

    public final ArrayList<WorkAreaFace> getChildren() {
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

    public final long getPlanDate() {
        return this.planDate;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final long getStartDate() {
        return this.startDate;
    }
}
