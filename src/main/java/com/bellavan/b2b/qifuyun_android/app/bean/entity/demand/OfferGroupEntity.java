/*
 * Pairs a group name with a list of OfferDetailsEntity items. It is built either empty and then
 * filled through setters, or all at once through the two-argument constructor.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.demand;

import java.util.List;

/**
 * 描述：OfferGroup（列表分组）
 **/
public class OfferGroupEntity {
    private String groupName;
    private List<OfferDetailsEntity> offerList;

    public OfferGroupEntity() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * here.
     */
    public OfferGroupEntity(String groupName, List<OfferDetailsEntity> offerList) {
        this.groupName = groupName;
        this.offerList = offerList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<OfferDetailsEntity> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferDetailsEntity> offerList) {
        this.offerList = offerList;
    }

    @Override
    public String toString() {
        return "OfferGroupEntity{" +
                "groupName='" + groupName + '\'' +
                ", offerList=" + offerList +
                '}';
    }
}
