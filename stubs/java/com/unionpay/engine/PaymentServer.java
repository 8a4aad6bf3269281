// Stand-in for the UnionPay payment server (billing service): answers every purchase unpaid.
package com.unionpay.engine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the UnionPay payment server behind the payment engines, a billing service that is
 * not rebuilt. It keeps the orders that merchants place (one tn each), sends and checks SMS codes,
 * tells a card's kind from its number, and answers every purchase unpaid: the refusal message is
 * UNPAID. Only a test's own call to acceptPaymentsForTest lets a purchase through. Each payment UI
 * reaches it through its own engine stand-in (UPPayEngine for com.unionpay.uppay).
 */
public final class PaymentServer {

    public static final String UNPAID = "Not paid: the payment service takes no payments here.";
    public static final String ISSUER = "Stand-in Bank";

    private static final Map<String, Map<String, String>> orders = new HashMap<String, Map<String, String>>();
    private static final Map<String, String> smsCodes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();
    private static boolean acceptPayments;
    private static int serial;

    private PaymentServer() {
    }

    /** A merchant places an order of amountFen (in fen); the answer is the order's tn. */
    public static synchronized String placeOrder(String merchantId, String merchantName, String amountFen, String content) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new java.util.Date());
        String tn = time + String.format(Locale.US, "%07d", ++serial);
        Map<String, String> order = new HashMap<String, String>();
        order.put("type", "Purchase");
        order.put("orderId", merchantId + String.format(Locale.US, "%07d", serial));
        order.put("transAmount", amountFen);
        order.put("submitTime", time);
        order.put("merchantId", merchantId);
        order.put("merchantName", merchantName);
        order.put("terminalId", "T" + merchantId);
        order.put("orderContent", content);
        order.put("sysProvide", ISSUER);
        order.put("spId", merchantId);
        order.put("signature", sha256(tn + order.get("orderId") + amountFen + merchantId + time));
        orders.put(tn, order);
        return tn;
    }

    /** The order under tn (a copy), or an empty map for a tn that no merchant placed. */
    public static synchronized Map<String, String> order(String tn) {
        Map<String, String> order = orders.get(tn);
        return order == null ? new HashMap<String, String>() : new HashMap<String, String>(order);
    }

    /** Sends a new 6-digit code to an 11-digit phone number; false for any other number. */
    public static synchronized boolean sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}"))
            return false;
        smsCodes.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        return true;
    }

    /** The last code sent to phone, as its owner reads it from the SMS. */
    public static synchronized String smsCodeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    public static synchronized boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /**
     * The kind of card a number belongs to, or null when the number fails the Luhn check: 16
     * digits are credit cards, 19 debit cards, other lengths from 13 to 18 prepaid cards.
     */
    public static String cardType(String number) {
        if (number == null || !number.matches("\\d{13,19}"))
            return null;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1)
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0)
            return null;
        return number.length() == 16 ? "CreditCard" : number.length() == 19 ? "DebitCard" : "PrepaidCard";
    }

    /** The banks whose cards of this kind are taken. */
    public static String[] issuers(String cardType) {
        return new String[] {ISSUER};
    }

    /** Pays the order tn with a card: null when paid, else why not. */
    public static synchronized String pay(String tn, String cardNumber) {
        Map<String, String> order = orders.get(tn);
        if (order == null)
            return "Unknown order.";
        if (order.containsKey("paidWith"))
            return "The order is already paid.";
        if (!acceptPayments)
            return UNPAID;
        order.put("paidWith", cardNumber);
        return null;
    }

    /** For tests only: lets purchases through (true) or answers them unpaid again (false). */
    public static synchronized void acceptPaymentsForTest(boolean accept) {
        acceptPayments = accept;
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
