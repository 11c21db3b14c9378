/*
 * Row for showing work areas, holding a parent id, an isTitle flag, an id, a project id, a name
 * and a description. Only projectId can change after construction, through setProjectId. The
 * constructor throws on a null name or description. By default all three ids are -1L, isTitle is
 * false and the Strings are "".
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkAreaShowBean {
    private final String description;
    private final long id;
    private final boolean isTitle;
    private final String name;
    private final long parentId;
    private long projectId;

    public WorkAreaShowBean() {
        // Mask 63 is 2^6 - 1, so all six arguments are defaulted.
        this(0L, false, 0L, 0L, null, null, 63, null);
    }

    public WorkAreaShowBean(long parentId, boolean isTitle, long id, long projectId, String name, String description) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.parentId = parentId;
        this.isTitle = isTitle;
        this.id = id;
        this.projectId = projectId;
        this.name = name;
        this.description = description;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public WorkAreaShowBean(long parentId, boolean isTitle, long id, long projectId, String name, String description, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 replaces only projectId, with -1L. Mask 2 forces isTitle to false
        // whatever was passed.
        this((mask & 1) != 0 ? -1L : parentId, (mask & 2) != 0 ? false : isTitle, (mask & 4) != 0 ? -1L : id, (mask & 8) != 0 ? -1L : projectId, (mask & 16) != 0 ? "" : name, (mask & 32) != 0 ? "" : description);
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

    public final long getParentId() {
        return this.parentId;
    }

    public final long getProjectId() {
        return this.projectId;
    }

    public final boolean isTitle() {
        return this.isTitle;
    }

    /**
     * Any long is accepted here, including -1, the value a default row starts with.
     */
    public final void setProjectId(long projectId) {
        this.projectId = projectId;
    }
}
