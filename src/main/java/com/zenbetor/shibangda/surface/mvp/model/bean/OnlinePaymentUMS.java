package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Payment through the UMS channel. data is passed on as JSON as it came.
 */
public class OnlinePaymentUMS {

    private Object data;
    private PayDataDTO pay_data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public PayDataDTO getPay_data() {
        return pay_data;
    }

    public void setPay_data(PayDataDTO pay_data) {
        this.pay_data = pay_data;
    }

    /**
     * Which channel the payment goes through: "21" WeChat, "22" Alipay.
     */
    public static class PayDataDTO {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
