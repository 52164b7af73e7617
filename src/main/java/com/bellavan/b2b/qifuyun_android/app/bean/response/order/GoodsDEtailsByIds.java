/*
 * Response holder for goods details. It carries a list of ListDataBean entries, each grouping one
 * GoodsBean with its pictures, goods_moqs rows, price offers and ascriptions, plus several lists
 * whose element type is left open. Callers walk getListData(), then each entry's getters, then the
 * fields of the nested beans; every field starts as null until a setter runs. All values are held
 * as Strings, including stock, sales and time fields whose sample values are numbers, so any
 * arithmetic or date handling is left to the caller.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * listData is the only field declared here; anything else comes from BaseBean.
 */
public class GoodsDEtailsByIds extends BaseBean
{
    /**
     * Starts as null. A null list and an empty list are different states, and code iterating it
     * must handle both.
     */
    private List<ListDataBean> listData;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this bean.
     */
    public List<ListDataBean> getListData()
    {
        return listData;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show
     * through getListData.
     */
    public void setListData(List<ListDataBean> listData)
    {
        this.listData = listData;
    }

    /**
     * One goods entry. goods, goods_html and goods_moq are single objects, while the other eight
     * members are lists. Field names keep their underscores, so the accessors are named like
     * getGoods_pic.
     */
    public static class ListDataBean
    {
        /**
         * goods : {"goodsid":"","brandid":"","brandname":"","companyid":"","goodscode01":"","goodsname01":"","goodscode02":"","goodsname02":"","goodscode03":"","goodsname03":"","goodsname":"","goodsprice":"","oem":"","oemalias":"","codeid":"","linecode":"","goodsstock":0,"sales":0,"salesupdatetime":"","goodsstate":"","recommend":"","bargaining":"","units":"","packaging":"","releasedtime":0,"html":"","createuser":"","createtime":0,"updateuser":"","updatetime":0,"yn":"","py":"","model":"","stockremind":0,"invoice":"","promise":"","saleinstructions":""}
         * goods_html : {}
         * goods_moq : {}
         * goods_pic : [{"goodspicid":"","goodsid":"","picname":"","picnumber":""}]
         * goods_moqs : [{"id":"","goodsid":"","moqsum":""}]
         * goods_offer : [{"goodsid":"","number":"","unitprice":"","goodsprice":"","moqsum":""}]
         * goods_ascription : [{"goodsascriptionid":"","goodsid":"","goodsascription":""}]
         * goods_specifications : []
         * goods_car_type : []
         * goods_vbCarType : []
         * vehicleModelsDto : []
         */

        private GoodsBean goods;
        /**
         * GoodsHtmlBean declares no fields, so this member can only record whether an object is
         * present, not any content.
         */
        private GoodsHtmlBean goods_html;
        /**
         * goods_moq is a single, fieldless GoodsMoqBean. It is distinct from the goods_moqs list
         * of GoodsMoqsBean rows below, even though the two names differ by one letter.
         */
        private GoodsMoqBean goods_moq;
        /**
         * Each GoodsPicBean repeats a goodsid, and nothing here checks it against goods.goodsid.
         */
        private List<GoodsPicBean> goods_pic;
        private List<GoodsMoqsBean> goods_moqs;
        /**
         * Offer rows carry their own goodsprice, separate from GoodsBean.goodsprice, and nothing
         * in this class reconciles the two.
         */
        private List<GoodsOfferBean> goods_offer;
        private List<GoodsAscriptionBean> goods_ascription;
        /**
         * The four List<?> members below have an unknown element type. Reading an element gives
         * Object, and the compiler rejects adding anything but null through these references.
         */
        private List<?> goods_specifications;
        private List<?> goods_car_type;
        private List<?> goods_vbCarType;
        private List<?> vehicleModelsDto;

        /**
         * Returns null when goods was never set, so a chain such as getGoods().getGoodsname()
         * needs a null check first.
         */
        public GoodsBean getGoods()
        {
            return goods;
        }

        /**
         * Stores the reference it is given. Passing null clears the goods record, and later
         * changes to the passed object show through getGoods.
         */
        public void setGoods(GoodsBean goods)
        {
            this.goods = goods;
        }

        public GoodsHtmlBean getGoods_html()
        {
            return goods_html;
        }

        public void setGoods_html(GoodsHtmlBean goods_html)
        {
            this.goods_html = goods_html;
        }

        public GoodsMoqBean getGoods_moq()
        {
            return goods_moq;
        }

        public void setGoods_moq(GoodsMoqBean goods_moq)
        {
            this.goods_moq = goods_moq;
        }

        /**
         * Like the other list getters, this returns the stored list itself rather than a copy.
         */
        public List<GoodsPicBean> getGoods_pic()
        {
            return goods_pic;
        }

        public void setGoods_pic(List<GoodsPicBean> goods_pic)
        {
            this.goods_pic = goods_pic;
        }

        /**
         * goods_moqs and goods_offer may each hold several rows. This class neither sorts them nor
         * links a row in one list to a row in the other.
         */
        public List<GoodsMoqsBean> getGoods_moqs()
        {
            return goods_moqs;
        }

        public void setGoods_moqs(List<GoodsMoqsBean> goods_moqs)
        {
            this.goods_moqs = goods_moqs;
        }

        public List<GoodsOfferBean> getGoods_offer()
        {
            return goods_offer;
        }

        public void setGoods_offer(List<GoodsOfferBean> goods_offer)
        {
            this.goods_offer = goods_offer;
        }

        public List<GoodsAscriptionBean> getGoods_ascription()
        {
            return goods_ascription;
        }

        public void setGoods_ascription(List<GoodsAscriptionBean> goods_ascription)
        {
            this.goods_ascription = goods_ascription;
        }

        /**
         * The setter accepts a list of any element type, so a caller reading elements back must
         * know the type it expects and cast to it.
         */
        public List<?> getGoods_specifications()
        {
            return goods_specifications;
        }

        public void setGoods_specifications(List<?> goods_specifications)
        {
            this.goods_specifications = goods_specifications;
        }

        /**
         * goods_car_type and goods_vbCarType are separate lists, and setting one leaves the other
         * untouched.
         */
        public List<?> getGoods_car_type()
        {
            return goods_car_type;
        }

        public void setGoods_car_type(List<?> goods_car_type)
        {
            this.goods_car_type = goods_car_type;
        }

        public List<?> getGoods_vbCarType()
        {
            return goods_vbCarType;
        }

        public void setGoods_vbCarType(List<?> goods_vbCarType)
        {
            this.goods_vbCarType = goods_vbCarType;
        }

        /**
         * vehicleModelsDto keeps its camelCase name, unlike the underscored members, so its
         * accessors are getVehicleModelsDto and setVehicleModelsDto.
         */
        public List<?> getVehicleModelsDto()
        {
            return vehicleModelsDto;
        }

        public void setVehicleModelsDto(List<?> vehicleModelsDto)
        {
            this.vehicleModelsDto = vehicleModelsDto;
        }

        /**
         * Core goods record in which every field is a String with a plain getter and setter. A
         * stock value shown as 0 in the sample above is held as "0", so Integer.parseInt is needed
         * before comparing it with stockremind.
         */
        public static class GoodsBean
        {
            /**
             * goodsid :
             * brandid :
             * brandname :
             * companyid :
             * goodscode01 :
             * goodsname01 :
             * goodscode02 :
             * goodsname02 :
             * goodscode03 :
             * goodsname03 :
             * goodsname :
             * goodsprice :
             * oem :
             * oemalias :
             * codeid :
             * linecode :
             * goodsstock : 0
             * sales : 0
             * salesupdatetime :
             * goodsstate :
             * recommend :
             * bargaining :
             * units :
             * packaging :
             * releasedtime : 0
             * html :
             * createuser :
             * createtime : 0
             * updateuser :
             * updatetime : 0
             * yn :
             * py :
             * model :
             * stockremind : 0
             * invoice :
             * promise :
             * saleinstructions :
             */

            private String goodsid;
            private String brandid;
            private String brandname;
            private String companyid;
            /**
             * Three numbered code/name pairs sit alongside the plain goodsname. Each pair is
             * independent, and nothing here keeps goodscodeNN and goodsnameNN in step.
             */
            private String goodscode01;
            private String goodsname01;
            private String goodscode02;
            private String goodsname02;
            private String goodscode03;
            private String goodsname03;
            private String goodsname;
            /**
             * The price is text, so a value such as "12.50" must be parsed, for example with
             * BigDecimal, before arithmetic. An empty string fails to parse.
             */
            private String goodsprice;
            /**
             * oem and oemalias are separate strings, and no lookup from one to the other happens
             * here.
             */
            private String oem;
            private String oemalias;
            private String codeid;
            private String linecode;
            /**
             * goodsstock, sales and stockremind appear as numbers in the sample but are Strings
             * here, so comparisons must parse them first. As text, "5" sorts after "10" because
             * '5' comes after '1'.
             */
            private String goodsstock;
            private String sales;
            private String salesupdatetime;
            /**
             * goodsstate, recommend and bargaining are stored as text, and the setters accept any
             * string. Callers comparing against expected values must therefore match case and
             * spacing exactly.
             */
            private String goodsstate;
            private String recommend;
            private String bargaining;
            private String units;
            private String packaging;
            /**
             * releasedtime, createtime and updatetime are also Strings. A millisecond value such
             * as "1500000000000" exceeds the int range, so it must be parsed with Long.parseLong
             * rather than Integer.parseInt.
             */
            private String releasedtime;
            /**
             * html holds text only; this class does no escaping or rendering.
             */
            private String html;
            private String createuser;
            private String createtime;
            private String updateuser;
            private String updatetime;
            private String yn;
            private String py;
            private String model;
            private String stockremind;
            private String invoice;
            private String promise;
            private String saleinstructions;
            /**
             * result has no entry in the sample listing above. Otherwise it works like the other
             * fields and stays null until setResult runs.
             */
            private String result;

            /**
             * Getters return the stored String directly, so a field that was never set reads as
             * null, not as an empty string.
             */
            public String getGoodsid()
            {
                return goodsid;
            }

            public void setGoodsid(String goodsid)
            {
                this.goodsid = goodsid;
            }

            public String getBrandid()
            {
                return brandid;
            }

            public void setBrandid(String brandid)
            {
                this.brandid = brandid;
            }

            public String getBrandname()
            {
                return brandname;
            }

            public void setBrandname(String brandname)
            {
                this.brandname = brandname;
            }

            public String getCompanyid()
            {
                return companyid;
            }

            public void setCompanyid(String companyid)
            {
                this.companyid = companyid;
            }

            public String getGoodscode01()
            {
                return goodscode01;
            }

            public void setGoodscode01(String goodscode01)
            {
                this.goodscode01 = goodscode01;
            }

            public String getGoodsname01()
            {
                return goodsname01;
            }

            public void setGoodsname01(String goodsname01)
            {
                this.goodsname01 = goodsname01;
            }

            public String getGoodscode02()
            {
                return goodscode02;
            }

            public void setGoodscode02(String goodscode02)
            {
                this.goodscode02 = goodscode02;
            }

            public String getGoodsname02()
            {
                return goodsname02;
            }

            public void setGoodsname02(String goodsname02)
            {
                this.goodsname02 = goodsname02;
            }

            public String getGoodscode03()
            {
                return goodscode03;
            }

            public void setGoodscode03(String goodscode03)
            {
                this.goodscode03 = goodscode03;
            }

            public String getGoodsname03()
            {
                return goodsname03;
            }

            public void setGoodsname03(String goodsname03)
            {
                this.goodsname03 = goodsname03;
            }

            public String getGoodsname()
            {
                return goodsname;
            }

            public void setGoodsname(String goodsname)
            {
                this.goodsname = goodsname;
            }

            public String getGoodsprice()
            {
                return goodsprice;
            }

            public void setGoodsprice(String goodsprice)
            {
                this.goodsprice = goodsprice;
            }

            public String getOem()
            {
                return oem;
            }

            public void setOem(String oem)
            {
                this.oem = oem;
            }

            public String getOemalias()
            {
                return oemalias;
            }

            public void setOemalias(String oemalias)
            {
                this.oemalias = oemalias;
            }

            public String getCodeid()
            {
                return codeid;
            }

            public void setCodeid(String codeid)
            {
                this.codeid = codeid;
            }

            public String getLinecode()
            {
                return linecode;
            }

            public void setLinecode(String linecode)
            {
                this.linecode = linecode;
            }

            public String getGoodsstock()
            {
                return goodsstock;
            }

            public void setGoodsstock(String goodsstock)
            {
                this.goodsstock = goodsstock;
            }

            public String getSales()
            {
                return sales;
            }

            public void setSales(String sales)
            {
                this.sales = sales;
            }

            public String getSalesupdatetime()
            {
                return salesupdatetime;
            }

            public void setSalesupdatetime(String salesupdatetime)
            {
                this.salesupdatetime = salesupdatetime;
            }

            public String getGoodsstate()
            {
                return goodsstate;
            }

            public void setGoodsstate(String goodsstate)
            {
                this.goodsstate = goodsstate;
            }

            public String getRecommend()
            {
                return recommend;
            }

            public void setRecommend(String recommend)
            {
                this.recommend = recommend;
            }

            public String getBargaining()
            {
                return bargaining;
            }

            public void setBargaining(String bargaining)
            {
                this.bargaining = bargaining;
            }

            public String getUnits()
            {
                return units;
            }

            public void setUnits(String units)
            {
                this.units = units;
            }

            public String getPackaging()
            {
                return packaging;
            }

            public void setPackaging(String packaging)
            {
                this.packaging = packaging;
            }

            public String getReleasedtime()
            {
                return releasedtime;
            }

            public void setReleasedtime(String releasedtime)
            {
                this.releasedtime = releasedtime;
            }

            public String getHtml()
            {
                return html;
            }

            public void setHtml(String html)
            {
                this.html = html;
            }

            public String getCreateuser()
            {
                return createuser;
            }

            public void setCreateuser(String createuser)
            {
                this.createuser = createuser;
            }

            public String getCreatetime()
            {
                return createtime;
            }

            public void setCreatetime(String createtime)
            {
                this.createtime = createtime;
            }

            public String getUpdateuser()
            {
                return updateuser;
            }

            public void setUpdateuser(String updateuser)
            {
                this.updateuser = updateuser;
            }

            public String getUpdatetime()
            {
                return updatetime;
            }

            public void setUpdatetime(String updatetime)
            {
                this.updatetime = updatetime;
            }

            public String getYn()
            {
                return yn;
            }

            public void setYn(String yn)
            {
                this.yn = yn;
            }

            public String getPy()
            {
                return py;
            }

            public void setPy(String py)
            {
                this.py = py;
            }

            public String getModel()
            {
                return model;
            }

            public void setModel(String model)
            {
                this.model = model;
            }

            public String getStockremind()
            {
                return stockremind;
            }

            public void setStockremind(String stockremind)
            {
                this.stockremind = stockremind;
            }

            public String getInvoice()
            {
                return invoice;
            }

            public void setInvoice(String invoice)
            {
                this.invoice = invoice;
            }

            public String getPromise()
            {
                return promise;
            }

            public void setPromise(String promise)
            {
                this.promise = promise;
            }

            public String getSaleinstructions()
            {
                return saleinstructions;
            }

            public void setSaleinstructions(String saleinstructions)
            {
                this.saleinstructions = saleinstructions;
            }

            public String getResult()
            {
                return result;
            }

            public void setResult(String result)
            {
                this.result = result;
            }
        }

        /**
         * Declares no members, so an instance carries no data of its own.
         */
        public static class GoodsHtmlBean
        {
        }

        /**
         * Also has no members, and the code does not connect it to GoodsMoqsBean despite the
         * similar name.
         */
        public static class GoodsMoqBean
        {
        }

        /**
         * One picture row. picname and picnumber are plain text, and no ordering is enforced among
         * the rows in goods_pic.
         */
        public static class GoodsPicBean
        {
            /**
             * goodspicid :
             * goodsid :
             * picname :
             * picnumber :
             */

            private String goodspicid;
            /**
             * This goodsid is a separate field and is not kept in step with the enclosing goods
             * record.
             */
            private String goodsid;
            private String picname;
            private String picnumber;

            /**
             * The picture getters and setters only move the stored String; no path or name
             * formatting is applied to picname.
             */
            public String getGoodspicid()
            {
                return goodspicid;
            }

            public void setGoodspicid(String goodspicid)
            {
                this.goodspicid = goodspicid;
            }

            public String getGoodsid()
            {
                return goodsid;
            }

            public void setGoodsid(String goodsid)
            {
                this.goodsid = goodsid;
            }

            public String getPicname()
            {
                return picname;
            }

            public void setPicname(String picname)
            {
                this.picname = picname;
            }

            public String getPicnumber()
            {
                return picnumber;
            }

            public void setPicnumber(String picnumber)
            {
                this.picnumber = picnumber;
            }
        }

        /**
         * One row of the goods_moqs list, with its own id, goodsid and moqsum strings.
         */
        public static class GoodsMoqsBean
        {
            /**
             * id :
             * goodsid :
             * moqsum :
             */

            private String id;
            private String goodsid;
            /**
             * moqsum is text, so a caller using it as a number must parse it first. An empty value
             * throws NumberFormatException from Integer.parseInt.
             */
            private String moqsum;

            /**
             * The row id is a String like every other field, so ids must be compared with equals,
             * not ==.
             */
            public String getId()
            {
                return id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public String getGoodsid()
            {
                return goodsid;
            }

            public void setGoodsid(String goodsid)
            {
                this.goodsid = goodsid;
            }

            public String getMoqsum()
            {
                return moqsum;
            }

            public void setMoqsum(String moqsum)
            {
                this.moqsum = moqsum;
            }
        }

        /**
         * One row of goods_offer. It holds number, unitprice and goodsprice side by side but
         * performs no calculation between them.
         */
        public static class GoodsOfferBean
        {
            /**
             * goodsid :
             * number :
             * unitprice :
             * goodsprice :
             * moqsum :
             */

            private String goodsid;
            private String number;
            /**
             * unitprice is never multiplied by number here. For number "3" and unitprice "2.00",
             * the caller must parse both and compute 6.00 itself.
             */
            private String unitprice;
            private String goodsprice;
            /**
             * This moqsum is separate from GoodsMoqsBean.moqsum and is not checked against it.
             */
            private String moqsum;

            public String getGoodsid()
            {
                return goodsid;
            }

            public void setGoodsid(String goodsid)
            {
                this.goodsid = goodsid;
            }

            public String getNumber()
            {
                return number;
            }

            public void setNumber(String number)
            {
                this.number = number;
            }

            public String getUnitprice()
            {
                return unitprice;
            }

            public void setUnitprice(String unitprice)
            {
                this.unitprice = unitprice;
            }

            public String getGoodsprice()
            {
                return goodsprice;
            }

            public void setGoodsprice(String goodsprice)
            {
                this.goodsprice = goodsprice;
            }

            public String getMoqsum()
            {
                return moqsum;
            }

            public void setMoqsum(String moqsum)
            {
                this.moqsum = moqsum;
            }
        }

        /**
         * One row of goods_ascription, pairing its own id with a goodsid and the goodsascription
         * text.
         */
        public static class GoodsAscriptionBean
        {
            /**
             * goodsascriptionid :
             * goodsid :
             * goodsascription :
             */

            private String goodsascriptionid;
            /**
             * goodsid links this row to a goods record only by equal text, and nothing here
             * enforces that link.
             */
            private String goodsid;
            private String goodsascription;

            public String getGoodsascriptionid()
            {
                return goodsascriptionid;
            }

            public void setGoodsascriptionid(String goodsascriptionid)
            {
                this.goodsascriptionid = goodsascriptionid;
            }

            public String getGoodsid()
            {
                return goodsid;
            }

            public void setGoodsid(String goodsid)
            {
                this.goodsid = goodsid;
            }

            /**
             * Returns the text exactly as stored, or null when it was never set.
             */
            public String getGoodsascription()
            {
                return goodsascription;
            }

            public void setGoodsascription(String goodsascription)
            {
                this.goodsascription = goodsascription;
            }
        }
    }
}
