/*
 * Holds the data of one publish request: sender and state, part type, brand, factory and car model
 * choices, where and to whom it is released, a text or voice description with a VIN, pictures, and
 * a list of Carparter entries. Callers fill it through the setters and read it back through the
 * getters. No method checks, converts or derives a value, so every field stays null until its
 * setter runs. The two nested static classes are plain element holders for the images and
 * carparter lists. Yes/no style values such as isReleaseArea or isOffline are strings, so their
 * accepted spellings are decided by whoever fills and reads them.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.ArrayList;

/**
 * Most fields are declared at the top, but isOffline through carparter sit beside their own
 * accessors further down. They behave the same, but toString prints only the group declared at the
 * top.
 */
public class PublishDRequest {

    private String userId;
    private String state;
    private String partsType;
    /**
     * brandId and brandName are an id/name pair with separate setters, so a caller changing the
     * brand must set both or the two fall out of step.
     */
    private String brandId;
    private String brandName;
    //投放区域
    private String isReleaseArea;
    /**
     * releaseArea, releaseAreaProvince and releaseAreaCity are independent strings; nothing here
     * keeps them consistent with each other or with isReleaseArea.
     */
    private String releaseArea;
    private String releaseAreaProvince;
    private String releaseAreaCity;
    //投放对象
    private String isReleaseObject;
    /**
     * appointBusinessId and appointBusiness are another id/name pair for a chosen business, stored
     * independently of releaseObjectType and isReleaseObject.
     */
    private String releaseObjectType;
    private String appointBusinessId;
    private String appointBusiness;
    //文字输入的描述
    private String describeText;
    //车架号
    private String vin;
    //语音描述的部件名（语音识别的名字）
    private String describeVoice;
    /*----语音描述时的时间----*/
    private String describeVoiceTime;
    /**
     * getImages returns this same list rather than a copy, so adding to or clearing the returned
     * list changes the request; it is null until setImages runs.
     */
    private ArrayList<Picture> images;

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * This flag and isMating, isPullDown, isOriginal and isBrand below are strings, not booleans,
     * so whatever text a caller stores passes through unchanged.
     */
    private String isOffline;
    public String getIsMating() {
        return isMating;
    }

    public void setIsMating(String isMating) {
        this.isMating = isMating;
    }

    private String isMating;

    public String getIsPullDown() {
        return isPullDown;
    }

    public void setIsPullDown(String isPullDown) {
        this.isPullDown = isPullDown;
    }

    private String isPullDown;

    public String getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(String isOriginal) {
        this.isOriginal = isOriginal;
    }

    private String isOriginal;



    public String getIsBrand() {
        return isBrand;
    }

    public void setIsBrand(String isBrand) {
        this.isBrand = isBrand;
    }

    private String isBrand;

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * factoryId and factoryName, like carModelId and carModel below, are an id/name pair with no
     * link between them beyond the caller setting both.
     */
    private String factoryId;

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    private String factoryName;

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    private String carModelId;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    private String carModel;

    public ArrayList<Carparter> getCarparter() {
        return carparter;
    }

    public void setCarparter(ArrayList<Carparter> carparter) {
        this.carparter = carparter;
    }

    /**
     * As with images, getCarparter returns this list itself and setCarparter stores the caller's
     * list, so both sides share one list object.
     */
    private ArrayList<Carparter> carparter;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPartsType() {
        return partsType;
    }

    public void setPartsType(String partsType) {
        this.partsType = partsType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsReleaseArea() {
        return isReleaseArea;
    }

    public void setIsReleaseArea(String isReleaseArea) {
        this.isReleaseArea = isReleaseArea;
    }

    public String getReleaseArea() {
        return releaseArea;
    }

    public void setReleaseArea(String releaseArea) {
        this.releaseArea = releaseArea;
    }

    public String getReleaseAreaProvince() {
        return releaseAreaProvince;
    }

    public void setReleaseAreaProvince(String releaseAreaProvince) {
        this.releaseAreaProvince = releaseAreaProvince;
    }

    public String getReleaseAreaCity() {
        return releaseAreaCity;
    }

    public void setReleaseAreaCity(String releaseAreaCity) {
        this.releaseAreaCity = releaseAreaCity;
    }

    public String getIsReleaseObject() {
        return isReleaseObject;
    }

    public void setIsReleaseObject(String isReleaseObject) {
        this.isReleaseObject = isReleaseObject;
    }

    public String getReleaseObjectType() {
        return releaseObjectType;
    }

    public void setReleaseObjectType(String releaseObjectType) {
        this.releaseObjectType = releaseObjectType;
    }

    public String getAppointBusinessId() {
        return appointBusinessId;
    }

    public void setAppointBusinessId(String appointBusinessId) {
        this.appointBusinessId = appointBusinessId;
    }

    public String getAppointBusiness() {
        return appointBusiness;
    }

    public void setAppointBusiness(String appointBusiness) {
        this.appointBusiness = appointBusiness;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDescribeVoice() {
        return describeVoice;
    }

    public void setDescribeVoice(String describeVoice) {
        this.describeVoice = describeVoice;
    }

    public String getDescribeVoiceTime() {
        return describeVoiceTime;
    }

    public void setDescribeVoiceTime(String describeVoiceTime) {
        this.describeVoiceTime = describeVoiceTime;
    }

    public ArrayList<Picture> getImages() {
        return images;
    }

    public void setImages(ArrayList<Picture> images) {
        this.images = images;
    }

    /**
     * Builds a readable dump of the top group of fields plus images. The flags, factory, car model
     * and carparter fields are not part of the output. images is printed through ArrayList's own
     * toString, and since Picture has no toString, each Picture appears in Object's default
     * class-and-hash form.
     */
    @Override
    public String toString() {
        return "PublishDRequest{" +
                "userId='" + userId + '\'' +
                ", state='" + state + '\'' +
                ", partsType='" + partsType + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", isReleaseArea='" + isReleaseArea + '\'' +
                ", releaseArea='" + releaseArea + '\'' +
                ", releaseAreaProvince='" + releaseAreaProvince + '\'' +
                ", releaseAreaCity='" + releaseAreaCity + '\'' +
                ", isReleaseObject='" + isReleaseObject + '\'' +
                ", releaseObjectType='" + releaseObjectType + '\'' +
                ", appointBusinessId='" + appointBusinessId + '\'' +
                ", appointBusiness='" + appointBusiness + '\'' +
                ", describeText='" + describeText + '\'' +
                ", vin='" + vin + '\'' +
                ", describeVoice='" + describeVoice + '\'' +
                ", describeVoiceTime='" + describeVoiceTime + '\'' +
                ", images=" + images +
                '}';
    }

    /**
     * Element of the carparter list: a name and a number, both stored as strings with no parsing,
     * so a number like "02" keeps its leading zero.
     */
    public static class Carparter{
        private String name;
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Element of the images list. name and path are kept as separate strings that nothing joins or
     * checks, and isVinImage is a string flag like those in the outer class.
     */
    public static class Picture{
        //是否是VIN图
        private String isVinImage;
        private String path;
        private String name;

        public String getIsVinImage() {
            return isVinImage;
        }

        public void setIsVinImage(String isVinImage) {
            this.isVinImage = isVinImage;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String  path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
