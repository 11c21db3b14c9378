/*
 * Holds one temperature record made of a DailyTemperature reading, a region's full name and a
 * UserInfoTemperature profile. All three fields stay non-null: the full constructor and each
 * setter call Kotlin's Intrinsics.checkNotNullParameter, which throws on null. The no-argument
 * constructor goes through the mask constructor with every bit set, so a fresh record has default
 * objects and an empty region name rather than nulls.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureRecordItem {
    private DailyTemperature dailyTemperature;
    private String regionFullName;
    private UserInfoTemperature userInfo;

    public TemperatureRecordItem() {
        // Mask 7 is 1 + 2 + 4, so all three arguments are replaced by defaults and the nulls
        // passed here never reach the null checks.
        this(null, null, null, 7, null);
    }

    public TemperatureRecordItem(DailyTemperature dailyTemperature, String regionFullName, UserInfoTemperature userInfo) {
        Intrinsics.checkNotNullParameter(dailyTemperature, "dailyTemperature");
        Intrinsics.checkNotNullParameter(regionFullName, "regionFullName");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.dailyTemperature = dailyTemperature;
        this.regionFullName = regionFullName;
        this.userInfo = userInfo;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public TemperatureRecordItem(DailyTemperature dailyTemperature, String regionFullName, UserInfoTemperature userInfo, int mask, DefaultConstructorMarker marker) {
        // The default DailyTemperature uses mask 131071 (2^17 - 1), which sets one low bit for
        // each of the 17 value arguments passed. The default UserInfoTemperature uses mask 1048575
        // (2^20 - 1), the same value as its own no-argument constructor, so every one of its
        // fields is defaulted.
        this((mask & 1) != 0 ? new DailyTemperature(0, (String) null, 0, 0, (String) null, 0, 0, 0, 0, (String) null, 0, 0, (String) null, 0, 0.0f, (String) null, 0, 131071, (DefaultConstructorMarker) null) : dailyTemperature, (mask & 2) != 0 ? "" : regionFullName, (mask & 4) != 0 ? new UserInfoTemperature(null, 0, 0, null, 0, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, null, 0, null, 1048575, null) : userInfo);
    }

    public final DailyTemperature getDailyTemperature() {
        return this.dailyTemperature;
    }

    public final String getRegionFullName() {
        return this.regionFullName;
    }

    public final UserInfoTemperature getUserInfo() {
        return this.userInfo;
    }

    public final void setDailyTemperature(DailyTemperature dailyTemperature) {
        Intrinsics.checkNotNullParameter(dailyTemperature, "<set-?>");
        this.dailyTemperature = dailyTemperature;
    }

    public final void setRegionFullName(String regionFullName) {
        Intrinsics.checkNotNullParameter(regionFullName, "<set-?>");
        this.regionFullName = regionFullName;
    }

    public final void setUserInfo(UserInfoTemperature userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "<set-?>");
        this.userInfo = userInfo;
    }
}
