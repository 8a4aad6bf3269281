/*
 * Parses dates in the yyyy年MM月dd日 pattern and either orders them or counts whole days between
 * them. Each string method builds its own SimpleDateFormat per call, and daysBetweenStrings hands
 * the parsed Dates to daysBetween for the arithmetic.
 */
package com.brinevik.util;

import com.edog.ELibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	static {
		ELibrary.getLibrary().i1("MTE2Mg==");
	}
	
	/**
	 * -1, 0 or 1 as date1 is before, equal to or after date2, both as yyyy年MM月dd日; 0 when one does
	 * not parse.
	 */
	public static int compareDates(String date1,String date2){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			// Integer.signum folds Date.compareTo to exactly -1, 0 or 1; a parse failure also
			// returns 0, the same as equal dates.
			return Integer.signum(sdf.parse(date1).compareTo(sdf.parse(date2)));
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * 比较两个时间相差多少天 格式如 yyyy年MM月dd日
	 */
	public static long daysBetweenStrings(String date1,String date2){
		
		long days = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日"); 
		Date tempDate1;
		Date tempDate2;
		try {
			tempDate1 = sdf.parse(date1);
			tempDate2 = sdf.parse(date2);
			days = daysBetween(tempDate1, tempDate2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Stays 0 if either string fails to parse, which cannot be told apart from two dates on
		// the same day.
		return days;
	}
	
	/**
	 * 两时间相差多少天
	 */
	public static long daysBetween(Date dt1, Date dt2){
		Calendar cd = Calendar.getInstance(); 
		cd.setTime(dt1);
		long time1 = cd.getTimeInMillis(); 
		cd.setTime(dt2);
		long time2 = cd.getTimeInMillis(); 
		// Absolute millisecond gap divided by 86,400,000 and truncated, so argument order does not
		// matter; dates 36 hours apart give 1.
		return Math.abs(time2 - time1)/(1000 * 60 * 60 * 24); 
	}
}
