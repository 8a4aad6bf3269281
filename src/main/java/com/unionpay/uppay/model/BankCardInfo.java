package com.unionpay.uppay.model;

/** A bank card: its bank's name, number, kind (DebitCard, CreditCard, PrepaidCard) and ids. */
public final class BankCardInfo {

    private int index;
    private String name;
    private String id;
    private String type;
    private String logoPath;
    private String uniqueID;

    public BankCardInfo() {
    }

    public BankCardInfo(int index, String name, String id, String type, String logoPath, String uniqueID) {
        this.index = index;
        this.name = name;
        this.id = id;
        this.type = type;
        this.logoPath = logoPath;
        this.uniqueID = uniqueID;
    }

    public int getIndex() { return index; }
    public String getName() { return name; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public String getUniqueID() { return uniqueID; }
}
