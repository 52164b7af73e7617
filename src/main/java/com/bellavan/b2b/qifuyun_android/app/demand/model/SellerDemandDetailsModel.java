/*
 * Loads a demand's details and a seller's response from the API, and builds and sends new or
 * changed offers, reporting each outcome to the presenter passed in at construction. Every request
 * is enqueued through HttpManager, and its listener turns success, a non-zero server code, a
 * failure or a network error into a presenter call with a numeric status or a null payload. For
 * list pages, a seller response is regrouped by bid name into OfferGroupEntity groups whose
 * quality codes and subtotals submitOffer and updateOffer later read back to rebuild request bids
 * and a total price. createOfferTimeList and groupBidsByName are standalone helpers that touch no
 * shared state.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.model;

import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferConfigEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferDetailsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferTimeEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.UpdateOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.SellerDemandDetailsPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * desc：卖家报价 Model层
 */
public class SellerDemandDetailsModel {

    /**
     * Receives every result from this model; it is set only in the constructor, and each callback
     * checks it for null before calling it.
     */
    private SellerDemandDetailsPresenter presenter;

    public SellerDemandDetailsModel(SellerDemandDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * pageType values for loadSellerResponse: PAGE_TYPE_LIST sends the response through grouping
     * to showOfferGroups, and PAGE_TYPE_DETAIL passes it unchanged to showResponseMsg. Any other
     * value makes the network callbacks report nothing.
     */
    public static final int PAGE_TYPE_LIST = 89;
    public static final int PAGE_TYPE_DETAIL = 59;


    /**
     * 加载需求详情
     *
     * @param needId [id] 需求ID
     */
    public void loadNeedDetails(@NonNull String needId) {

        // The request body is a JSON object with the single property needId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("needId", needId);
        Call<NeedInfoRespEntity> call = ApiManager.getApiService().getNeedInfo(jsonObject);
        HttpManager.getInstance()
                .enqueue(call, new OnResultListener<NeedInfoRespEntity>() {
                    @Override
                    public void onSuccess(NeedInfoRespEntity needInfoRespEntity) {

                        // Status codes sent to showNeedInfo: 0 with the entity when the server
                        // code is 0, and 1 with null for a non-zero code or a null body. onFailure
                        // sends 2 and onNetError sends 3, and the failure's code and errorDesc are
                        // not passed on.
                        if (needInfoRespEntity != null) {
                            if (needInfoRespEntity.getCode() == 0) {
                                Logger.d("获取需求详情 成功");

                                if (presenter != null) {
                                    presenter.showNeedInfo(0, needInfoRespEntity);
                                }
                            } else {
                                Logger.d("获取需求详情 数据出错");
                                if (presenter != null) {
                                    presenter.showNeedInfo(1, null);
                                }
                            }
                        } else {
                            Logger.d("获取需求详情 数据出错");
                            if (presenter != null) {
                                presenter.showNeedInfo(1, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        Logger.d("获取需求详情 数据出错");
                        if (presenter != null) {
                            presenter.showNeedInfo(2, null);
                        }
                    }

                    @Override
                    public void onNetError() {
                        Logger.d("获取需求详情 数据出错 网络出错");
                        if (presenter != null) {
                            presenter.showNeedInfo(3, null);
                        }
                    }
                });
    }

    /**
     * 加载卖家相应信息
     *
     * @param responseId [id] 卖家响应ID
     */
    public void loadSellerResponse(final int pageType, @NonNull String responseId) {

        // An empty id returns early without a request and calls showOfferGroups(null) whatever the
        // pageType, so a detail page also gets the offer-groups callback here rather than
        // showResponseMsg.
        if (StringUtils.isEmpty(responseId)) {
            if (presenter != null) {
                presenter.showOfferGroups(null);
            }
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("responseId", responseId);
        Call<SellerResponseMsgEntity> call = ApiManager.getApiService().getSellerResponseMsg(jsonObject);
        HttpManager.getInstance()
                .enqueue(call, new OnResultListener<SellerResponseMsgEntity>() {
                    @Override
                    public void onSuccess(SellerResponseMsgEntity result) {

                        if (result != null) {
                            if (result.getCode() == 0) {
                                Logger.d("获取卖家响应信息 成功");
                                // pageType is final so the anonymous listener can read it when the
                                // response arrives.
                                if (pageType == PAGE_TYPE_LIST) {
                                        /*
                                            数据分组，用于显示列表
                                         */
                                    groupSellerBids(result);

                                } else if (pageType == PAGE_TYPE_DETAIL) {
                                        /*
                                            直接显示数据
                                         */
                                    if (presenter != null) {
                                        presenter.showResponseMsg(result);
                                    }
                                }
                            } else {
                                // For a non-zero server code, null goes to whichever presenter
                                // method matches the page type, the same as for a null body, a
                                // failure or a network error.
                                Logger.d("获取卖家响应信息  数据出错");

                                if (pageType == PAGE_TYPE_LIST) {
                                    if (presenter != null) {
                                        presenter.showOfferGroups(null);
                                    }
                                } else if (pageType == PAGE_TYPE_DETAIL) {
                                    if (presenter != null) {
                                        presenter.showResponseMsg(null);
                                    }
                                }

                            }
                        } else {
                            Logger.d("获取卖家响应信息 数据出错");
                            if (pageType == PAGE_TYPE_LIST) {
                                if (presenter != null) {
                                    presenter.showOfferGroups(null);
                                }
                            } else if (pageType == PAGE_TYPE_DETAIL) {
                                if (presenter != null) {
                                    presenter.showResponseMsg(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        // onFailure and onNetError handle both page types the same way, and
                        // neither forwards the error details.
                        Logger.d("获取卖家响应信息 数据出错 网络出错");
                        if (pageType == PAGE_TYPE_LIST) {
                            if (presenter != null) {
                                presenter.showOfferGroups(null);
                            }
                        } else if (pageType == PAGE_TYPE_DETAIL) {
                            if (presenter != null) {
                                presenter.showResponseMsg(null);
                            }
                        }
                    }

                    @Override
                    public void onNetError() {
                        Logger.d("获取卖家响应信息 数据出错 网络出错");
                        if (pageType == PAGE_TYPE_LIST) {
                            if (presenter != null) {
                                presenter.showOfferGroups(null);
                            }
                        } else if (pageType == PAGE_TYPE_DETAIL) {
                            if (presenter != null) {
                                presenter.showResponseMsg(null);
                            }
                        }
                    }
                });
    }

    /**
     * 将一组报价数据 进行分组
     *
     * @param result
     */
    private void groupSellerBids(SellerResponseMsgEntity result) {
        // The whole regrouping runs in a try block, so a runtime exception thrown by entity
        // getters or by the subtotal multiplication is caught and reported as
        // showOfferGroups(null).
        try {
            SellerResponseMsgEntity.Data data = result.getData();
            if (data == null) {
                if (presenter != null) {
                    presenter.showOfferGroups(null);
                }
                return;
            }
            List<OfferGroupEntity> groupByList = new ArrayList<>();
            List<SellerResponseMsgEntity.Data.Bids> bids = data.getBids();

            if (!ListUtils.isEmpty(bids)) {

                //  Map <分组名称，数据集合>
                Map<String, List<SellerResponseMsgEntity.Data.Bids>> sellerBidsMap
                        = new LinkedHashMap<>();

                // LinkedHashMap keeps keys in order of first appearance. For example, bids named
                // A, B, A give group A holding the first and third bids, then group B holding the
                // second, in that order.
                for (SellerResponseMsgEntity.Data.Bids bidsItem : bids) {

                    if (sellerBidsMap.containsKey(bidsItem.getName())) {

                        List<SellerResponseMsgEntity.Data.Bids> bidsList = sellerBidsMap.get(bidsItem.getName());
                        bidsList.add(bidsItem);

                    } else {
                        List<SellerResponseMsgEntity.Data.Bids> bidsList = new ArrayList<>();
                        bidsList.add(bidsItem);
                        sellerBidsMap.put(bidsItem.getName(), bidsList);
                    }
                }

                Iterator<String> mapIterator = sellerBidsMap.keySet().iterator();
                while (mapIterator.hasNext()) {
                    Object next = mapIterator.next();
                    List<SellerResponseMsgEntity.Data.Bids> bidsGroupList
                            = sellerBidsMap.get(next.toString());
                    // Each map list is created with one bid already added, so the group name taken
                    // from its first bid equals the map key.
                    if (!ListUtils.isEmpty(bidsGroupList)) {
                        //折叠组
                        OfferGroupEntity groupEntity = new OfferGroupEntity();
                        groupEntity.setGroupName(bidsGroupList.get(0).getName());

                        List<OfferDetailsEntity> offerList = new ArrayList<>();
                        for (int i = 0; i < bidsGroupList.size(); i++) {

                            SellerResponseMsgEntity.Data.Bids bidsData = bidsGroupList.get(i);
                            //子数据项

                            OfferDetailsEntity offerEntity = new OfferDetailsEntity();
                            //品质
                            String type = bidsData.getType();
                            // The bid type string becomes a quality code: "1" gives 15, "3" gives
                            // 11 and "4" gives 17. Any other or null type leaves quality at the
                            // OfferDetailsEntity default, and submitOffer and updateOffer map
                            // these codes back to types.
                            if (StringUtils.equals("1", type)) {
                                //品质 >> 原厂件
                                offerEntity.setQuality(15);
                            } else if (StringUtils.equals("3", type)) {
                                //品质 >> 品牌件
                                offerEntity.setQuality(11);
                            } else if (StringUtils.equals("4", type)) {
                                //品质 >> 修复件
                                offerEntity.setQuality(17);
                            }
                            offerEntity.setBrand(bidsData.getBrandName());
                            offerEntity.setNumber(bidsData.getNumber());
                            offerEntity.setPrice(bidsData.getPrice());
                            offerEntity.setRemark(bidsData.getRemark());
                            offerEntity.setOfferName(bidsData.getName());
                            // The subtotal is price times number; for example, price 12.5 and
                            // number 2 give 25. submitOffer and updateOffer later parse this
                            // string with BigDecimal and add it to the total.
                            offerEntity.setSubtotal(DecimalUtils.multiplyToPlainString(
                                    bidsData.getPrice(), bidsData.getNumber()));

                            offerList.add(offerEntity);
                        }
                        groupEntity.setOfferList(offerList);

                        groupByList.add(groupEntity);
                    }
                }

                Logger.d("分组数据: >> " + groupByList.toString());

                if (presenter != null) {
                    presenter.showOfferGroups(groupByList);
                }
            } else if (presenter != null) {
                presenter.showOfferGroups(groupByList);
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (presenter != null) {
                presenter.showOfferGroups(null);
            }
        }
    }

    /**
     * 生成报价选择的到货时间
     */
    public static List<OfferTimeEntity> createOfferTimeList() {

        // Each call builds a new list of five unselected arrival-time options in fixed order, so a
        // caller can change the selection flags without affecting other callers. The method is
        // static and does not use the presenter.
        List<OfferTimeEntity> offerList = new ArrayList<>();

        OfferTimeEntity offerTimeEntity1 = new OfferTimeEntity("1小时", false);
        OfferTimeEntity offerTimeEntity2 = new OfferTimeEntity("1—2小时", false);
        OfferTimeEntity offerTimeEntity3 = new OfferTimeEntity("2—4小时", false);
        OfferTimeEntity offerTimeEntity4 = new OfferTimeEntity("4—8小时", false);
        OfferTimeEntity offerTimeEntity5 = new OfferTimeEntity("第二天", false);

        offerList.add(offerTimeEntity1);
        offerList.add(offerTimeEntity2);
        offerList.add(offerTimeEntity3);
        offerList.add(offerTimeEntity4);
        offerList.add(offerTimeEntity5);

        return offerList;
    }

    /**
     * 提交报价
     *
     * @param needId       [needId] 需求id
     * @param pushId       [pushId] 推送给当前商户的ID
     * @param childDataSet 一组报价信息
     * @param offerConfig  报价配置 （是否有发票、送货时长）
     */
    public void submitOffer(String needId, String pushId
            , List<OfferGroupEntity> childDataSet, OfferConfigEntity offerConfig) {

        // Any missing needId or pushId, an empty group list or a null config calls
        // showOfferResult(2, null) and returns without sending a request.
        if (StringUtils.isEmpty(needId) || StringUtils.isEmpty(pushId)
                || ListUtils.isEmpty(childDataSet) || offerConfig == null) {

            if (presenter != null) {
                presenter.showOfferResult(2, null);
            }
            return;
        }
        SubmitOfferRequest submitOfferRequest = new SubmitOfferRequest();
        submitOfferRequest.setCarNeedId(needId);
        submitOfferRequest.setPushId(pushId);
        // The user id is converted to a string by concatenation.
        submitOfferRequest.setUserId(UserManager.getInstance().getUserId() + "");
        submitOfferRequest.setArriveTime(offerConfig.getOffer_time());
        //是否有发票，0表示无发票，1表示有发票
        if (offerConfig.getInvoice() == 23) {
            submitOfferRequest.setIsInvoice("1");
        } else if (offerConfig.getInvoice() == 26) {
            submitOfferRequest.setIsInvoice("0");
        }
        List<SubmitOfferRequest.Bids> bidsList = new ArrayList<>();

        // The running total adds up subtotals from every bid across all groups, and the result
        // becomes the request's total price.
        BigDecimal total = new BigDecimal(0);

        Logger.d("报价集合:" + childDataSet.toString());

        for (int i = 0; i < childDataSet.size(); i++) {

            List<OfferDetailsEntity> childList = childDataSet.get(i).getOfferList();
            // A group with an empty offer list is skipped, so it adds no bids and nothing to the
            // total.
            if (ListUtils.isEmpty(childList)) {
                continue;
            }
            for (int j = 0; j < childList.size(); j++) {

                OfferDetailsEntity offerDetailsEntity = childList.get(j);
                SubmitOfferRequest.Bids bids = new SubmitOfferRequest.Bids();

                bids.setPrice(offerDetailsEntity.getPrice());
                bids.setRemark(offerDetailsEntity.getRemark());
                //报价名称
                bids.setName(offerDetailsEntity.getOfferName());
                bids.setNumber(offerDetailsEntity.getNumber());

                // The brand is set only when it is non-empty; otherwise the request bid's
                // brandName is left unset.
                if (!StringUtils.isEmpty(offerDetailsEntity.getBrand())) {
                    bids.setBrandName(offerDetailsEntity.getBrand());
                }
                //1:原厂件
                // 3:品牌件
                //4:修复件
                //品质 11 品牌件
                //品质 15 原厂件
                //品质 17 修复件
                if (offerDetailsEntity.getQuality() == 11) {
                    bids.setType(3);
                } else if (offerDetailsEntity.getQuality() == 15) {
                    bids.setType(1);
                } else if (offerDetailsEntity.getQuality() == 17) {
                    bids.setType(4);
                }

                // Example: subtotals "25" and "10.5" add up to 35.5, and that value is then passed
                // through DecimalUtils.formatMoney to become totalPrice.
                total = total.add(new BigDecimal(offerDetailsEntity.getSubtotal()));

                bidsList.add(bids);
            }
        }
        submitOfferRequest.setTotalPrice(DecimalUtils.formatMoney(total));
        submitOfferRequest.setBids(bidsList);

        Logger.d("提交报价:" + submitOfferRequest.toString());

        //提交报价
        Call<BaseBean> call = ApiManager.getApiService().submitOffer(submitOfferRequest);
        HttpManager.getInstance()
                .enqueue(call, new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        // The server's own code and message go to the presenter unchanged. A null
                        // body, onFailure and onNetError all become code 2 with a null message,
                        // the same code the input guard uses.
                        if (baseBean != null) {
                            if (presenter != null) {
                                presenter.showOfferResult(
                                        baseBean.getCode(), baseBean.getMessage());
                            }
                        } else {
                            if (presenter != null) {
                                presenter.showOfferResult(2, null);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        if (presenter != null) {
                            presenter.showOfferResult(2, null);
                        }
                    }

                    @Override
                    public void onNetError() {
                        if (presenter != null) {
                            presenter.showOfferResult(2, null);
                        }
                    }
                });
    }

    /**
     * 修改报价
     *
     * @param needId          [needId] 需求ID
     * @param pushId          [pushId] 推送给当前商户的ID
     * @param id              [id] 卖家响应ID
     * @param childDataSet 一组报价信息
     * @param offerConfig     报价配置 （是否有发票、送货时长）
     */
    public void updateOffer(String needId, String pushId, String id,
                            List<OfferGroupEntity> childDataSet, OfferConfigEntity offerConfig) {

        // This guard also requires the response id. Problems are reported through showError with
        // code 3, not through showOfferResult as in submitOffer.
        if (StringUtils.isEmpty(needId) || StringUtils.isEmpty(pushId) || StringUtils.isEmpty(id)
                || ListUtils.isEmpty(childDataSet) || offerConfig == null) {

            if (presenter != null) {
                presenter.showError(3, null);
            }
            return;
        }

        UpdateOfferRequest updateOfferRequest = new UpdateOfferRequest();
        updateOfferRequest.setCarNeedId(needId);
        updateOfferRequest.setPushId(pushId);
        // The id names the existing seller response that this request changes, and the other
        // header fields are filled the same way as in submitOffer.
        updateOfferRequest.setId(id);
        updateOfferRequest.setUserId(UserManager.getInstance().getUserId() + "");
        updateOfferRequest.setArriveTime(offerConfig.getOffer_time());
        //是否有发票，0表示无发票，1表示有发票
        if (offerConfig.getInvoice() == 23) {
            updateOfferRequest.setIsInvoice("1");
        } else if (offerConfig.getInvoice() == 26) {
            updateOfferRequest.setIsInvoice("0");
        }

        List<UpdateOfferRequest.Bids> bidsList = new ArrayList<>();

        BigDecimal total = new BigDecimal(0);
        // The bids and the total are built exactly as in submitOffer, with UpdateOfferRequest.Bids
        // instead, and the input list is not logged.
        for (int i = 0; i < childDataSet.size(); i++) {

            List<OfferDetailsEntity> childList = childDataSet.get(i).getOfferList();
            if (ListUtils.isEmpty(childList)) {
                continue;
            }
            for (int j = 0; j < childList.size(); j++) {

                OfferDetailsEntity offerDetailsEntity = childList.get(j);
                UpdateOfferRequest.Bids bids = new UpdateOfferRequest.Bids();
                bids.setPrice(offerDetailsEntity.getPrice());
                bids.setRemark(offerDetailsEntity.getRemark());
                //报价名称
                bids.setName(offerDetailsEntity.getOfferName());
                bids.setNumber(offerDetailsEntity.getNumber());

                if (!StringUtils.isEmpty(offerDetailsEntity.getBrand())) {
                    bids.setBrandName(offerDetailsEntity.getBrand());
                }
                //1:原厂件
                // 3:品牌件
                //4:修复件
                //品质 11 品牌件
                //品质 15 原厂件
                //品质 17 修复件
                if (offerDetailsEntity.getQuality() == 11) {
                    bids.setType(3);
                } else if (offerDetailsEntity.getQuality() == 15) {
                    bids.setType(1);
                } else if (offerDetailsEntity.getQuality() == 17) {
                    bids.setType(4);
                }
                total = total.add(new BigDecimal(offerDetailsEntity.getSubtotal()));

                bidsList.add(bids);
            }
        }
        updateOfferRequest.setTotalPrice(DecimalUtils.formatMoney(total));
        updateOfferRequest.setBids(bidsList);

        Logger.d("修改报价集合:" + updateOfferRequest.toString());

        //提交修改后的报价
        Call<BaseBean> call = ApiManager.getApiService().updateOffer(updateOfferRequest);
        HttpManager.getInstance()
                .enqueue(call, new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        // On success, the server's code and message also go through showError, so
                        // the presenter's showError handles both accepted and rejected updates.
                        if (baseBean != null) {

                            if (presenter != null) {
                                presenter.showError(baseBean.getCode(), baseBean.getMessage());
                            }
                        } else {
                            if (presenter != null) {
                                presenter.showError(3, null);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {

                        if (presenter != null) {
                            presenter.showError(3, null);
                        }
                    }

                    @Override
                    public void onNetError() {
                        if (presenter != null) {
                            presenter.showError(3, null);
                        }
                    }
                });
    }

    /**
     * 对一组数据进行分组
     * @param bidsList
     * @return
     */
    public List<List<SellerResponseMsgEntity.Data.Bids>> groupBidsByName(
            List<SellerResponseMsgEntity.Data.Bids> bidsList) {

        // Groups bids by name the same way groupSellerBids does, but returns the raw lists and
        // makes no presenter calls. bidsList must be non-null because the loop reads it directly,
        // and an empty list gives an empty result.
        List<List<SellerResponseMsgEntity.Data.Bids>> groupByList = new ArrayList<>();

        //  Map <分组名称，数据集合>
        Map<String, List<SellerResponseMsgEntity.Data.Bids>> sellerBidsMap
                = new LinkedHashMap<>();
        for (SellerResponseMsgEntity.Data.Bids bidsItem : bidsList) {

            if (sellerBidsMap.containsKey(bidsItem.getName())) {

                List<SellerResponseMsgEntity.Data.Bids> bidsGroupList = sellerBidsMap.get(bidsItem.getName());
                bidsGroupList.add(bidsItem);

            } else {
                List<SellerResponseMsgEntity.Data.Bids> bidsGroupList = new ArrayList<>();
                bidsGroupList.add(bidsItem);
                sellerBidsMap.put(bidsItem.getName(), bidsGroupList);
            }
        }
        Iterator<String> mapIterator = sellerBidsMap.keySet().iterator();
        while (mapIterator.hasNext()) {
            Object next = mapIterator.next();
            List<SellerResponseMsgEntity.Data.Bids> bidsGroupList = sellerBidsMap.get(next.toString());
            // The lists added here are the map's own lists, in order of first appearance. For
            // example, names A, B, A give [[A, A], [B]].
            groupByList.add(bidsGroupList);
        }
        return groupByList;
    }

}
