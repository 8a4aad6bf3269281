/*
 * Holds one SMS row as SmsQuery fills it from the inbox cursor: id, address, body, date and type,
 * all kept as strings. Only body and address have getters here, and SmsObserver reads just those
 * two.
 */
package com.brinevik.zjrc.mbank.android.utils.sms;

import com.edog.ELibrary;

public class SmsMessage {
	static{ ELibrary.getLibrary().i1("MTY1NA=="); }
	
	private String address;
	private String id;
	private String date;
	private String body;
	private String type;

	public String getBody()
    {
        return body;
    }
	public void setBody(String body)
    {
        this.body = body;
    }
	public String getAddress()
    {
        return address;
    }
	public void setAddress(String address)
    {
        this.address = address;
    }
	public void setType(String type)
	{
		this.type = type;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setDate(String date)
	{
		this.date = date;
	}
}
