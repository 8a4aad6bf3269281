package com.talridex.phone;

import com.edog.ELibrary;

public final class ContactItem {

    private String id;
    private String name;
    private String title;
    private String company;
    private String workPhone;
    private String mobilePhone;
    private String homePhone;
    private String address;
    private String email;

    /**
     * Every field stays null with this constructor.
     */
    public ContactItem() {
    }

    /**
     * The argument order differs from the field order. address comes fourth and the phones come
     * last as home, mobile, work. All nine are Strings, so a swapped position still compiles.
     * Check positions at each call.
     */
    public ContactItem(String id, String name, String title, String address,
            String company, String email, String homePhone, String mobilePhone,
            String workPhone) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.company = company;
        this.workPhone = workPhone;
        this.mobilePhone = mobilePhone;
        this.homePhone = homePhone;
        this.address = address;
        this.email = email;
    }

    public String getId() {
        return null;
    }

    public void setId(String id) {
    }

    public String getName() {
        return null;
    }

    public void setName(String name) {
    }

    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {
    }

    public String getCompany() {
        return null;
    }

    public void setCompany(String company) {
    }

    public String getWorkPhone() {
        return null;
    }

    public void setWorkPhone(String workPhone) {
    }

     public String getMobilePhone() {
        return null;
    }

    public void setMobilePhone(String mobilePhone) {
    }

    public String getHomePhone() {
        return null;
    }

    public void setHomePhone(String homePhone) {
    }

    public String getAddress() {
        return null;
    }

    public void setAddress(String address) {
    }

    public String getEmail() {
        return null;
    }

    public void setEmail(String email) {
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("NzM0");
    }
}
