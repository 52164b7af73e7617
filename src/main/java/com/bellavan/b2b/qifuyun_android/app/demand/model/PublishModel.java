/*
 * Loads the choices a publish screen needs and creates paths for camera photos. Both requests go
 * out asynchronously through ApiManager and HttpManager and hand their results to
 * PublishPresenter. They pass null for any outcome other than a zero code with a non-empty list.
 * The two photo methods only build a File path from the current time and do not create the file
 * itself.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.model;

import android.os.Environment;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DredgeCityRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.MajorBrandRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.PublishPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class PublishModel {
	/**
	 * May be null; each callback checks it before calling the presenter.
	 */
	private PublishPresenter presenter;

	public PublishModel(PublishPresenter presenter) {
		this.presenter = presenter;
	}

	/* 获取用户有权选择的品牌 */
	public void requestMajorBrands() {
		JsonObject jsonObject = new JsonObject();
		// The brand list is scoped to the signed-in user, whose id is read from UserManager at
		// call time.
		jsonObject.addProperty("buyerId", UserManager.getInstance().getUserId());

		Call<MajorBrandRespEntity> call = ApiManager.getInstance().getMajorBrands(jsonObject);
		HttpManager.getInstance().enqueue(call, new OnResultListener<MajorBrandRespEntity>() {

			@Override
			public void onSuccess(MajorBrandRespEntity response) {
				// Only code 0 with a non-empty list is shown; an empty list counts as no data, the
				// same as an error.
				if (response != null && response.getCode() == 0) {
					if (response.getListData() != null && response.getListData().size() != 0) {
						if (presenter != null) {
							presenter.showMajorBrands(response);
						}
					} else {
						if (presenter != null) {
							presenter.showMajorBrands(null);
						}
					}
				} else {
					if (presenter != null) {
						presenter.showMajorBrands(null);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (presenter != null) {
					presenter.showMajorBrands(null);
				}
			}

			@Override
			public void onNetError() {
				if (presenter != null) {
					presenter.showMajorBrands(null);
				}
			}
		});
	}

	/* 获取开通城市 */
	public void requestDredgeCities() {
		// Sends no request body; no user id is passed, unlike requestMajorBrands().
		Call<DredgeCityRespEntity> call = ApiManager.getInstance().getDredgeCities();
		HttpManager.getInstance().enqueue(call, new OnResultListener<DredgeCityRespEntity>() {

			@Override
			public void onSuccess(DredgeCityRespEntity response) {
				if (response != null && response.getCode() == 0) {
					if (response.getListData() != null && response.getListData().size() != 0) {
						if (presenter != null) {
							presenter.showDredgeCities(response);
						}
					} else {
						if (presenter != null) {
							presenter.showDredgeCities(null);
						}
					}
				} else {
					if (presenter != null) {
						presenter.showDredgeCities(null);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (presenter != null) {
					presenter.showDredgeCities(null);
				}
			}

			@Override
			public void onNetError() {
				if (presenter != null) {
					presenter.showDredgeCities(null);
				}
			}
		});
	}

	public File createPhotoFile() {
		File imageFile;
		// On external storage the camera folder is created if it is missing. Otherwise the photo
		// goes in the app's internal files directory, which getFilesDir() provides ready to use.
		if (AppUtils.hasExternalStorage()) {
			String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
			File file = new File(filepath);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Names have one-second resolution in the form IMG_yyyyMMdd_HHmmss.jpg, so two calls
			// within the same second return the same path.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			String imageName = "IMG_" + timeStamp + ".jpg";
			String imageFilePath = filepath + imageName;
			imageFile = new File(imageFilePath);
		} else {
			File storageDir = App.getContext().getFilesDir();
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			String imageFileName = "IMG_" + timeStamp;
			imageFile = new File(storageDir, imageFileName + ".jpg");
		}
		return imageFile;
	}

	/**
	 * Builds the path by the same steps as createPhotoFile(): on external storage when it is
	 * available, and in internal files otherwise.
	 */
	public File createPhotoFileFallback() {
		File imageFile;
		if (AppUtils.hasExternalStorage()) {
			String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
			File file = new File(filepath);
			if (!file.exists()) {
				file.mkdirs();
			}
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			String imageName = "IMG_" + timeStamp + ".jpg";
			String imageFilePath = filepath + imageName;
			imageFile = new File(imageFilePath);
		} else {
			// Internal storage is private to the app, so this branch needs no separate folder.
			File storageDir = App.getContext().getFilesDir();
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			String imageFileName = "IMG_" + timeStamp;
			imageFile = new File(storageDir, imageFileName + ".jpg");
		}
		return imageFile;
	}
}
