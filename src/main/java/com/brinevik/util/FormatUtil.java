/*
 * Formatting helpers: picks the external storage path, or the download cache directory when
 * storage is not mounted. It also inserts thousands separators into the integer part of a numeric
 * string and rounds a decimal string half-up to a chosen scale.
 */
package com.brinevik.util;

import android.os.Environment;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化工具类
 */
public class FormatUtil {

	static DecimalFormat moneyFormat = new DecimalFormat("##,###,###,##0.00");

	/**
	 * 获得sd卡的存储路径
	 */
	public static String getStoragePath(){
		String sdcardPath = null;  
		String sdStatus = Environment.getExternalStorageState();
	   if(sdStatus.equals(Environment.MEDIA_MOUNTED))  {   
		   // 检测sd是否可用 
	       sdcardPath = Environment.getExternalStorageDirectory().getPath();  
	   }else{
		   sdcardPath = Environment.getDownloadCacheDirectory().getPath();  
	   }
	    return sdcardPath;  
	}
	
	/**
	 * 对整数部分加千分位
	 */
	public static String addThousandSeparators(String money) {
		// Existing commas are stripped first, so reformatting an already separated value gives the
		// same result.
		String newMoney = money.replaceAll(",", "");
		String intMoney = "";
		String deciMoney = "";

		// indexOf > 0 means a leading dot such as ".5" is treated as having no decimal part.
		if (newMoney.indexOf(".") > 0) {
			// 获得小数部分
			intMoney = newMoney.substring(0, newMoney.indexOf("."));
			deciMoney = newMoney.substring(newMoney.indexOf("."), newMoney
					.length());
		} else {
			intMoney = newMoney;
		}

		// 整数部分加千分位
		int length = intMoney.length();
		if (length > 3) {
			String tmp = "";
			int j = 0;
			// (length - 1) / 3 groups are peeled from the right: "1234567" runs twice, taking
			// "567" then "234" and leaving "1", giving "1,234,567". For "123456" it runs once,
			// giving "123,456" with no leading comma.
			for (int i = 1; i <= (length - 1) / 3; i++) {
				tmp = "," + intMoney.substring(length - i * 3, length - i * 3 + 3) + tmp;
				j = i;
			}
			intMoney = intMoney.substring(0, length - j * 3) + tmp;
		}

		if (newMoney.indexOf(".") > 0) {
			// 把小数部分加回来
			intMoney += deciMoney;
		}

		return intMoney;
	}
	
	/**
	 * 四舍五入，保留小数位数
	 */
	public static String roundToScale(String number,int scale){  
		if (scale < 0)  
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
		BigDecimal   num   =   new   BigDecimal(number);   
		// Dividing by 1 at the given scale rounds half-up or pads: "2.345" at scale 2 gives
		// "2.35", and "2.5" gives "2.50". Non-numeric input makes the BigDecimal constructor throw
		// NumberFormatException.
		num = num.divide(new BigDecimal("1"),scale, BigDecimal.ROUND_HALF_UP);
        return num.toString(); 
	}
	
}
