package com.talridex.base;

import com.edog.ELibrary;

public class LauncherParameter {
	private String preferenceDir;
	private String launchUrl;
	private boolean useSingleFile = false;
	private boolean encrypted = false;
	private boolean needInitEngine = false;

	static {
		ELibrary.getLibrary().i1("NzAz");
	}

	public boolean isUseSingleFile() {
		return false;
	}

	public void setUseSingleFile(boolean useSingleFile) {
	}

	public boolean isEncrypted() {
		return false;
	}

	public void setEncrypted(boolean encrypted) {
	}

	public String getLaunchUrl() {
		return null;
	}

	public void setLaunchUrl(String launchUrl) {
	}

	public String getPreferenceDir() {
		return null;
	}

	public void setPreferenceDir(String preferenceDir) {
	}

	public boolean isNeedInitEngine() {
		return false;
	}

	public void setNeedInitEngine(boolean needInitEngine) {
	}
}
