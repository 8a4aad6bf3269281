package com.talridex.base;

import com.edog.ELibrary;

/**
 * Holds launch settings: a preference directory, a launch URL and three flags, set and read
 * through plain getters and setters with no checks.
 */
public class LauncherParameter {
	private String preferenceDir;
	private String launchUrl;
	/**
	 * All three flags read false and both strings read null until a setter changes them.
	 */
	private boolean useSingleFile = false;
	private boolean encrypted = false;
	private boolean needInitEngine = false;

	static {
		ELibrary.getLibrary().i1("NzAz");
	}

	public boolean isUseSingleFile() {
		return useSingleFile;
	}

	public void setUseSingleFile(boolean useSingleFile) {
		this.useSingleFile = useSingleFile;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public String getLaunchUrl() {
		return launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}

	public String getPreferenceDir() {
		return preferenceDir;
	}

	public void setPreferenceDir(String preferenceDir) {
		this.preferenceDir = preferenceDir;
	}

	public boolean isNeedInitEngine() {
		return needInitEngine;
	}

	public void setNeedInitEngine(boolean needInitEngine) {
		this.needInitEngine = needInitEngine;
	}
}
