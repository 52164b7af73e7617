/*
 * Builds the nested request body for a return application. Callers fill a
 * ReturnOrderDetailDtoBean, attach it with setReturnOrderDetailDto to a ReturnOrderDtoBean, and
 * attach that with setReturnOrderDto to the outer object. All three types are write-only: each
 * field has a setter and none has a getter. No method here checks that the nested objects are
 * present or that their values agree with each other.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods;

/**
 * 注释：提交退货申请的参数
 */

public class CommentReturnGoodsBean {

    /**
     * The token sits at the top level; the application in returnOrderDto, and the one returned
     * order line inside it in returnOrderDetailDto.
     */
    private String token;
    private ReturnOrderDtoBean returnOrderDto;

    public void setToken(String token) {
        this.token = token;
    }

    public void setReturnOrderDto(ReturnOrderDtoBean returnOrderDto) {
        this.returnOrderDto = returnOrderDto;
    }

    /**
     * One return application for a single order. Amounts and quantities are strings, and strings
     * left unset stay null. isInvoice, returnOrderChannel and operatePort are ints, so if never
     * set they hold 0 rather than null.
     */
    public static class ReturnOrderDtoBean {

        private String orderId;
        private String userName;
        private String userTelephone;
        private String userCompanyName;
        private String applyTotalPrice; // 申请总金额
        /**
         * A primitive int has no null, so an application built without calling setIsInvoice
         * carries 0 here. That cannot be told apart from an explicit 0.
         */
        private int isInvoice;
        private String returnReason; // 退货原因
        private String upPicture; // 上传的图片，逗号拼接
        private String returnDescription; // 退货说明
        private int returnOrderChannel; // 退货来源
        private int operatePort; // 操作端口
        private String orderSourceType;
        /**
         * This is the same supplier pair that ReturnGoodsDetails exposes through getSupplierId and
         * getHostSupplierId. The two are stored independently, and nothing here checks that they
         * differ or agree.
         */
        private String hostSupplierId;
        private String supplierId;
        /**
         * createUser and updateUser appear both here and in ReturnOrderDetailDtoBean. Each level
         * has its own pair, so setting one level does not fill the other.
         */
        private String createUser;
        private String updateUser;
        /**
         * A single detail object, not a list, so one body can carry only one returned order line.
         */
        private ReturnOrderDetailDtoBean returnOrderDetailDto;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserTelephone(String userTelephone) {
            this.userTelephone = userTelephone;
        }

        public void setUserCompanyName(String userCompanyName) {
            this.userCompanyName = userCompanyName;
        }

        public void setApplyTotalPrice(String applyTotalPrice) {
            this.applyTotalPrice = applyTotalPrice;
        }

        public void setIsInvoice(int isInvoice) {
            this.isInvoice = isInvoice;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public void setUpPicture(String upPicture) {
            this.upPicture = upPicture;
        }

        public void setReturnDescription(String returnDescription) {
            this.returnDescription = returnDescription;
        }

        public void setReturnOrderChannel(int returnOrderChannel) {
            this.returnOrderChannel = returnOrderChannel;
        }

        public void setOperatePort(int operatePort) {
            this.operatePort = operatePort;
        }

        public void setOrderSourceType(String orderSourceType) {
            this.orderSourceType = orderSourceType;
        }

        public void setHostSupplierId(String hostSupplierId) {
            this.hostSupplierId = hostSupplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setReturnOrderDetailDto(ReturnOrderDetailDtoBean returnOrderDetailDto) {
            this.returnOrderDetailDto = returnOrderDetailDto;
        }

        /**
         * One returned order line. Product data such as name, OEM number, image, price and type is
         * copied in as strings, alongside the purchased and returned quantities. Nothing here
         * keeps the returned quantity at or below the purchased one, or ties returnTotalPrice to
         * price times quantity. For example, price "12.50" and return quantity "2" fit a
         * returnTotalPrice of "25.00", but the bean stores whatever strings it is given.
         */
        public static class ReturnOrderDetailDtoBean {

            private String orderDetailId;
            private String productId;
            private String productName;
            private String productOem;
            private String productImage;
            private String productPrice;
            private String productType;
            private String productTypeName;
            private String purchaseProductQuantity; // 购买数量
            private String returnProductQuantity; // 退货数量
            private String returnTotalPrice;
            private String createUser;
            private String updateUser;

            public void setOrderDetailId(String orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductOem(String productOem) {
                this.productOem = productOem;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public void setPurchaseProductQuantity(String purchaseProductQuantity) {
                this.purchaseProductQuantity = purchaseProductQuantity;
            }

            public void setReturnProductQuantity(String returnProductQuantity) {
                this.returnProductQuantity = returnProductQuantity;
            }

            public void setReturnTotalPrice(String returnTotalPrice) {
                this.returnTotalPrice = returnTotalPrice;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
