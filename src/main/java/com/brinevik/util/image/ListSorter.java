package com.brinevik.util.image;

import com.edog.ELibrary;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * 列表排序器
 * @param <E> 列表元素类型
 */
public class ListSorter<E> {
	
	static{
		// Runs once when the class is initialized, before sort is first called.
		ELibrary.getLibrary().i1("MTE1OA==");
	}
	
	/**
	 * 排序方法
	 * @param dataList 待排序的列表
	 * @param primaryKey 主键
	 * @param secondaryKey 次键
	 */
	@SuppressWarnings("unchecked")
	public void sort(List<E> dataList, String primaryKey, String secondaryKey){
		Collections.sort(dataList, new SortComparator(this, primaryKey, secondaryKey));
	}

	/** The element's field named key, as text ("" when it has none). */
	String valueOf(Object element, String key) {
		try {
			Field field = element.getClass().getDeclaredField(key);
			field.setAccessible(true);
			return String.valueOf(field.get(element));
		} catch (Exception e) {
			return "";
		}
	}
}
