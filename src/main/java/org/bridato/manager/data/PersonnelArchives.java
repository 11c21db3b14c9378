/*
 * Immutable, Serializable record of one person: identity and contact strings, company and region
 * ids with names, and boxed Integer values for age, sex, status and type. The full constructor
 * stores sixteen arguments as given. The no-argument and mask constructors funnel defaults into
 * it, replacing selected arguments with "", 0L or a boxed 0 before delegating. Only getters
 * follow, so an instance cannot change after construction.
 */
package org.bridato.manager.data;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class PersonnelArchives implements Serializable {

    private final String address;
    /**
     * Integer rather than int, so a null passed to the full constructor stays null; the mask
     * constructor substitutes Integer.valueOf(0) instead.
     */
    private final Integer age;
    private final String birthday;
    private final String cardNo;
    private final long companyId;
    private final String companyName;
    private final long id;
    private final String name;
    private final String nation;
    private final String rang;
    private final long regionId;
    private final String regionName;
    private final Integer sex;
    private final Integer status;
    private final String tel;
    private final Integer type;

    /**
     * Passes nulls with mask 65535, whose low sixteen bits are all set, so each placeholder is
     * swapped for a default instead of being stored as null. The character constant tested for
     * type is covered too, since every char value fits in sixteen bits.
     */
    public PersonnelArchives() {
        this(null, null, null, null, 0L
                , null, 0L, null, null, null, 0L,
                null, null, null, null, null, 65535, null);
    }

    public PersonnelArchives(@NotNull String address, Integer age, String birthday,
                             @NotNull String cardNo, long companyId, @NotNull String companyName, long id,
                             @NotNull String name, @NotNull String nation, @NotNull String rang, long regionId,
                             @NotNull String regionName, Integer sex, Integer status,
                             @NotNull String tel, Integer type) {

        this.address = address;
        this.age = age;
        this.birthday = birthday;
        this.cardNo = cardNo;
        this.companyId = companyId;
        this.companyName = companyName;
        this.id = id;
        this.name = name;
        this.nation = nation;
        this.rang = rang;
        this.regionId = regionId;
        this.regionName = regionName;
        this.sex = sex;
        this.status = status;
        this.tel = tel;
        this.type = type;
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    @NotNull
    public final String getCardNo() {
        return this.cardNo;
    }

    public final long getCompanyId() {
        return this.companyId;
    }

    @NotNull
    public final String getCompanyName() {
        return this.companyName;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getNation() {
        return this.nation;
    }

    @NotNull
    public final String getRang() {
        return this.rang;
    }

    public final long getRegionId() {
        return this.regionId;
    }

    @NotNull
    public final String getRegionName() {
        return this.regionName;
    }

    public final Integer getSex() {
        return this.sex;
    }

    public final Integer getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTel() {
        return this.tel;
    }

    public final Integer getType() {
        return this.type;
    }

    /**
     * Bits double per parameter in declaration order, from 1 for address up to 16384 for tel, with
     * a character constant for type. A set bit replaces the argument: strings with "", longs with
     * 0L, Integers with Integer.valueOf(0). The marker is never read. For example, mask 3 defaults
     * address to "" and age to 0 and keeps the rest.
     */
    public PersonnelArchives(
            String address,
            Integer age,
            String birthday,
            String cardNo,
            long companyId,
            String companyName,
            long id,
            String name,
            String nation,
            String rang,
            long regionId,
            String regionName,
            Integer sex,
            Integer status,
            String tel,
            Integer type,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Delegates to the full constructor, so defaults go through the same field assignments as
        // explicit values.
        this(
                (mask & 1) != 0 ? "" : address,
                (mask & 2) != 0 ? Integer.valueOf(0) : age,
                (mask & 4) != 0 ? "" : birthday,
                (mask & 8) != 0 ? "" : cardNo,
                (mask & 16) != 0 ? 0L : companyId,
                (mask & 32) != 0 ? "" : companyName,
                (mask & 64) != 0 ? 0L : id,
                (mask & 128) != 0 ? "" : name,
                (mask & 256) != 0 ? "" : nation,
                (mask & 512) != 0 ? "" : rang,
                (mask & 1024) != 0 ? 0L : regionId,
                (mask & 2048) != 0 ? "" : regionName,
                (mask & 4096) != 0 ? Integer.valueOf(0) : sex,
                (mask & 8192) != 0 ? Integer.valueOf(0) : status,
                (mask & 16384) != 0 ? "" : tel,
                (mask & '耀') != 0 ? Integer.valueOf(0) : type
        );
    }

}
