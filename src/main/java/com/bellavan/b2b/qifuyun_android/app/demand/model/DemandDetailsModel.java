/*
 * Fetches demand details for a presenter and prepares bid data for display. loadNeedInfo() and
 * loadCarNeedDetails() send a JSON body with the demand id through ApiManager and HttpManager.
 * Their asynchronous callbacks turn every outcome into one presenter call. groupBidsByName() and
 * countSelectedBids() are helpers over the bid lists returned by the second request and touch no
 * state.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.model;

import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.DemandDetailsPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DemandDetailsModel {
	/**
	 * Null when the model is built with the no-argument constructor; every callback checks it, so
	 * the requests can run with nobody to notify.
	 */
	private DemandDetailsPresenter presenter;

	public DemandDetailsModel(DemandDetailsPresenter presenter) {
		this.presenter = presenter;

	}

	public DemandDetailsModel() {

	}

	/* 加载需求信息 */
	public void loadNeedInfo(@NonNull String carNeedIdStr) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("needId", carNeedIdStr);

		// The id is sent under needId here, but under carNeedId in the response-list request
		// below.
		Call<NeedInfoRespEntity> call = ApiManager.getInstance().getNeedInfo(jsonObject);
		HttpManager.getInstance().enqueue(call, new OnResultListener<NeedInfoRespEntity>() {

			@Override
			public void onSuccess(NeedInfoRespEntity response) {
				if (response != null) {
					if (response.getCode() == 0) {
						Logger.d("获取需求详情 成功");
						if (presenter != null) {
							// The first argument is a status: 0 is success with the response, 1 a
							// missing body or non-zero code, 2 a server failure and 3 a network
							// error. Only 0 carries data.
							presenter.showNeedInfo(0, response);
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
			public void onFailure(int errorCode, String errorMsg) {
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

	/* 获取需求应答列表 */
	public void loadCarNeedDetails(@NonNull String carNeedIdStr) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("carNeedId", carNeedIdStr);

		Call<ResponseListEntity> call = ApiManager.getInstance().getResponseList(jsonObject);
		HttpManager.getInstance().enqueue(call, new OnResultListener<ResponseListEntity>() {

			@Override
			public void onSuccess(ResponseListEntity response) {

				// A null body, a non-zero code, an empty list, a failure and a network error all
				// reach the presenter as null, so it cannot tell them apart.
				if (response != null && response.getCode() == 0) {
					if (response.getListData() != null && response.getListData().size() != 0) {
						Logger.d("获取需求详情 成功");
						if (presenter != null) {
							presenter.showResponseList(response);
						}
					} else {
						Logger.d("获取需求详情 数据出错");
						if (presenter != null) {
							presenter.showResponseList(null);
						}
					}
				} else {
					Logger.d("获取需求详情 数据出错");
					if (presenter != null) {
						presenter.showResponseList(null);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				Logger.d("获取需求详情 数据出错");
				if (presenter != null) {
					presenter.showResponseList(null);
				}
			}

			@Override
			public void onNetError() {
				Logger.d("获取需求详情 数据出错 网络出错");
				if (presenter != null) {
					presenter.showResponseList(null);
				}
			}
		});
	}

	/**
	 * 以名称作为条件进行分组
	 */
	public List<List<ResponseListEntity.ResponseData.BidsBean>> groupBidsByName(List<ResponseListEntity.ResponseData.BidsBean> srcBids) {
		List<List<ResponseListEntity.ResponseData.BidsBean>> bidsGroup = new ArrayList<>();
		// LinkedHashMap keeps the groups in the order each name first appears: names A, B, A give
		// [[A1, A2], [B1]].
		Map<String, List<ResponseListEntity.ResponseData.BidsBean>> groupMap = new LinkedHashMap<>();

		for (ResponseListEntity.ResponseData.BidsBean entity : srcBids) {
			//查询是否已有以该名称作为分组条件的列表
			if (groupMap.containsKey(entity.getName())) {
				groupMap.get(entity.getName()).add(entity);
			} else {
				List<ResponseListEntity.ResponseData.BidsBean> newGroup = new ArrayList<>();
				newGroup.add(entity);
				groupMap.put(entity.getName(), newGroup);
			}
		}

		// 将分组数据转换成新的array
		for (Object key : groupMap.keySet()) {
			bidsGroup.add(groupMap.get(key.toString()));
		}

		return bidsGroup;
	}

	/**
	 * 计算已选的应答数
	 */
	public int countSelectedBids(List<List<ResponseListEntity.ResponseData.BidsBean>> bidsGroup) {
		// Counts the bids whose isSelect() is true across all groups, skipping null or empty
		// groups and null bids. Groups [[selected, not], [selected]] give 2.
		int count = 0;
		for (int i = 0; i < bidsGroup.size(); i++) {
			List<ResponseListEntity.ResponseData.BidsBean> list = bidsGroup.get(i);
			if (list == null || list.size() == 0) {
				continue;
			}
			for (ResponseListEntity.ResponseData.BidsBean bids : list) {
				if (bids != null && bids.isSelect()) {
					count++;
				}
			}
		}
		return count;
	}
}
