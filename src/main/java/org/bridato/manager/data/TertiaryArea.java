/*
 * Describes one node in a tree of areas: a code, a name and an optional list of child nodes,
 * passed between Android components as a Parcelable. writeToParcel writes the code, the name, a
 * presence flag (0 for a null child list, 1 otherwise), then the child count and each child in
 * turn, recursively. Creator.createFromParcel reads the same fields in the same order, so the two
 * methods must change together. A null child list comes back as null, and an empty list comes back
 * as an empty list.
 */
package org.bridato.manager.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TertiaryArea implements Parcelable {
    private final ArrayList<TertiaryArea> children;
    private final String code;
    private final String name;
    public static final Parcelable.Creator<TertiaryArea> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<TertiaryArea> {
        @Override // android.os.Parcelable.Creator
        public final TertiaryArea createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The constructor rejects a null code or name, so a parcel holding a null string in
            // either slot makes this read fail with an exception.
            String code = parcel.readString();
            String name = parcel.readString();
            ArrayList<TertiaryArea> children = null;
            // A flag of 0 means writeToParcel saw a null list. In that case no count follows, and
            // children stays null.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                children = new ArrayList<>(readInt);
                // Counts down from the stored size, reading one whole subtree per pass. For
                // example, a count of 2 reads two children, each with its own nested children. A
                // negative count makes the ArrayList constructor above throw before the loop runs.
                while (readInt != 0) {
                    children.add(TertiaryArea.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            }
            return new TertiaryArea(code, name, children);
        }

        @Override // android.os.Parcelable.Creator
        public final TertiaryArea[] newArray(int size) {
            return new TertiaryArea[size];
        }
    }

    public TertiaryArea(String code, String name, ArrayList<TertiaryArea> children) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
        this.children = children;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final ArrayList<TertiaryArea> getChildren() {
        return this.children;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        ArrayList<TertiaryArea> children = this.children;
        if (children == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The size goes before the children so the reader knows how many subtrees to read.
        parcel.writeInt(children.size());
        for (TertiaryArea child : children) {
            child.writeToParcel(parcel, 0);
        }
    }
}
