package com.bellavan.b2b.qifuyun_android.app.demand.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;

/**
 * Display callbacks for one demand: its details with a state code, and the list of quote responses
 * to it.
 */
public interface DemandDetailsPresenter {
    /**
     * 展示需求详情信息
     *
     * @param state    状态码
     * @param entity   需求详情信息
     */
    void showNeedInfo(int state, NeedInfoRespEntity entity);

    /**
     * 展示报价响应列表
     *
     * @param entity 获取报价列表响应实体
     */
    void showResponseList(ResponseListEntity entity);
}
