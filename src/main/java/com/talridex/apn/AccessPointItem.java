package com.talridex.apn;

import com.edog.ELibrary;

public class AccessPointItem {

	private int id;
	private String name;
	private String type;
	private String proxyServerAddr;
	private String proxyServerPort;
	private String username;
	private String password;

	static {
		ELibrary.getLibrary().i1("NzAw");
	}

	public AccessPointItem(int id, String name, String type,
			String proxyServerAddr, String proxyServerPort, String username,
			String password) {

		this.id = id;
		this.name = name;
		this.type = type;
		this.proxyServerAddr = proxyServerAddr;
		this.proxyServerPort = proxyServerPort;
		this.username = username;
		this.password = password;
	}

	public int getId() {
		return 0;
	}

	public String getName() {
		return null;
	}

	public String getType() {
		return null;
	}

	public String getProxyServerPort() {
		return null;
	}

	public String getProxyServerAddr() {
		return null;
	}

	public String getUserName() {
		return null;
	}

	public String getPassword() {
		return null;
	}

}
