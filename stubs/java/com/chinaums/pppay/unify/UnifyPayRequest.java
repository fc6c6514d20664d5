// Stand-in for the UnionPay (chinaums) unified payment SDK: the request that carries the server's
// pay data to the payment channel ("01" WeChat, "04" Alipay). The SDK is not served by any registry.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
