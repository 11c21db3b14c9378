/*
 * Mutable holder of one person's profile as carried inside a TemperatureRecordItem, covering
 * identity, contact, company, project and region fields plus integer codes for sex, status and
 * type. The eleven String fields are kept non-null: the full constructor and each String setter
 * throw through Kotlin's Intrinsics.checkNotNullParameter on null. The nine numeric fields take
 * any value without checks. The no-argument constructor fills every field with "" or 0 by way of
 * the mask constructor.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoTemperature {
    private String address;
    private int age;
    private long birthday;
    private String cardNo;
    private long companyId;
    private String companyName;
    private int companyType;
    private long id;
    private String name;
    private String nation;
    private String projectId;
    private String projectName;
    private String rang;
    private long regionId;
    private String regionName;
    private int sex;
    private int status;
    private String tel;
    private int type;
    private String username;

    public UserInfoTemperature() {
        // Mask 1048575 is 2^20 - 1, which sets all twenty bits. Every argument is therefore
        // replaced, Strings by "" and numbers by 0, and the nulls passed here never reach the null
        // checks.
        this(null, 0, 0, null, 0, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, null, 0, null, 1048575, null);
    }

    public UserInfoTemperature(String address, int age, long birthday, String cardNo, long companyId, String companyName, int companyType, long id, String name, String nation, String projectId, String projectName, String rang, long regionId, String regionName, int sex, int status, String tel, int type, String username) {
        // All eleven checks run before any field is assigned, so a null in any String argument
        // throws and no object is built.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(cardNo, "cardNo");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nation, "nation");
        Intrinsics.checkNotNullParameter(projectId, "projectId");
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(rang, "rang");
        Intrinsics.checkNotNullParameter(regionName, "regionName");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(username, "username");
        this.address = address;
        this.age = age;
        this.birthday = birthday;
        this.cardNo = cardNo;
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyType = companyType;
        this.id = id;
        this.name = name;
        this.nation = nation;
        this.projectId = projectId;
        this.projectName = projectName;
        this.rang = rang;
        this.regionId = regionId;
        this.regionName = regionName;
        this.sex = sex;
        this.status = status;
        this.tel = tel;
        this.type = type;
        this.username = username;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public UserInfoTemperature(String address, int age, long birthday, String cardNo, long companyId, String companyName, int companyType, long id, String name, String nation, String projectId, String projectName, String rang, long regionId, String regionName, int sex, int status, String tel, int type, String username, int mask, DefaultConstructorMarker marker) {
        // Bit 2^n replaces the n-th parameter counting from 0 in declaration order, from 1 for
        // address up to 524288 for username. For example, mask 9 (1 + 8) turns address and cardNo
        // into "" and keeps the other eighteen arguments. The int literal 0 widens to 0L for the
        // long parameters.
        this((mask & 1) != 0 ? "" : address, (mask & 2) != 0 ? 0 : age, (mask & 4) != 0 ? 0 : birthday, (mask & 8) != 0 ? "" : cardNo, (mask & 16) != 0 ? 0 : companyId, (mask & 32) != 0 ? "" : companyName, (mask & 64) != 0 ? 0 : companyType, (mask & 128) != 0 ? 0 : id, (mask & 256) != 0 ? "" : name, (mask & 512) != 0 ? "" : nation, (mask & 1024) != 0 ? "" : projectId, (mask & 2048) != 0 ? "" : projectName, (mask & 4096) != 0 ? "" : rang, (mask & 8192) != 0 ? 0 : regionId, (mask & 16384) != 0 ? "" : regionName, (mask & 32768) != 0 ? 0 : sex, (mask & 65536) != 0 ? 0 : status, (mask & 131072) != 0 ? "" : tel, (mask & 262144) != 0 ? 0 : type, (mask & 524288) != 0 ? "" : username);
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getAge() {
        return this.age;
    }

    public final long getBirthday() {
        return this.birthday;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    public final long getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final int getCompanyType() {
        return this.companyType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNation() {
        return this.nation;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final String getProjectName() {
        return this.projectName;
    }

    public final String getRang() {
        return this.rang;
    }

    public final long getRegionId() {
        return this.regionId;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public final int getSex() {
        return this.sex;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTel() {
        return this.tel;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAddress(String address) {
        // Each String setter repeats the constructor's null check, so the non-null rule still
        // holds after the object is changed. A null argument throws, and the message names the
        // parameter "<set-?>".
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setAge(int age) {
        // No range check is made, so negative or unrealistic ages are stored as given.
        this.age = age;
    }

    public final void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public final void setCardNo(String cardNo) {
        Intrinsics.checkNotNullParameter(cardNo, "<set-?>");
        this.cardNo = cardNo;
    }

    public final void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public final void setId(long id) {
        // Unlike the ids in the WorkArea classes, this id is mutable. Nothing links it to
        // companyId, projectId or regionId.
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNation(String nation) {
        Intrinsics.checkNotNullParameter(nation, "<set-?>");
        this.nation = nation;
    }

    public final void setProjectId(String projectId) {
        Intrinsics.checkNotNullParameter(projectId, "<set-?>");
        this.projectId = projectId;
    }

    public final void setProjectName(String projectName) {
        Intrinsics.checkNotNullParameter(projectName, "<set-?>");
        this.projectName = projectName;
    }

    public final void setRang(String rang) {
        Intrinsics.checkNotNullParameter(rang, "<set-?>");
        this.rang = rang;
    }

    public final void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public final void setRegionName(String regionName) {
        Intrinsics.checkNotNullParameter(regionName, "<set-?>");
        this.regionName = regionName;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTel(String tel) {
        Intrinsics.checkNotNullParameter(tel, "<set-?>");
        this.tel = tel;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }
}
