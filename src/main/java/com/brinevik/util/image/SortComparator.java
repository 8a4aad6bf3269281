/*
 * Orders objects by the text of a named field read through ListSorter.valueOf, then by a second
 * field when the first ties and a second key is given. Values compare as strings, so "10" sorts
 * before "9", and a missing field reads as "", which sorts first.
 */
package com.brinevik.util.image;

import com.edog.ELibrary;

import java.util.Comparator;

class SortComparator implements Comparator{
		    	
    final ListSorter sorter;
	final String primaryKey;
	final String secondaryKey;
	
	static{
		ELibrary.getLibrary().i1("MTE1OQ==");
	}	
	
	SortComparator(ListSorter sorter, String primaryKey,String secondaryKey) {
		this.sorter = sorter;
		this.primaryKey = primaryKey;
		this.secondaryKey = secondaryKey;
	}
	
	@Override
	public int compare(Object obj1, Object obj2) {
		int result = sorter.valueOf(obj1, primaryKey).compareTo(sorter.valueOf(obj2, primaryKey));
		if (result == 0 && secondaryKey != null) {
			result = sorter.valueOf(obj1, secondaryKey).compareTo(sorter.valueOf(obj2, secondaryKey));
		}
		return result;
	}			
}
