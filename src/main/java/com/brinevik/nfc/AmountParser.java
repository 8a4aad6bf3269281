/*
 * Turns a formatted amount string into the text of the number DecimalFormat parses from it,
 * logging and returning "" when parsing throws ParseException; one overload uses the shared
 * default format, the other a format the caller supplies.
 */
package com.brinevik.nfc;

import com.brinevik.log.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * 
 * 金额解析
 * 
 *  */

public class AmountParser {
	
	/**
	 * Grouped pattern with two decimals; for example "1,234.00" parses to the whole number 1234,
	 * so the result is "1234", while "1,234.50" gives "1234.5".
	 */
	private static DecimalFormat	amountFormat	= new DecimalFormat("##,###,###,##0.00");
	
	/**
	 * 按默认金额格式解析字符串，解析失败时返回空字符串
	 * @param tranAmount
	 * @return
	 */
	public static String parseAmount(String tranAmount) {
		String doubleStr = "";
		try {
			doubleStr = "" + amountFormat.parse(tranAmount);
		}catch (ParseException e) {
			Logger.logInfoWithError("TAG", "parse the double error!", e);
		}
		return doubleStr;
		
	}
	
	/**
	 * 按指定金额格式解析字符串，解析失败时返回空字符串
	 * @param tranAmount
	 * @return
	 */
	public static String parseAmount(String tranAmount, DecimalFormat decimalFormat) {
		String doubleStr = "";
		try {
			doubleStr = "" + decimalFormat.parse(tranAmount);
		}catch (ParseException e) {
			Logger.logInfoWithError("TAG", "parse the double error!", e);
		}
		return doubleStr;
		
	}
}
