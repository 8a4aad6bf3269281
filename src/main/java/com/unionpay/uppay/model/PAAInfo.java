package com.unionpay.uppay.model;

import java.util.Map;

/** The order to pay, as the payment server describes the tn (field names as the server gives them). */
public final class PAAInfo {

    private final Map<String, String> fields;
    private final boolean useTestUrl;
    private String accountUniqueID;

    public PAAInfo(Map<String, String> fields, boolean useTestUrl) {
        this.fields = fields;
        this.useTestUrl = useTestUrl;
    }

    public String getType() { return fields.get("type"); }
    public String getSubmitTime() { return fields.get("submitTime"); }
    public String getOrderId() { return fields.get("orderId"); }
    public String getTransAmount() { return fields.get("transAmount"); }
    public String getSignature() { return fields.get("signature"); }
    public String getMerchantId() { return fields.get("merchantId"); }
    public String getMerchantName() { return fields.get("merchantName"); }
    public String getTerminalId() { return fields.get("terminalId"); }
    public String getSpId() { return fields.get("spId"); }
    public String getOrderContent() { return fields.get("orderContent"); }
    public String getSysProvide() { return fields.get("sysProvide"); }
    public String getAccountNumber2() { return fields.get("accountNumber2"); }
    public String getContentProvide() { return fields.get("contentProvide"); }
    public String getServiceInfo() { return fields.get("serviceInfo"); }
    public String getMerchantRemainingAmount() { return fields.get("merchantRemainingAmount"); }

    public boolean isUseTestUrl() {
        return useTestUrl;
    }

    public String getAccountUniqueID() {
        return accountUniqueID;
    }

    public void setAccountUniqueID(String id) {
        accountUniqueID = id;
    }
}
