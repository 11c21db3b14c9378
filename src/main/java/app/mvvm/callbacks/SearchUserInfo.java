/*
 * Serializable value holder for one user from a user search. It has fifteen private fields,
 * getters for five of them, and equals, hashCode and toString that all cover every field. Because
 * equals and hashCode use the same fields, equal objects always give equal hash codes.
 */
package app.mvvm.callbacks;

import app.util.StringUtils;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUserInfo implements Serializable {
    private String address;
    private int age;
    private long birthday;
    private String cardNo;
    private String companyId;
    private String id;
    private String name;
    private String nation;
    private String rang;
    private String regionId;
    private int sex;
    private int status;
    private String tel;
    private int type;
    private String username;

    public final String getAddress() {
        return address;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTel() {
        return tel;
    }

    /**
     * Returns true at once on identity. Otherwise the other object must be a SearchUserInfo with
     * every field matching, where Intrinsics.areEqual counts two nulls as equal and never calls a
     * method on null.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SearchUserInfo) {
                SearchUserInfo other = (SearchUserInfo) o;
                if (birthday == other.birthday && Intrinsics.areEqual(address, other.address)
                        && Intrinsics.areEqual(nation, other.nation) && sex == other.sex && type == other.type
                        && Intrinsics.areEqual(cardNo, other.cardNo)
                        && Intrinsics.areEqual(companyId, other.companyId)
                        && Intrinsics.areEqual(regionId, other.regionId) && Intrinsics.areEqual(name, other.name)
                        && Intrinsics.areEqual(tel, other.tel) && Intrinsics.areEqual(id, other.id)
                        && Intrinsics.areEqual(rang, other.rang) && age == other.age && status == other.status
                        && Intrinsics.areEqual(username, other.username)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 after each one.
        // For example, birthday 1 gives Long.hashCode 1, hence 31, and a null address then gives
        // (31 + 0) * 31 = 961.
        int result = Long.hashCode(birthday) * 31;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        result = (result + (nation != null ? nation.hashCode() : 0)) * 31;
        // The int fields go through StringUtils.hashStep with the running result and 31 instead of
        // the inline add-and-multiply pattern.
        result = StringUtils.hashStep(sex, result, 31);
        result = StringUtils.hashStep(type, result, 31);
        result = (result + (cardNo != null ? cardNo.hashCode() : 0)) * 31;
        result = (result + (companyId != null ? companyId.hashCode() : 0)) * 31;
        result = (result + (regionId != null ? regionId.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (tel != null ? tel.hashCode() : 0)) * 31;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        result = (result + (rang != null ? rang.hashCode() : 0)) * 31;
        result = StringUtils.hashStep(age, result, 31);
        result = StringUtils.hashStep(status, result, 31);
        // The last field is added without a further multiply, and int overflow along the chain
        // wraps silently, which does not affect hashing.
        return result + (username != null ? username.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in the same order as equals and hashCode, with username
        // and the closing parenthesis added last through appendAndFinish.
        return StringUtils.appendAndFinish(StringUtils.newBuilder("SearchUserInfo(birthday=").append(birthday)
                .append(", address=").append(address).append(", nation=").append(nation).append(", sex=").append(sex)
                .append(", type=").append(type).append(", cardNo=").append(cardNo).append(", companyId=")
                .append(companyId).append(", regionId=").append(regionId).append(", name=").append(name)
                .append(", tel=").append(tel).append(", id=").append(id).append(", rang=").append(rang)
                .append(", age=").append(age).append(", status=").append(status)
                .append(", username="), username, ")");
    }
}
