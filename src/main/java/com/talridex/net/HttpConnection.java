package com.talridex.net;

import android.net.Proxy;
import android.util.Log;

import com.edog.ELibrary;
import com.talridex.device.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;

/**
 * Runs one HTTP request on a background thread, reports progress to native code through
 * httpCallBack, and hands body bytes out through read(). The HttpClient and its pool are static
 * and shared by every instance.
 */
public final class HttpConnection {
	public static final String USER_AGENT_NAME = "User-Agent";
	public static final String USER_AGENT_BACKUP ="User-Agent-Backup";
    private HttpParameters parameters;
    private InputStream inputStream;
    private HttpEntity dataEntity;
    private HttpResponse httpResponse;

    /**
     * 60 000 ms, used for both the connect timeout and the socket read timeout.
     */
    private final static int CONNECTION_TIMEOUT = 1000 * 60;
    private final static String DEFAULT_HTTPS_PORT = "443";
    private final static String HTTPS_URL_HEADER = "https://";
    
    public static final String TYPE_WIFI = "WIFI";


    public static final int XF_INTERNET_READ_COMPLETE = 0; // 读取数据成功
    public static final int XF_INTERNET_READ_ERROR = -2; // 读取数据出错
    public static final int XF_INTERNET_READ_PENDING = -1; // 需要等待数据回来
    public static final int XF_HTTP_HEADER_RECEIVED = 10000000; // HTTP头已收到
    public static final int XF_HTTP_RESPONSE_RECEIVED = 10000001; // HTTP响应已收到
    public static final int XF_HTTP_REDIRECT = 10000002; // HTTP重定向
    public static final int XF_HTTP_WRITE_REQUEST = 10000003; // TCP链接已建好，请求已发送
    public static final int XF_HTTP_CLOSED = 10000004; // 连接已关闭
    public static final int XF_HTTP_REQUEST_ERROR = 10000005; // 发生错误，请求取消

    /**
     * Built by the first constructor call; every later instance reuses it with the settings made
     * then.
     */
    static HttpClient httpClient;
    /**
     * Null until disposeUserAgent or setUserAgent fills it; once set, it is shared by all later
     * requests.
     */
    static StringBuilder userAgent=null;
    private static ClientConnectionManager connManager;

    private boolean dataReceived;

    /**
     * Once true, no further callbacks reach native code for this instance.
     */
    private boolean doesClosed;

    private boolean isReceiveDataError;

    // 如果是https协议，且地址中不包含端口号，则加上默认端口号
    private void addPortNumberForHttps() {
        // Only the checks use the lower-cased copy; the stored URL keeps its case.
        String urlStr = parameters.getUrlStr();
        String url = urlStr.toLowerCase();
        if (url.startsWith(HTTPS_URL_HEADER) && !url.matches("https://.*:\\d+.*")) {
            int pos = url.indexOf("/", HTTPS_URL_HEADER.length());
            if (pos == -1) {
                parameters.setUrlStr(urlStr + ":" + DEFAULT_HTTPS_PORT) ;
            } else {
                parameters.setUrlStr(urlStr.substring(0, pos) + ":" + DEFAULT_HTTPS_PORT +
                        urlStr.substring(pos));
            }
        }
    }
    
    public HttpConnection(HttpParameters parameters) {
        this.parameters = parameters;
        dataReceived = false;
        doesClosed = false;
        isReceiveDataError = false;
        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            // At most 20 pooled connections in total, shared by every instance.
            ConnManagerParams.setMaxTotalConnections(params, 20);
            HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, CONNECTION_TIMEOUT);
            HttpConnectionParams.setSocketBufferSize(params, 8192);
            HttpClientParams.setRedirecting(params, true);
            HttpProtocolParams.setUserAgent(params, "xface");

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // One scheme per name: a later registration would replace the default port.
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
      
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
      

            // A thread-safe manager is needed because each launch() executes on its own thread
            // against the one shared client.
            connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
            httpClient = new DefaultHttpClient(connManager,params);
        }
        // Runs for every instance, so the URL read later in launch() already carries the port.
        addPortNumberForHttps();
    }
    
    final void disposeUserAgent(){
    	if(userAgent==null){
    		// Built only when nothing is set yet, so a value from setUserAgent is kept.
    		userAgent = new StringBuilder("Android;DeviceId:" + DeviceInfo.getManufacturer()+" " + DeviceInfo.getModel() +";");
    	}
    }
    
    /**
     * Replaces any earlier value, including the default built by disposeUserAgent.
     */
    public static void setUserAgent(String userAgent1){
		userAgent = new StringBuilder(userAgent1);
    }

    /**
     * 关闭HTTP连接句柄
     */
    public void close() {
        Log.d("xface","HttpConnection close()!") ;
        // Set first so that no callback for this instance fires after close().
        doesClosed = true;
        
        // Closes only pool connections idle for 3 seconds or more, across all instances; a request
        // still in flight is not aborted.
        httpClient.getConnectionManager().closeIdleConnections(3, TimeUnit.SECONDS);
        
    }

    /**
     * 内部类 byte[]的响应处理器
     */
    private static class ByteArrayResponseHandler implements ResponseHandler<byte[]> {
    	private HttpConnection connection;

        static {
            ELibrary.getLibrary().i1("NzI3");
        }

    	ByteArrayResponseHandler(HttpConnection connection){
    		this.connection = connection ;
    	}
        /**
         * Reads the whole body here, since the client closes the entity after this returns.
         */
        public byte[] handleResponse(HttpResponse response) throws IOException {
            HttpParameters p = connection.parameters;
            connection.httpResponse = response;
            connection.doHttpCallBack(p.getSessionHandle(), XF_HTTP_HEADER_RECEIVED, p.getNotifyCallBack());
            HttpEntity entity = response.getEntity();
            byte[] data = null;
            try {
                if (entity != null) {
                    data = EntityUtils.toByteArray(entity);
                    connection.inputStream = new ByteArrayInputStream(data);
                }
            } catch (IOException e) {
                connection.isReceiveDataError = true;
                throw e;
            } finally {
                connection.dataEntity = entity;
                connection.dataReceived = true;
            }
            connection.doHttpCallBack(p.getSessionHandle(), XF_HTTP_RESPONSE_RECEIVED, p.getNotifyCallBack());
            return data;
        }
    }

    /**
     * 触发Http回调
     *
     * @param sessionHandle
     *            session的句柄
     * @param code
     *            事件代码
     * @param callBack
     *            回调代码
     */
    public void doHttpCallBack(int sessionHandle, int code, int callBack) {
        // Callbacks arriving after close() are dropped.
        if (!doesClosed) {
            httpCallBack(sessionHandle, code, callBack);
        }
    }
    /**
     *触发Http回调的本地方法
     */
    public native void httpCallBack(int sessionHandle, int code, int callBack);

    /**
     * 返回Http头部报文内容
     *
     * @return Http头部报文内容
     */
    public byte[] getResponseHeader() {
        // 64 is only the starting capacity; the buffer grows as needed.
        ByteArrayBuffer buffer = new ByteArrayBuffer(64);
        
        // Builds the raw header block: status line, then each header, each ending in CRLF, then
        // one empty CRLF line. httpResponse must already be set.
        byte[] tempStr = (httpResponse.getStatusLine().toString() + "\r\n").getBytes();
        buffer.append(tempStr, 0, tempStr.length);
        
        Header[] headers = httpResponse.getAllHeaders();
        for (Header header : headers) {
            tempStr = (header.toString() + "\r\n").getBytes();
            buffer.append(tempStr, 0, tempStr.length);
        }
        tempStr = "\r\n".getBytes();
        buffer.append(tempStr, 0, tempStr.length);
        return buffer.toByteArray();
    }

    /**
     * 开始建立连接，发送请求
     */
    public void launch() {
        final Thread thread = new Thread() {
            @SuppressWarnings("unchecked")
            public void run() {
                HttpUriRequest httpRequest = null;
                if (parameters.getHttpMethod() == HttpParameters.GET) {
                    httpRequest = new HttpGet(parameters.getUrlStr());
                } else if (parameters.getHttpMethod() == HttpParameters.POST) {
                    httpRequest = new HttpPost(parameters.getUrlStr());
                    if(parameters.getPostData() != null)
                    	((HttpPost)httpRequest).setEntity(new ByteArrayEntity(parameters.getPostData()));
                } else {
                    // Any method other than GET or POST is reported as a request error, and
                    // nothing is sent.
                    doHttpCallBack(parameters.getSessionHandle(),
                            HttpConnection.XF_HTTP_REQUEST_ERROR, parameters.getNotifyCallBack());
                    return ;
                }

                HashMap<String, String> headers = parameters.getHeaders();
                if (headers != null) {
                    for (String key : headers.keySet()) {
                    	// Exact, case-sensitive match. Content-Length is left to the entity, and
                    	// User-Agent is replaced by the value added below.
                    	if (!key.equals("Content-Length")&& !key.equals("User-Agent")) {
                    		httpRequest.addHeader(key, headers.get(key));
                    	}
                    }
                }
                HttpConnection.this.disposeUserAgent();
                // Both headers carry the same value.
                httpRequest.addHeader(USER_AGENT_NAME, userAgent.toString());
                httpRequest.addHeader(USER_AGENT_BACKUP, userAgent.toString());
	            try {
	            	// A NullPointerException gets one retry with a fresh handler. A failed retry,
	            	// or any other exception on the first try, ends in XF_HTTP_REQUEST_ERROR.
	            	httpClient.execute(httpRequest, new ByteArrayResponseHandler(HttpConnection.this));
	            } catch(NullPointerException e){
	            	try {
		            	httpClient.execute(httpRequest, new ByteArrayResponseHandler(HttpConnection.this));
	            	}catch(Exception ex) {
	                    ex.printStackTrace();
	                    Log.d("xface", ex + "  URL:" + parameters.getUrlStr());
	                    doHttpCallBack(parameters.getSessionHandle(), 
	                            HttpConnection.XF_HTTP_REQUEST_ERROR, 
	                            parameters.getNotifyCallBack());
	            	}
	            } catch(Exception e) {
	                e.printStackTrace();
	                Log.d("xface", e + "  URL:" + parameters.getUrlStr());
	                doHttpCallBack(parameters.getSessionHandle(), 
	                        HttpConnection.XF_HTTP_REQUEST_ERROR, 
	                        parameters.getNotifyCallBack());
	            }
            }
        };
        
        // The proxy choice below reads DataNetworkUtils state, so this call comes first.
        DataNetworkUtils.waitInitGprsFinished();
        if (DataNetworkUtils.needUseWapApnForce) {
            // 强制使用WAP接入点的代理
            Log.i("xface","Set proxy for http connection!");
            // Fixed proxy host and port used when the WAP access point is forced.
            HttpHost proxy = new HttpHost("10.0.0.172", 80);
            // This changes the shared client, so it affects every connection. Nothing here clears
            // it, so it stays in place for later launches.
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        } else if (DataNetworkUtils.needSetProxy()) {
            Log.i("xface","Set proxy for http connection!");
            String proxyHost = Proxy.getDefaultHost();
            int proxyPort = Proxy.getDefaultPort();
            // A null host or a port of -1 means no system proxy; any earlier proxy setting is then
            // left unchanged.
            if (proxyHost != null && proxyPort != -1) {
                HttpHost proxy = new HttpHost(proxyHost,proxyPort);
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            }
        }
        
        // Started only after the proxy is set, so the request uses it.
        thread.start();
    }

    /**
     * 返回Http返回的数据内容
     *
     * @param buffer
     *            存储数据的缓冲区
     * @return 返回读取的数据值
     */
    public int read(byte[] buffer) {
        // Returns a byte count, PENDING before data arrives, ERROR on failure, or 0 (COMPLETE) at
        // end of stream. An empty buffer also yields 0.
        int returnValue = 0;
        if (!dataReceived) {
            returnValue = HttpConnection.XF_INTERNET_READ_PENDING;
        } else if (inputStream == null) {
            // Once data has arrived but there is no stream, the error flag decides between ERROR
            // and COMPLETE.
            if (isReceiveDataError) {
                returnValue = HttpConnection.XF_INTERNET_READ_ERROR;
            } else {
                returnValue = HttpConnection.XF_INTERNET_READ_COMPLETE;
            }
        } else {
            try {
                int count =inputStream.read(buffer); 
                if(count!=-1)
                    returnValue = count;
                else{
                    // At end of stream the entity is consumed so the pooled connection can be
                    // reused. returnValue stays 0.
                    dataEntity.consumeContent();
                }
            } catch (Exception e) {
                returnValue = HttpConnection.XF_INTERNET_READ_ERROR;
            }
        }
        return returnValue;
    }
}
