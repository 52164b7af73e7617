/*
 * Mutable response holder that wraps one nested DataBean with four string fields: token, VIN code,
 * type id and vehicle mode. Callers read through getData and then the DataBean getters. getData
 * returns null until setData has been called, so callers must check for null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

public class CarCodeVinBean extends BaseBean
{

    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Every field is a String that starts as null, and the setters store any value, including null
     * or empty, without checking it.
     */
    public static class DataBean
    {
        private String token;
        private String vinCode;
        private String typeId;
        private String vehicleMode;

        public String getToken()
        {
            return token;
        }

        public void setToken(String token)
        {
            this.token = token;
        }

        public String getVinCode()
        {
            return vinCode;
        }

        public void setVinCode(String vinCode)
        {
            this.vinCode = vinCode;
        }

        public String getTypeId()
        {
            return typeId;
        }

        public void setTypeId(String typeId)
        {
            this.typeId = typeId;
        }

        public String getVehicleMode()
        {
            return vehicleMode;
        }

        public void setVehicleMode(String vehicleMode)
        {
            this.vehicleMode = vehicleMode;
        }
    }
}
