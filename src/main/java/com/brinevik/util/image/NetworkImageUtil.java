package com.brinevik.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinevik.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具类
 */
public class NetworkImageUtil {
	private static String tag = "ImageUtil";
	
	public static Bitmap decodeBitmap(byte[] data){
		// Empty data gives null without calling the decoder.
		if(data.length != 0){
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return null;
	}
	
	/**
	 * 
	 * @param urlStr
	 * @return the response stream, or null if the response code is not 200
	 * @throws IOException
	 */
	public static InputStream openUrlStream(String urlStr) throws IOException{
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		// Only the connect timeout is set, to 8000 ms; reads use the default timeout.
		conn.setConnectTimeout(8000);
		
		int code = conn.getResponseCode();
		// Any status other than 200 yields null.
		if(code == 200 && conn.getInputStream() != null){
			return conn.getInputStream();
		}
		
		return null;
	}
	
	/**
	 * read an input stream and convert it to byte array. 
	 * the stream be closed after this method invoke.
	 * 
	 * @param is
	 * @return byte array of the stream
	 */
	public static byte[] readStreamBytes(InputStream is) throws IOException{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		// Reads in 4096-byte chunks until the end of the stream.
		byte buffer[] = new byte[1024*4];
		int read = 0;
		while((read=is.read(buffer)) != -1){
			bo.write(buffer, 0, read);
		}
		bo.close();		
		// The caller's stream is closed here, so it cannot be read again afterwards.
		is.close();	//close it.
		return bo.toByteArray();
	}	
	
	/**
	 * 根据URL下载图片
	 * 
	 * @param urlStr
	 * @return
	 * @throws IOException
	 */
	public static Bitmap downloadBitmap(String urlStr) throws IOException {
		// Returns null when the downloaded bytes cannot be decoded into a bitmap.
		return decodeBitmap(downloadBytes(urlStr));
	}
	
	/**
	 * download the url bytes , convert input stream method.
	 * 
	 * @param urlStr
	 * @return the byte array of image
	 */
	public static byte[] downloadBytes(String urlStr) throws IOException{
		InputStream is = null;
		try{
			is = openUrlStream(urlStr);
			if(is == null){
				return new byte[0];
			}
			return readStreamBytes(is);
		}finally{
			// Runs even when reading throws.
			StreamUtil.closeQuietly(is);
		}
	}
}
