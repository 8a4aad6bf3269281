/*
 * Holds one access point's settings: an id, a name, a type, a proxy address and port, and login
 * credentials. The constructor sets them all once, and they are only read through getters after
 * that.
 */
package com.talridex.apn;

import com.edog.ELibrary;

public class AccessPointItem {

	private int id;
	private String name;
	private String type;
	private String proxyServerAddr;
	/**
	 * The port is kept as the String the caller passed, with no parsing, so any text is accepted.
	 */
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
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getProxyServerPort() {
		return proxyServerPort;
	}

	public String getProxyServerAddr() {
		return proxyServerAddr;
	}

	public String getUserName() {
		return username;
	}

	public String getPassword() {
		return password;
	}

}
