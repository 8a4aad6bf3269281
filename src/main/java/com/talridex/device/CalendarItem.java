/*
 * Holds one calendar entry: a string id, the alarmed and recurrence ints, date, start and end
 * times as longs, and a name and description. All of them are set once by the constructor and only
 * read after that, stored exactly as given.
 */
package com.talridex.device;

import com.edog.ELibrary;

public class CalendarItem {

	private String id;
	private int alarmed;
	private long date;
	private long startTime;
	private long endTime;
	private String name;
	private String description;
	private int recurrence;

	static {
		ELibrary.getLibrary().i1("NzA4");
	}

	public CalendarItem(String id, int alarmed, long date, long startTime,
			long endTime, String name, String description, int recurrence) {

		this.id = id;
		this.alarmed = alarmed;
		this.date = date;
		this.startTime = startTime;
		this.endTime = endTime;
		this.name = name;
		this.description = description;
		this.recurrence = recurrence;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public int getAlarmed() {
		return alarmed;
	}

	public long getDate() {
		return date;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getDescription() {
		return description;
	}

	public int getRecurrence() {
		return recurrence;
	}
}
