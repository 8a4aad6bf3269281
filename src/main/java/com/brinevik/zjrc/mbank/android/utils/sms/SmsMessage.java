package com.brinevik.zjrc.mbank.android.utils.sms;

import com.edog.ELibrary;

/**
 * SmsObserver reads only the address and body of a message.
 */
public class SmsMessage {
	static{ ELibrary.getLibrary().i1("MTY1NA=="); }
	
	private String address;
	private String id;
	private String date;
	private String body;
	private String type;

	public String getBody()
    {
        return null;
    }
	public void setBody(String body)
    {

    }
	public String getAddress()
    {
        return null;
    }
	public void setAddress(String address)
    {

    }
	public void setType(String type)
	{

	}

	public void setId(String id)
	{

	}

	public void setDate(String date)
	{

	}
}
