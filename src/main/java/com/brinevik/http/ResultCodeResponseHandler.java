/*
 * Parses a JSON reply into a code, a message and typed data, using the field names of a shared
 * ResultKeys. When an encryption key and the static decryptor are both set, the body is decrypted
 * first. On the success code, either the element under the data key or the whole object is mapped
 * with Gson onto the response class. Other server codes go straight to onFailure. Parse and
 * mapping problems, and transport failures, become internal codes (-700, -800, -801, -900, -901)
 * through handleErrorCode.
 */
package com.brinevik.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;

import com.brinevik.client.AsyncResponseHandler;
import com.brinevik.log.Logger;
import com.brinevik.util.StringUtil;

/**
 * 标电响应处理类
 */
public abstract class ResultCodeResponseHandler<T> extends AsyncResponseHandler {

	// 解码器
	private static Decryptor decryptor = null;

	/**
	 * Static, so all handlers share it; each constructor call replaces it with a new
	 * DefaultResultKeys.
	 */
	private static ResultKeys resultKeys; // 接口返回字段key获取过程

	private boolean simpleMode = true;

	/**
	 * Non-null only through the three-argument constructor.
	 */
	private String encryptKey = null;

	/**
	 * 失败回调
	 * 
	 * @param code
	 *            错误码类型
	 * @param message
	 *            错误信息
	 */
	public abstract void onFailure(String code, String message);

	/**
	 * 成功时回调方法
	 * 
	 * @param result
	 */
	public abstract void onSuccess(T result);

	private Class<T> responseClass;

	public ResultCodeResponseHandler(Class<T> responseClass) {
		this(responseClass, "UTF-8", null);
	}

	public ResultCodeResponseHandler(Class<T> responseClass, String codeType,
			String encryptKey) {
		super(codeType);
		this.encryptKey = encryptKey;
		this.responseClass = responseClass;
		this.simpleMode = false;
		resultKeys = new DefaultResultKeys();
	}

	/**
	 * 处理错误代码
	 * 
	 * @param code
	 */
	private void handleErrorCode(String code) {
		// Only internal codes come through here; server failure codes reach onFailure directly,
		// with the server's own message.
		String message;
		if (code.equals("-900")) {
			message = "网络连接失败，请稍后重试";
		} else if (code.equals("-901")) {
			message = "缺少可信证书";
		} else if (code.equals("-800")) {
			message = "对象转换失败";
		} else if (code.equals("-801")) {
			message = "对象解析失败";
		} else if (code.equals("-700")) {
			message = "结果字段key不匹配";
		} else {
			message = "未知错误";
		}
		Logger.logDebug("hzh", "错误信息" + message);
		this.onFailure(code, message);

	}

	@Override
	public void onRequestSuccess(int code, Header[] headers, String response) {

		Logger.logDebug("APPResponseHandler", "接口返回" + response);
		// 如果需要解密，则解密，否则使用原内容
		if (encryptKey != null && decryptor != null) {
			// A null result makes parse throw, which is reported as -801.
			response = decryptor.decrypt(response, encryptKey);
			Logger.logDebug("APPResponseHandler", "接口解密返回:" + response);
		}

		try {
			T retObj;
			String retCode = "";
			String retMsg = "";
			Gson gson = new Gson();
			JsonParser parser = new JsonParser();
			// getAsJsonObject throws IllegalStateException for a top-level array or primitive,
			// e.g. [1], which the outer catch reports as -801.
			JsonObject resultJson = parser.parse(response).getAsJsonObject();// 将返回的json串转换为jsonObject
			
			// 取出返回码
			String codeKey = resultKeys.getCodeKey();
			// A missing code field leaves retCode empty, so unless the success code is empty, the
			// reply is treated as a failure with an empty code.
			if (resultJson.has(codeKey))
				retCode = resultJson.get(codeKey).getAsString();
			// 取出提示信息
			String messageKey = resultKeys.getMessageKey();
			if (resultJson.has(messageKey)) {
				JsonElement element = resultJson.get(messageKey);
				// An explicit JSON null becomes an empty message. getAsString on an object or
				// array throws, which ends in -801.
				if (element.isJsonNull()) {
					retMsg = "";
				} else {
					retMsg = element.getAsString();
				}
			}
			if (simpleMode == true) {
				// 简单模式，只返回正确与否的状态
				// 判断返回码
				if (retCode.equals(resultKeys.getSuccessCode())) {
					this.onSuccess(null);
				} else
					this.onFailure(retCode, retMsg);
			} else {
				// 正常模式，返回结果对象
				//获取数据部分的key
				String dataKey = resultKeys.getDataKey();
				// 判断返回码
				if (retCode.equals(resultKeys.getSuccessCode())) {
					// 数据key不为空时按key取结果数据，否则解析整个结果
					if (!StringUtil.isEmpty(dataKey)) {
						// 判断key值是否存在
						if (resultJson.has(dataKey)) {
							// 依据字段获取结果数据
							JsonElement json = resultJson.get(dataKey);
							// A JSON null under the data key makes Gson return null, so onSuccess
							// receives null. A field of the wrong type inside the element throws
							// JsonSyntaxException, which is reported as -800.
							try {
								//获取结果对象的Class类型
								retObj = gson.fromJson(json, responseClass);								
								// An exception other than JsonSyntaxException thrown by onSuccess
								// itself falls to the outer catches, so onFailure("-801") can
								// follow an onSuccess call.
								this.onSuccess(retObj);
							} catch (JsonSyntaxException e) {
								this.handleErrorCode("-800"); // 结果带 data 字段且key值正确，结果体对象类型字段不正确
							}
						} else {
							// The success code came back without a data field, so nothing is
							// mapped.
							this.handleErrorCode("-700");
						}
					} else {
						try {
							// With an empty data key, the whole object, code and message fields
							// included, is mapped onto responseClass.
							retObj = gson.fromJson(resultJson, responseClass);							
							this.onSuccess(retObj);
						} catch (JsonSyntaxException e) {
							this.handleErrorCode("-800");
						}
					}
				}else{
					Logger.logDebug("hzh", "不知道为什么失败了");
					// The raw server code and message, either possibly empty, bypass
					// handleErrorCode.
					this.onFailure(retCode, retMsg);
				}
				
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			this.handleErrorCode("-801");// 解析失败
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.handleErrorCode("-801");
		} catch (Exception e) {
			e.printStackTrace();
			this.handleErrorCode("-801");// 其他异常
		}

	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
		throwable.printStackTrace();
		// HttpSender reports status 0 with the last IOException once all attempts fail. An
		// SSLPeerUnverifiedException there gives -901; a timeout or a refused connection gives
		// -900.
		if (statusCode == 0 && throwable instanceof SSLPeerUnverifiedException) {

			this.handleErrorCode("-901");
		} else {
			this.handleErrorCode("-900");
		}
	}

}
