package com.bellavan.b2b.qifuyun_android.app.demand.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;

import java.util.List;

/**
 * Seller-side display callbacks: demand details, quote groups, the outcome of submitting a quote,
 * quote messages, and network errors with their code and message.
 */
public interface SellerDemandDetailsPresenter {
    /**
     * 展示需求详情信息
     *
     * @param state         状态码
     * @param needInfoEntity   需求详情信息
     */
    void showNeedInfo(int state, NeedInfoRespEntity needInfoEntity);

    /**
     * 展示报价组别信息
     *
     * @param offerGroupEntities 报价组别列表
     */
    void showOfferGroups(List<OfferGroupEntity> offerGroupEntities);

    /**
     * 展示提交报价结果
     *
     * @param offerMode 报价模式
     */
    void showOfferResult(int offerMode,String message);

    /**
     * 展示报价消息信息
     */
    void showResponseMsg(SellerResponseMsgEntity responseMsgEntity);

    /**
     * 显示网络错误信息
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void showError(int code, String message);
}
