/*
 * Response type that declares no fields or methods beyond those it inherits from BaseBean.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.demand;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

public class OfferTimeResp extends BaseBean
{

}
