/*
 * Static helpers for amount and decimal formatting, the rate list, the soft keyboard, security-key
 * shutdown, package and string checks, and hex colors. fetchRateList is the one chained path: it
 * posts to the configured rate URL, stores the trimmed reply in SharedPreferences, then passes the
 * same text to parseRateXml. The static amountFormat is the only state shared between calls.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.brinevik.zjrc.mbank.android.android.entity.FinanceSaveAndLoan;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ftkey.FtKeyManager;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;
import com.brinevik.zjrc.mbank.android.utils.iukey.IUKeyManager;
import com.brinevik.zjrc.mbank.android.utils.ukey.KeySignTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AppUtil {

    /**
     * Comma grouping and exactly two decimals, rounded half-even by default: 1234567.5 gives
     * "1,234,567.50" and 0 gives "0.00".
     */
    static DecimalFormat amountFormat = new DecimalFormat("##,###,###,##0.00");

    public static String formatAmount(double amount, int scale, boolean padded) {
        return amountFormat.format(amount);
    }

    /**
     * Divides by one with rounding mode 4, BigDecimal.ROUND_HALF_UP, to fix the fraction length:
     * "2.345" at scale 2 gives "2.35", "7" gives "7.00", and scale 0 gives no dot at all. Null or
     * non-numeric text throws from the BigDecimal constructor.
     */
    public static String formatScale(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal bd = new BigDecimal(value);
        BigDecimal bd1 = new BigDecimal("1");
        return bd.divide(bd1, scale, 4).toString();
    }

    public static String formatScalePadded(String scale, int ipartlen, boolean isint) {
        String ret = formatScale(scale, ipartlen);
        // With no dot, as at scale 0, indexOf gives -1 and the whole string is taken.
        String npartstr = ret.substring(ret.indexOf(".") + 1, ret.length());
        if (npartstr.length() < ipartlen) {
            if (isint) {
                // npartstr never changes inside the loop, so exactly ipartlen minus its length
                // zeros are added.
                for (int i = 0; i < ipartlen - npartstr.length(); i++) {
                    ret += "0";
                }
            }
        }
        return ret;
    }

    /**
     * Blocks on the network, so on Android it must run off the main thread. It returns the parsed
     * list on HTTP 200, an empty list for any other status, and null when the request, the body
     * read or the parse throws; connecting and reading each time out after 8000 ms.
     */
    public static List<FinanceSaveAndLoan> fetchRateList(SharedPreferences sp) {
        List<FinanceSaveAndLoan> financeSaveAndLoan = new ArrayList<FinanceSaveAndLoan>();
        try {
            String BASE_URL = UrlConfig.getMbankUrl("Bank_URL_LoanRate");
            HttpClient client = null;
            if (client == null) {
                BasicHttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 8000);
                HttpConnectionParams.setSoTimeout(httpParameters, 8000);
                client = new DefaultHttpClient(httpParameters);
            }
            HttpPost postMethod = new HttpPost(BASE_URL);
            HttpResponse response = client.execute(postMethod);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String msg = EntityUtils.toString(response.getEntity());
                Log.d("TAG", "FinanceSaveAndLoan_msg:" + msg);
                // Cached with a synchronous commit before parsing, so a reply that fails to parse
                // is still stored while null is returned.
                sp.edit().putString("FINANCE_LOAN_XML", msg.toString().trim()).commit();
                financeSaveAndLoan = parseRateXml(msg.toString().trim());
            }
        } catch (Exception e) {
            financeSaveAndLoan = null;
            Log.d("TAG", "request financeSaveList error", e);
        }
        return financeSaveAndLoan;
    }

    public static void hideKeyboard(Activity activity) {
        // A focused view is needed for its window token; HIDE_NOT_ALWAYS keeps a keyboard that was
        // shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shuts down the key connection rather than opening one, and only while AppConfig.isSecure is
     * true and deviceInfo is non-null: the flag is cleared first, so a repeat call does nothing,
     * then cpType 1, 2 or 3 picks which manager is released; any other type only clears the flag.
     */
    public static void initSecurityKey(Activity activity, DeviceInfo deviceInfo) {
        if (AppConfig.isSecure && deviceInfo != null) {
            AppConfig.isSecure = false;
            int type = deviceInfo.getCpType();
            if (type == 1) {
                IUKeyManager iuKeyUtil = IUKeyManager.getInstance(activity);
                iuKeyUtil.disconnect();
            }
            else if (type == 2) {
                FtKeyManager keyUtil = FtKeyManager.getInstance(activity);
                keyUtil.release();
            }
            else if (type == 3) {
                KeySignTask keySignTask = new KeySignTask();
                keySignTask.close();
            }
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                // This flag also matches packages uninstalled with their data kept, so those count
                // as installed.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }
        return isInstalled;
    }

    public static boolean isNotEmpty(String val) {
        if (val != null && !"".equals(val)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }

    /**
     * Expects hex digits without "#" and forces alpha to 0xff: "FF8800" gives 0xFFFF8800. A "#"
     * prefix, or eight digits above 7FFFFFFF such as "80FF0000", throws NumberFormatException.
     */
    public static int hexToColor(String hex) {
        int color = Integer.parseInt(hex, 16);
        int a, r, g, b;
        a = 0xff;
        r = (color >> 16) & 0xff;
        g = (color >> 8) & 0xff;
        b = color & 0xff;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Takes every rate element anywhere under the root, in document order:
     * <rates><rate><code>A</code><value>1.5</value></rate></rates> yields one
     * FinanceSaveAndLoan("A", "1.5").
     */
    public static List<FinanceSaveAndLoan> parseRateXml(String msg) throws IOException,
            ParserConfigurationException, SAXException {
        List<FinanceSaveAndLoan> financeSaveAndLoan = new ArrayList<FinanceSaveAndLoan>();
        InputStream in = new ByteArrayInputStream(msg.getBytes());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // reject DTDs so no external entities are resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            factory.setExpandEntityReferences(false);
        }
        DocumentBuilder db = factory.newDocumentBuilder();
        Document document = db.parse(in);
        Element el = document.getDocumentElement();
        NodeList list = el.getElementsByTagName("rate");
        for (int i = 0; i < list.getLength(); i++) {
            Element rate = (Element) list.item(i);
            NodeList children = rate.getChildNodes();
            // A missing code or value child leaves "" for that field; a repeated one keeps the
            // last.
            String code = "";
            String value = "";
            for (int j = 0; j < children.getLength(); j++) {
                // Text between the elements (line breaks, indentation) is skipped.
                if (children.item(j).getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element child = (Element) children.item(j);
                if (child.getNodeName().equals("code")) {
                    // Only the first child node is read; an empty <code/> has none, so this throws
                    // NullPointerException, which fetchRateList turns into a null result.
                    code = child.getFirstChild().getNodeValue();
                }
                if (child.getNodeName().equals("value")) {
                    value = child.getFirstChild().getNodeValue();
                }
            }
            financeSaveAndLoan.add(new FinanceSaveAndLoan(code, value));
        }
        return financeSaveAndLoan;
    }
}
