/*
 * Holds one nested record as a tree of plain objects: the outer bean keeps a single DataBean,
 * which keeps one CarTypeBean and one VinParserBean side by side. Every class in the tree only
 * stores and returns values through getter and setter pairs, with no checks, conversion or
 * copying, so null and empty text pass straight through. All four classes implement Serializable,
 * so the whole tree can be written as one object graph. The two inner records share no state, and
 * nothing here keeps them consistent with each other.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;

/**
 * Default Java serialization of this object follows data into DataBean and from there into both
 * inner beans, so each class on that path has to stay Serializable or writing the outer object
 * throws NotSerializableException. No serialVersionUID is declared, so the runtime derives one
 * from the class shape. Adding, removing or retyping a field in any of these classes then makes
 * earlier serialized copies fail to read back with InvalidClassException.
 */
public class SearchVincodeBean extends BaseBean implements Serializable{

    /**
     * Stays null until setData is called, so callers reaching into getData().getCarType() or
     * getData().getVinParser() need a null check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes made to that DataBean
     * through the caller's variable show up through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two inner records; either may be null independently of the other, and setting one
     * never touches the other.
     */
    public static class DataBean implements Serializable{

        private CarTypeBean carType;

        private VinParserBean vinParser;

        public VinParserBean getVinParser() {
            return vinParser;
        }

        public void setVinParser(VinParserBean vinParser) {
            this.vinParser = vinParser;
        }

        public CarTypeBean getCarType() {
            return carType;
        }

        public void setCarType(CarTypeBean carType) {
            this.carType = carType;
        }

        /**
         * Flat record whose fields are each exposed through an unchecked getter and setter.
         * Default serialization matches fields by name, not by declaration position, so reordering
         * these declarations or their accessors leaves the serialized form unchanged, but renaming
         * a field changes it.
         */
        public static class CarTypeBean implements Serializable{
            /**
             * Declared as Object, unlike its String neighbours. The getter hands back whatever was
             * stored, so callers must test with instanceof before casting. Serializing the tree
             * fails with NotSerializableException if the stored value is not itself Serializable.
             */
            private Object productiveyearid;
            /**
             * This and most following fields are Strings, the exceptions being partsName and
             * notice, which are Object like productiveyearid. Nothing in this class parses any of
             * them, so a caller that treats one as a number must handle null, empty or non-digit
             * text: Integer.parseInt throws NumberFormatException for those, while "5" simply
             * yields 5.
             */
            private String cartype;
            private String salename;
            private String carmodeltypename;
            private String yearmodel;
            private String discharge;
            private String carlx;
            private String bodytype;
            private String comeyear;
            private String comemonth;
            private String beginmfyear;
            private String endmfyear;
            private String productionstatus;
            private String country;
            private String producer;
            private String cylindercapacity;
            private String displacement;
            private String inletmodels;
            private String fueltype;
            private String fueltypebh;
            private String maximum;
            private String maxpower;
            private String cylinderpl;
            private String cylindergs;
            private String cylindermm;
            private String gearboxtype;
            private String transmissiondes;
            private String stallsum;
            private String frontbraketype;
            private String rearbrake;
            private String helptype;
            private String engineposition;
            private String drivingmode;
            private String wheelbase;
            private String cardoornum;
            private String seatnum;
            private String frontwheelspec;
            private String backwheelspec;
            private String frontwheelhub;
            private String backwheelhub;
            private String wheelhubcl;
            private String sparegg;
            private String electricskylight;
            private String panoramaskylight;
            private String xenonlamp;
            private String frontfoglamp;
            private String rearwiper;
            private String airconditioner;
            private String accordairconditioner;
            private String laserlight;
            private String ledlight;
            private String dieselmodel;
            private String partsid;
            /**
             * Object-typed while its neighbour partsid is a String, so the same
             * instanceof-and-cast care and the same Serializable requirement as productiveyearid
             * apply here.
             */
            private Object partsName;
            private String brandid;
            private String brandName;
            private String factoryid;
            private String factoryName;
            private String seriesid;
            private String seriesName;
            /**
             * Separate from the typeId field of VinParserBean; no code here copies one into the
             * other, so the two can hold different values, or one can be null while the other is
             * set.
             */
            private String typeId;
            private String typename;
            private String wbdata;
            /**
             * Object-typed like partsName; it and noticetime are independent fields, so setting
             * either leaves the other unchanged.
             */
            private Object notice;
            private String noticetime;
            private String carpic;

            /**
             * Accessors follow the plain get/set pattern for each field and are grouped in an
             * order unrelated to the field list above. Like every setter in this class, setTypeId
             * overwrites without validation, so an empty string is stored as is.
             */
            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getWbdata() {
                return wbdata;
            }

            public void setWbdata(String wbdata) {
                this.wbdata = wbdata;
            }

            /**
             * Returns Object, so callers get no compile-time type; a value of any type set through
             * setNotice comes back unchanged.
             */
            public Object getNotice() {
                return notice;
            }

            public void setNotice(Object notice) {
                this.notice = notice;
            }

            public String getNoticetime() {
                return noticetime;
            }

            public void setNoticetime(String noticetime) {
                this.noticetime = noticetime;
            }

            public String getBrandid() {
                return brandid;
            }

            public void setBrandid(String brandid) {
                this.brandid = brandid;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getFactoryid() {
                return factoryid;
            }

            public void setFactoryid(String factoryid) {
                this.factoryid = factoryid;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            /**
             * Returns the stored Object as is, or null when setProductiveyearid was never called.
             */
            public Object getProductiveyearid() {
                return productiveyearid;
            }

            public void setProductiveyearid(Object productiveyearid) {
                this.productiveyearid = productiveyearid;
            }

            public String getCartype() {
                return cartype;
            }

            public void setCartype(String cartype) {
                this.cartype = cartype;
            }

            public String getSalename() {
                return salename;
            }

            public void setSalename(String salename) {
                this.salename = salename;
            }

            public String getCarmodeltypename() {
                return carmodeltypename;
            }

            public void setCarmodeltypename(String carmodeltypename) {
                this.carmodeltypename = carmodeltypename;
            }

            public String getYearmodel() {
                return yearmodel;
            }

            public void setYearmodel(String yearmodel) {
                this.yearmodel = yearmodel;
            }

            public String getDischarge() {
                return discharge;
            }

            public void setDischarge(String discharge) {
                this.discharge = discharge;
            }

            public String getCarlx() {
                return carlx;
            }

            public void setCarlx(String carlx) {
                this.carlx = carlx;
            }

            public String getBodytype() {
                return bodytype;
            }

            public void setBodytype(String bodytype) {
                this.bodytype = bodytype;
            }

            public String getComeyear() {
                return comeyear;
            }

            public void setComeyear(String comeyear) {
                this.comeyear = comeyear;
            }

            public String getComemonth() {
                return comemonth;
            }

            public void setComemonth(String comemonth) {
                this.comemonth = comemonth;
            }

            public String getBeginmfyear() {
                return beginmfyear;
            }

            public void setBeginmfyear(String beginmfyear) {
                this.beginmfyear = beginmfyear;
            }

            public String getEndmfyear() {
                return endmfyear;
            }

            public void setEndmfyear(String endmfyear) {
                this.endmfyear = endmfyear;
            }

            public String getProductionstatus() {
                return productionstatus;
            }

            public void setProductionstatus(String productionstatus) {
                this.productionstatus = productionstatus;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getProducer() {
                return producer;
            }

            public void setProducer(String producer) {
                this.producer = producer;
            }

            public String getCylindercapacity() {
                return cylindercapacity;
            }

            public void setCylindercapacity(String cylindercapacity) {
                this.cylindercapacity = cylindercapacity;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getInletmodels() {
                return inletmodels;
            }

            public void setInletmodels(String inletmodels) {
                this.inletmodels = inletmodels;
            }

            public String getFueltype() {
                return fueltype;
            }

            public void setFueltype(String fueltype) {
                this.fueltype = fueltype;
            }

            public String getFueltypebh() {
                return fueltypebh;
            }

            public void setFueltypebh(String fueltypebh) {
                this.fueltypebh = fueltypebh;
            }

            public String getMaximum() {
                return maximum;
            }

            public void setMaximum(String maximum) {
                this.maximum = maximum;
            }

            public String getMaxpower() {
                return maxpower;
            }

            public void setMaxpower(String maxpower) {
                this.maxpower = maxpower;
            }

            public String getCylinderpl() {
                return cylinderpl;
            }

            public void setCylinderpl(String cylinderpl) {
                this.cylinderpl = cylinderpl;
            }

            public String getCylindergs() {
                return cylindergs;
            }

            public void setCylindergs(String cylindergs) {
                this.cylindergs = cylindergs;
            }

            public String getCylindermm() {
                return cylindermm;
            }

            public void setCylindermm(String cylindermm) {
                this.cylindermm = cylindermm;
            }

            public String getGearboxtype() {
                return gearboxtype;
            }

            public void setGearboxtype(String gearboxtype) {
                this.gearboxtype = gearboxtype;
            }

            public String getTransmissiondes() {
                return transmissiondes;
            }

            public void setTransmissiondes(String transmissiondes) {
                this.transmissiondes = transmissiondes;
            }

            public String getStallsum() {
                return stallsum;
            }

            public void setStallsum(String stallsum) {
                this.stallsum = stallsum;
            }

            public String getFrontbraketype() {
                return frontbraketype;
            }

            public void setFrontbraketype(String frontbraketype) {
                this.frontbraketype = frontbraketype;
            }

            public String getRearbrake() {
                return rearbrake;
            }

            public void setRearbrake(String rearbrake) {
                this.rearbrake = rearbrake;
            }

            public String getHelptype() {
                return helptype;
            }

            public void setHelptype(String helptype) {
                this.helptype = helptype;
            }

            public String getEngineposition() {
                return engineposition;
            }

            public void setEngineposition(String engineposition) {
                this.engineposition = engineposition;
            }

            public String getDrivingmode() {
                return drivingmode;
            }

            public void setDrivingmode(String drivingmode) {
                this.drivingmode = drivingmode;
            }

            public String getWheelbase() {
                return wheelbase;
            }

            public void setWheelbase(String wheelbase) {
                this.wheelbase = wheelbase;
            }

            public String getCardoornum() {
                return cardoornum;
            }

            public void setCardoornum(String cardoornum) {
                this.cardoornum = cardoornum;
            }

            public String getSeatnum() {
                return seatnum;
            }

            public void setSeatnum(String seatnum) {
                this.seatnum = seatnum;
            }

            public String getFrontwheelspec() {
                return frontwheelspec;
            }

            public void setFrontwheelspec(String frontwheelspec) {
                this.frontwheelspec = frontwheelspec;
            }

            public String getBackwheelspec() {
                return backwheelspec;
            }

            public void setBackwheelspec(String backwheelspec) {
                this.backwheelspec = backwheelspec;
            }

            public String getFrontwheelhub() {
                return frontwheelhub;
            }

            public void setFrontwheelhub(String frontwheelhub) {
                this.frontwheelhub = frontwheelhub;
            }

            public String getBackwheelhub() {
                return backwheelhub;
            }

            public void setBackwheelhub(String backwheelhub) {
                this.backwheelhub = backwheelhub;
            }

            public String getWheelhubcl() {
                return wheelhubcl;
            }

            public void setWheelhubcl(String wheelhubcl) {
                this.wheelhubcl = wheelhubcl;
            }

            public String getSparegg() {
                return sparegg;
            }

            public void setSparegg(String sparegg) {
                this.sparegg = sparegg;
            }

            public String getElectricskylight() {
                return electricskylight;
            }

            public void setElectricskylight(String electricskylight) {
                this.electricskylight = electricskylight;
            }

            public String getPanoramaskylight() {
                return panoramaskylight;
            }

            public void setPanoramaskylight(String panoramaskylight) {
                this.panoramaskylight = panoramaskylight;
            }

            public String getXenonlamp() {
                return xenonlamp;
            }

            public void setXenonlamp(String xenonlamp) {
                this.xenonlamp = xenonlamp;
            }

            public String getFrontfoglamp() {
                return frontfoglamp;
            }

            public void setFrontfoglamp(String frontfoglamp) {
                this.frontfoglamp = frontfoglamp;
            }

            public String getRearwiper() {
                return rearwiper;
            }

            public void setRearwiper(String rearwiper) {
                this.rearwiper = rearwiper;
            }

            public String getAirconditioner() {
                return airconditioner;
            }

            public void setAirconditioner(String airconditioner) {
                this.airconditioner = airconditioner;
            }

            public String getAccordairconditioner() {
                return accordairconditioner;
            }

            public void setAccordairconditioner(String accordairconditioner) {
                this.accordairconditioner = accordairconditioner;
            }

            public String getLaserlight() {
                return laserlight;
            }

            public void setLaserlight(String laserlight) {
                this.laserlight = laserlight;
            }

            public String getLedlight() {
                return ledlight;
            }

            public void setLedlight(String ledlight) {
                this.ledlight = ledlight;
            }

            public String getDieselmodel() {
                return dieselmodel;
            }

            public void setDieselmodel(String dieselmodel) {
                this.dieselmodel = dieselmodel;
            }

            public String getPartsid() {
                return partsid;
            }

            public void setPartsid(String partsid) {
                this.partsid = partsid;
            }

            public Object getPartsName() {
                return partsName;
            }

            public void setPartsName(Object partsName) {
                this.partsName = partsName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getCarpic() {
                return carpic;
            }

            public void setCarpic(String carpic) {
                this.carpic = carpic;
            }
        }

        /**
         * Second independent record of DataBean; its fields are mostly Strings, with one primitive
         * long and one Object field, each behind a plain getter and setter.
         */
        public static class VinParserBean implements Serializable{
            private String vinparserid;
            /**
             * Held as text rather than a boolean, so no conversion happens here; callers testing
             * it must use string equality, and it is null when never set.
             */
            private String success;
            private String fdjxh;
            /**
             * Primitive long, so unlike the String fields it cannot be null: an instance built
             * without calling setCreateTime reports 0, and a stored 0 can't be told apart from an
             * absent value.
             */
            private long createTime;
            private String year;
            private String check;
            private String vinCode;
            private String levelid;
            private String vehicleMode;
            /**
             * Object-typed; the Serializable requirement and the instanceof-before-cast rule
             * described for CarTypeBean's Object fields hold here too.
             */
            private Object project;
            /**
             * Independent of CarTypeBean's typeId; nothing in this class compares or synchronises
             * the two.
             */
            private String typeId;

            public String getVinparserid() {
                return vinparserid;
            }

            public void setVinparserid(String vinparserid) {
                this.vinparserid = vinparserid;
            }

            public String getVinCode() {
                return vinCode;
            }

            public void setVinCode(String vinCode) {
                this.vinCode = vinCode;
            }

            public String getLevelid() {
                return levelid;
            }

            public void setLevelid(String levelid) {
                this.levelid = levelid;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getCheck() {
                return check;
            }

            public void setCheck(String check) {
                this.check = check;
            }

            public String getFdjxh() {
                return fdjxh;
            }

            public void setFdjxh(String fdjxh) {
                this.fdjxh = fdjxh;
            }

            public String getSuccess() {
                return success;
            }

            public void setSuccess(String success) {
                this.success = success;
            }

            public String getVehicleMode() {
                return vehicleMode;
            }

            public void setVehicleMode(String vehicleMode) {
                this.vehicleMode = vehicleMode;
            }

            /**
             * Returns 0 for a fresh instance; any long set through setCreateTime, including a
             * negative value, comes back unchanged.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }
        }
    }
}
