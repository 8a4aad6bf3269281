package com.unionpay.uppay.model;

import com.unionpay.engine.UPPayEngine;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.ViewCache;

import java.util.List;

/**
 * The state of one payment, kept by its PayActivity. Several names stand for one thing: the order
 * is paaInfo, order and orderInfo; the settings are transState, config and payOptions.
 */
public final class AppState {

    public final UPPayEngine payEngine;
    public final UPPayEngine verifier;
    public PAAInfo paaInfo;
    public PAAInfo order;
    public PAAInfo orderInfo;
    public final TransState transState = new TransState();
    public final TransState config = transState;
    public final TransState payOptions = transState;
    public final PurchaseInfo purchaseInfo = new PurchaseInfo();
    public final PurchaseInfo smsInfo = purchaseInfo;
    public final BalanceInfo balanceInfo = new BalanceInfo();
    public BankCardInfo selectedCard = new BankCardInfo();
    public BankCardInfo bankCard;
    public BankCardInfo cardTypeInfo = new BankCardInfo();
    public final ViewCache viewCache = new ViewCache();
    public final ViewCache viewRegistry = viewCache;
    public final DrawableUtil resources = new DrawableUtil();
    public final DrawableUtil drawables = resources;
    public final DrawableUtil images = resources;
    public List bankCardList;
    public List creditBankList;
    public List debitBankList;
    public List prepaidBankList;
    public List selectorItems;
    public String transTime;
    public String cardUniqueId;
    public String cardName;
    public String cardType;
    public String cardExpiry;

    public AppState(UPPayEngine engine, PAAInfo order) {
        payEngine = engine;
        verifier = engine;
        paaInfo = this.order = orderInfo = order;
    }
}
