// Stand-in for the native payment engine of com.unionpay.uppay, passing each step to PaymentServer.
package com.unionpay.engine;

import android.app.Activity;

import com.unionpay.uppay.model.BalanceInfo;
import com.unionpay.uppay.model.BankCardInfo;
import com.unionpay.uppay.model.PAAInfo;
import com.unionpay.uppay.model.PurchaseInfo;

import java.util.List;

/**
 * Stand-in for the native payment engine of the com.unionpay.uppay UI (AppState.payEngine and
 * verifier), with only the members that UI calls. It passes each step to PaymentServer, so a
 * purchase is answered unpaid. There is no SD-card payment element: powerOn answers false. Each
 * call leaves its answer for getResponseMsg.
 */
public final class UPPayEngine {

    private static final int REFUSED = 99;

    private String tn;
    private String message = "";
    private int code;
    private String phone;
    private BankCardInfo card;

    /** The order the server keeps under tn (empty when there is none). */
    public PAAInfo queryOrder(String tn, boolean useTestUrl) {
        this.tn = tn;
        return new PAAInfo(PaymentServer.order(tn), useTestUrl);
    }

    public int initJNIEnv(Activity activity, boolean useTestUrl, int env) {
        return 0;
    }

    public boolean powerOn() {
        answer(false, "No SD-card payment element.");
        return false;
    }

    public void powerDown() {
    }

    public int init(PAAInfo order, String model, String platform, String imei, int transType) {
        return answer(!PaymentServer.order(tn).isEmpty(), "Unknown order.");
    }

    public String getResponseMsg(int[] codeOut) {
        codeOut[0] = code;
        return message;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public String getCardNumber() {
        return card == null ? null : card.getId();
    }

    public String getUpgradeURL() {
        return null;
    }

    public int sendMobileVerifyCode(String phone) {
        return answer(PaymentServer.sendSmsCode(phone), "The code could not be sent to this number.");
    }

    public int verifySmsCode(String phone, String smsCode) {
        return answer(PaymentServer.checkSmsCode(phone, smsCode), "Wrong SMS code.");
    }

    /** Checks the SMS code and the card; getCardInfo then gives the card. */
    public int requestCardInfo(String cardNumber, String phone, String smsCode) {
        if (!PaymentServer.checkSmsCode(phone, smsCode))
            return answer(false, "Wrong SMS code.");
        String type = PaymentServer.cardType(cardNumber);
        if (type == null)
            return answer(false, "This card is not taken.");
        this.phone = phone;
        card = new BankCardInfo(0, PaymentServer.ISSUER, cardNumber, type, null, null);
        return answer(true, null);
    }

    public BankCardInfo getCardInfo() {
        return card;
    }

    public int purchase(int transType, PurchaseInfo info) {
        String refusal = PaymentServer.pay(tn, info.getBankCardNumber());
        return answer(refusal == null, refusal);
    }

    public boolean remotePurchase(PAAInfo order, int index, String pin, String time, BalanceInfo balance) {
        return powerOn();
    }

    public boolean remotePreAuth(PAAInfo order, int index, String pin, String time, BalanceInfo balance) {
        return powerOn();
    }

    public boolean balanceEnquiry(String spId, int index, String pin, String time, BalanceInfo balance) {
        return powerOn();
    }

    public boolean getBankCardList(String time, List cards, BalanceInfo balance) {
        return powerOn();
    }

    public String[] getCreditCardBankList() {
        return PaymentServer.issuers("CreditCard");
    }

    public String[] getDebitCardBankList() {
        return PaymentServer.issuers("DebitCard");
    }

    public String[] getPrepaidCardBankList() {
        return PaymentServer.issuers("PrepaidCard");
    }

    private int answer(boolean ok, String refusal) {
        code = ok ? 0 : REFUSED;
        message = ok ? "" : refusal;
        return ok ? 0 : -1;
    }
}
