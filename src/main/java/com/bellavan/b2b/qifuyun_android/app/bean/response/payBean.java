package com.bellavan.b2b.qifuyun_android.app.bean.response;

public class payBean {
    public  String  appid;//应用ID
     public String  partnerid;//商户号
 public String  prepayid;//预支付会话ID
     /**
      * package is a reserved Java word, hence the leading underscore.
      */
     public String _package;//扩展字段
     public String  noncestr;//随机字符串
     public String  timestamp;//时间戳
     public String  sign;//签名

}
