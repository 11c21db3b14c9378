/*
 * Company entry with an id, a name, a type and a mutable isChecked flag that records whether it is
 * selected. Unlike the other classes here, the full constructor does no null check, so a null name
 * is stored as given. The no-argument constructor uses mask 15, which gives id -1, name "", type
 * -1 and isChecked false.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkCompany {
    private final long id;
    private boolean isChecked;
    private final String name;
    private final int type;

    public WorkCompany() {
        this(0L, null, 0, false, 15, null);
    }

    public WorkCompany(long id, String name, int type, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.isChecked = isChecked;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public WorkCompany(long id, String name, int type, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 replaces only type, with -1, and keeps id, name and isChecked as
        // passed.
        this((mask & 1) != 0 ? -1L : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? -1 : type, (mask & 8) != 0 ? false : isChecked);
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * isChecked is the only field that can change, and setting it has no other effect.
     */
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
