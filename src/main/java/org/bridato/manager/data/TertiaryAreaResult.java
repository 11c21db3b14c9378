/*
 * Bundles a project area with an optional section area and an optional region area so they can
 * travel through a Parcel together. The project is non-null and is written with no flag. Section
 * and region are each preceded by a 1 or 0 presence flag, and a 0 means no nested data follows.
 * Reading and writing both use the order project, section, region.
 */
package org.bridato.manager.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TertiaryAreaResult implements Parcelable {
    private final TertiaryArea project;
    private final TertiaryArea region;
    private final TertiaryArea section;
    public static final Parcelable.Creator<TertiaryAreaResult> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<TertiaryAreaResult> {
        @Override // android.os.Parcelable.Creator
        public final TertiaryAreaResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            TertiaryArea project = TertiaryArea.CREATOR.createFromParcel(parcel);
            // Java evaluates arguments from left to right, so the first flag read belongs to the
            // section and the second to the region. This matches both the write order and the
            // constructor's (project, section, region) parameter order.
            return new TertiaryAreaResult(project, parcel.readInt() != 0 ? TertiaryArea.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? TertiaryArea.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable.Creator
        public final TertiaryAreaResult[] newArray(int size) {
            return new TertiaryAreaResult[size];
        }
    }

    /**
     * Only the project is null-checked, so section and region may each be null. The parameter
     * order puts section before region.
     */
    public TertiaryAreaResult(TertiaryArea project, TertiaryArea section, TertiaryArea region) {
        Intrinsics.checkNotNullParameter(project, "project");
        this.project = project;
        this.section = section;
        this.region = region;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final TertiaryArea getProject() {
        return this.project;
    }

    public final TertiaryArea getRegion() {
        return this.region;
    }

    public final TertiaryArea getSection() {
        return this.section;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // There is no presence flag here because the project can never be null.
        this.project.writeToParcel(parcel, 0);
        TertiaryArea section = this.section;
        if (section != null) {
            parcel.writeInt(1);
            section.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        TertiaryArea region = this.region;
        if (region != null) {
            parcel.writeInt(1);
            region.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
