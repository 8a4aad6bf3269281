package com.unionpay.uppay.model;

/** What the user entered for the purchase: card, phone, SMS code, PIN or CVN2 and expiry. */
public final class PurchaseInfo {

    private String password, phoneNumber, msgVerfiyCode, cvn2, expireDate, bankCardNumber, uniqueIDCode;

    public String getPassword() { return password; }
    public void setPassword(String s) { password = s; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String s) { phoneNumber = s; }
    public String getMsgVerfiyCode() { return msgVerfiyCode; }
    public void setMsgVerfiyCode(String s) { msgVerfiyCode = s; }
    public String getCvn2() { return cvn2; }
    public void setCvn2(String s) { cvn2 = s; }
    public String getExpireDate() { return expireDate; }
    public void setExpireDate(String s) { expireDate = s; }
    public String getBankCardNumber() { return bankCardNumber; }
    public void setBankCardNumber(String s) { bankCardNumber = s; }
    public String getUniqueIDCode() { return uniqueIDCode; }
    public void setUniqueIDCode(String s) { uniqueIDCode = s; }
}
