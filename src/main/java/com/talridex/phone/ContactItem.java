/*
 * Holds one contact as AddressBook1_4 reads and writes it: an id that is the raw contact row id, a
 * display name, company and title, three phone numbers by type, one postal address and one email.
 * Fields the provider has no row for stay null. equals compares all nine fields through
 * BaseUtils.doesStringEqual.
 */
package com.talridex.phone;

import com.edog.ELibrary;
import com.talridex.base.BaseUtils;

public final class ContactItem {

    /**
     * Null on a new item; appendItem returns the new id instead of setting it, so callers set it
     * before calling updateItem.
     */
    private String id;
    private String name;
    private String title;
    private String company;
    private String workPhone;
    private String mobilePhone;
    private String homePhone;
    private String address;
    private String email;

    public ContactItem() {
    }

    /**
     * Parameter order differs from field order: address, company and email come before the phones,
     * and the phones run home, mobile, work.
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
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

     public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof fails on null.
        if (!(o instanceof ContactItem)) {
            return false;
        }
        ContactItem c = (ContactItem) o;
        // All nine fields must match, id included, so the same contact read before and after one
        // field changed compares unequal.
        return BaseUtils.doesStringEqual(id, c.id) && BaseUtils.doesStringEqual(name, c.name)
                && BaseUtils.doesStringEqual(title, c.title) && BaseUtils.doesStringEqual(company, c.company)
                && BaseUtils.doesStringEqual(workPhone, c.workPhone) && BaseUtils.doesStringEqual(mobilePhone, c.mobilePhone)
                && BaseUtils.doesStringEqual(homePhone, c.homePhone) && BaseUtils.doesStringEqual(address, c.address)
                && BaseUtils.doesStringEqual(email, c.email);
    }

    static {
        ELibrary.getLibrary().i1("NzM0");
    }
}
