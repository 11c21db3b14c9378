/*
 * Immutable entry held in a WorkAreaFace's child list, made of a description, an id, a name and a
 * section id. The constructor rejects a null description or name. The no-argument constructor uses
 * mask 15 (all four bits), which gives "" for the Strings and 0L for both ids. WorkArea and
 * WorkAreaFace, by contrast, default their id to -1L.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkAreaChildren {
    private final String description;
    private final long id;
    private final String name;
    private final long sectionId;

    public WorkAreaChildren() {
        this(null, 0L, null, 0L, 15, null);
    }

    public WorkAreaChildren(String description, long id, String name, long sectionId) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(name, "name");
        this.description = description;
        this.id = id;
        this.name = name;
        this.sectionId = sectionId;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public WorkAreaChildren(String description, long id, String name, long sectionId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces only id, with 0L, and keeps description, name and sectionId
        // as passed.
        this((mask & 1) != 0 ? "" : description, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? 0L : sectionId);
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

    public final long getSectionId() {
        return this.sectionId;
    }
}
