/*
 * Describes one demand in detail: who posted it and their phone, its title and creation time,
 * where and to whom it was released, a VIN, several is-prefixed flags, text, voice and spreadsheet
 * attachments, images, and a list of name and number pairs. Every scalar is a String, so flags,
 * times and durations arrive as text and any parsing is left to callers. The single DataBean sits
 * in data, and its two lists hold nested ImagesBean and Carparter entries. Nothing here checks
 * that related fields are filled in together.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求详情
 */
public class NeedInfoRespEntity extends BaseBean {

    /**
     * Null until setData runs; a caller must check it before reading any detail field, or the
     * first getter call throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;
        private String mobile;
        private String title;
        private String createTime;
        private String isReleaseArea; //"1" 按区域发布
        private String releaseArea;
        private String releaseObjectType; //"1" 指定商家
        private String appointBusiness;
        /**
         * Stored exactly as given; no length or character check is made here.
         */
        private String vin;
        /**
         * These four is-prefixed fields are Strings, not booleans, so test them by text, e.g.
         * "1".equals(getIsOriginal()), which returns false instead of throwing when the field is
         * null.
         */
        private String isOriginal;
        private String isBrand;
        private String isOffline;
        private String isPullDown;
        private String describeText;
        /**
         * The voice reference and its time value are independent strings; setting one does not set
         * or clear the other, so a caller changing the recording must update both.
         */
        private String describeVoice;
        private String describeVoiceTime;
        /**
         * The spreadsheet name and its content reference likewise travel as two unrelated strings
         * with no check that both are present.
         */
        private String excelname;
        private String excel;
        /**
         * images is declared as List but carparter as ArrayList, so setImages accepts any List
         * while setCarparter accepts only an ArrayList or a subclass of it.
         */
        private List<ImagesBean> images;
        private ArrayList<Carparter> carparter;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getReleaseObjectType() {
            return releaseObjectType;
        }

        public void setReleaseObjectType(String releaseObjectType) {
            this.releaseObjectType = releaseObjectType;
        }

        public String getAppointBusiness() {
            return appointBusiness;
        }

        public void setAppointBusiness(String appointBusiness) {
            this.appointBusiness = appointBusiness;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getIsOriginal() {
            return isOriginal;
        }

        public void setIsOriginal(String isOriginal) {
            this.isOriginal = isOriginal;
        }

        public String getIsBrand() {
            return isBrand;
        }

        public void setIsBrand(String isBrand) {
            this.isBrand = isBrand;
        }

        public String getIsOffline() {
            return isOffline;
        }

        public void setIsOffline(String isOffline) {
            this.isOffline = isOffline;
        }

        public String getIsPullDown() {
            return isPullDown;
        }

        public void setIsPullDown(String isPullDown) {
            this.isPullDown = isPullDown;
        }

        public String getDescribeText() {
            return describeText;
        }

        public void setDescribeText(String describeText) {
            this.describeText = describeText;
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

        public String getExcelname() {
            return excelname;
        }

        public void setExcelname(String excelname) {
            this.excelname = excelname;
        }

        public String getExcel() {
            return excel;
        }

        public void setExcel(String excel) {
            this.excel = excel;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Returns the ArrayList itself, so adding or removing entries through it changes this
         * bean.
         */
        public ArrayList<Carparter> getCarparter() {
            return carparter;
        }

        public void setCarparter(ArrayList<Carparter> carparter) {
            this.carparter = carparter;
        }

        /**
         * Holds one image path; it is a distinct type from
         * RespondRespEntity.ResponseData.ImagesBean despite the identical shape, so the two cannot
         * be mixed in one list.
         */
        public static class ImagesBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Pairs a name with a number, both strings; number is not parsed here, so an empty or
         * non-numeric value is stored as is and only fails when a caller converts it.
         */
        public static class Carparter {

            private String name;
            private String number;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
