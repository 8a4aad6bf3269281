package com.unionpay.mpay_2.uputils;

import com.edog.ELibrary;
import com.unionpay.uppay.UpPayState;

import com.unionpay.mpay_v2.model.ItemModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 数据解析工具类
 */
public final class UpUtils {
	static {ELibrary.getLibrary().i1("OTAy");
	}

	
	/**
	 * 解析返回的jsonobject。
	 * The engine's answer: {"code": 0 done, else refused, "message": why, "items": [...]}; a
	 * done answer's items become the state's itemModels (parseFirst) or toggleItems (parseSecond).
	 * 
	 * @param upPayState 支付状态
	 * @param jsonObj 返回的数据
	 * @return 结果码
	 */
	public static int parseFirst(UpPayState upPayState, JSONObject jsonObj) {
		int result = jsonObj.optInt("code", -1);
		if (result == 0) {
			upPayState.itemModels = items(jsonObj);
			upPayState.selectedIndex = 0;
		}
		return result;
	}
	
	/**
	 * 解析返回的jsonobject。
	 * 
	 * @param upPayState 支付状态
	 * @param jsonObj 返回的数据
	 * @return 结果码
	 */
	public static int parseSecond(UpPayState upPayState, JSONObject jsonObj) {
		int result = jsonObj.optInt("code", -1);
		if (result == 0)
			upPayState.toggleItems = items(jsonObj);
		return result;
 	}

	/** The "items" of an answer: each a title, or an object with a "title". */
	private static ArrayList items(JSONObject jsonObj) {
		ArrayList items = new ArrayList();
		JSONArray array = jsonObj.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			items.add(new ItemModel(item == null ? array.optString(i) : item.optString("title")));
		}
		return items;
	}
}
