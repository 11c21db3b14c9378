/*
 * Mutable holder for one daily temperature reading and the company, region, section, project and
 * user it belongs to, plus creation and modification stamps. Objects come from the full
 * constructor, which stores its seventeen arguments as given, or from the no-argument constructor.
 * That one routes through the mask constructor so every field starts at 0, 0F or an empty string.
 * After that, each getter and setter reads or writes its field directly with no checks, so any
 * value, null included, can be set later.
 */
package org.bridato.manager.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 日温度
 */
public final class DailyTemperature {

    /**
     * 单位Id
     */
    private long companyId;
    /**
     * 单位名称
     */
    private String companyName;
    /**
     * 单位类型
     */
    private int companyType;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 创建用户
     */
    private String createUser;
    /**
     * Sixth argument of the full constructor; 0 after the no-argument constructor.
     */
    private long id;
    /**
     * 是否正常
     */
    private int isNormal;
    /**
     * 测量时间
     */
    private long measurementTime;
    /**
     * 修改时间
     */
    private long modifyTime;
    /**
     * 修改用户
     */
    private String modifyUser;
    /**
     * 项目ID
     */
    private long projectId;
    /**
     * 区域ID
     */
    private long regionId;
    /**
     * 区域名称
     */
    private String regionName;
    /**
     * 施工段Id
     */
    private long sectionId;
    /**
     * 测量温度
     */
    private float temperature;
    /**
     * 某天
     */
    private String theDay;
    /**
     * 用户Id
     */
    private long userId;

    /**
     * Passes placeholder arguments with mask 131071, which is 2^17 − 1. Its low seventeen bits, 1
     * through 65536, are all set, one per field, so the mask constructor discards every
     * placeholder and the String fields end up "" rather than null.
     */
    public DailyTemperature() {
        this(0L, null, 0,
                0L, null, 0L,
                0, 0L, 0L,
                null, 0L, 0L,
                null, 0L, 0F,
                null, 0L, 131071, null);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public DailyTemperature(long companyId,
                            @NotNull String companyName,
                            int companyType,
                            long createTime,
                            @NotNull String createUser,
                            long id,
                            int isNormal,
                            long measurementTime,
                            long modifyTime,
                            @NotNull String modifyUser,
                            long projectId,
                            long regionId,
                            @NotNull String regionName,
                            long sectionId,
                            float temperature,
                            @NotNull String theDay,
                            long userId) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyType = companyType;
        this.createTime = createTime;
        this.createUser = createUser;
        this.id = id;
        this.isNormal = isNormal;
        this.measurementTime = measurementTime;
        this.modifyTime = modifyTime;
        this.modifyUser = modifyUser;
        this.projectId = projectId;
        this.regionId = regionId;
        this.regionName = regionName;
        this.sectionId = sectionId;
        this.temperature = temperature;
        this.theDay = theDay;
        this.userId = userId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Takes any String, null included; the setters for createUser, modifyUser, regionName and
     * theDay behave the same way.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored int unchanged; nothing here maps it to true or false, so callers must
     * compare the number themselves.
     */
    public int isNormal() {
        return isNormal;
    }

    /**
     * Writes the isNormal field; the parameter name differs, but the target is the same field that
     * isNormal() returns.
     */
    public void setNormal(int normal) {
        isNormal = normal;
    }

    public long getMeasurementTime() {
        return measurementTime;
    }

    public void setMeasurementTime(long measurementTime) {
        this.measurementTime = measurementTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * The value is kept as a float, so a reading passes through float precision; 36.6, for
     * example, is stored as the nearest float, not the exact decimal.
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getTheDay() {
        return theDay;
    }

    public void setTheDay(String theDay) {
        this.theDay = theDay;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Fills defaults by bit: parameter k in declaration order, counting from zero, is tested
     * against 2^k, so companyId uses 1, createUser 16, temperature 16384 and userId 65536. A set
     * bit discards the passed value and a clear bit keeps it. The marker argument is never read
     * and only makes this signature distinct. For example, mask 18 (2 + 16) gives companyName and
     * createUser "" while the other fifteen arguments pass through.
     */
    public DailyTemperature(
            long companyId,
            String companyName,
            int companyType,
            long createTime,
            String createUser,
            long id,
            int isNormal,
            long measurementTime,
            long modifyTime,
            String modifyUser,
            long projectId,
            long regionId,
            String regionName,
            long sectionId,
            float temperature,
            String theDay,
            long userId,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Defaults are 0L for long fields, 0 for ints, 0F for temperature and "" for Strings, so a
        // masked String never stays null.
        this(
                (mask & 1) != 0 ? 0L : companyId,
                (mask & 2) != 0 ? "" : companyName,
                (mask & 4) != 0 ? 0 : companyType,
                (mask & 8) != 0 ? 0L : createTime,
                (mask & 16) != 0 ? "" : createUser,
                (mask & 32) != 0 ? 0L : id,
                (mask & 64) != 0 ? 0 : isNormal,
                (mask & 128) != 0 ? 0L : measurementTime,
                (mask & 256) != 0 ? 0L : modifyTime,
                (mask & 512) != 0 ? "" : modifyUser,
                (mask & 1024) != 0 ? 0L : projectId,
                (mask & 2048) != 0 ? 0L : regionId,
                (mask & 4096) != 0 ? "" : regionName,
                (mask & 8192) != 0 ? 0L : sectionId,
                (mask & 16384) != 0 ? 0F : temperature,
                (mask & 32768) != 0 ? "" : theDay,
                (mask & 65536) != 0 ? 0L : userId
        );
    }
}
