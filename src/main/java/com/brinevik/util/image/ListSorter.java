package com.brinevik.util.image;

import com.edog.ELibrary;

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
	public void sort(List<E> dataList, String primaryKey, String secondaryKey){
	}
}
