/*
 * Static helpers for an Android game SDK: hashing strings and files to lowercase hex MD5, reading
 * manifest meta-data such as channel and product codes, measuring free storage, looking up the
 * public IP and deriving a stable device ID. getMD5Hex and getMD5HexOfFile both feed their digests
 * to getBase16String. getDeviceID hashes persisted phone identifiers with getMD5Hex. Two static
 * fields are shared process-wide: mobileInfo, filled asynchronously by getIP under the key "ip",
 * and the cached mDeviceId. Many lookups log through SDKLog and return null, 0 or an empty string
 * on failure instead of throwing.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class YAUtils {

    public static boolean isLandscape = true;
    /**
     * Shared process-wide map. getIP writes the key "ip" from a background thread, storing the
     * address or an empty string on failure, so readers find no entry until that task has
     * finished.
     */
    public static Map<String, String> mobileInfo = new HashMap<String, String>();

    /**
     * Hashes the UTF-8 bytes of szSrc with MD5 and returns getBase16String of the 16-byte digest,
     * so the result is always 32 hex characters. A null szSrc throws NullPointerException at
     * getBytes.
     */
    public static String getMD5Hex(String szSrc) {
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(szSrc.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException ex) {
            SDKLog.logInfo("NoSuchAlgorithmException caught!");
            // A missing MD5 provider ends the whole process with exit code -1 instead of returning
            // a value.
            System.exit(-1);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

		byte[] byteArray = md.digest();
		return getBase16String(byteArray);
	}

    /**
     * Streams the file in 1024-byte chunks into one digest, so a large file is never held in
     * memory whole, and returns the lowercase hex string. A missing file or read error is logged
     * and leaves the empty string as the result. The finally block closes the stream on every
     * path.
     */
    public static String getMD5HexOfFile(String filePath) {
        String md5 = "";
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(filePath);

            MessageDigest md5Obj = MessageDigest.getInstance("MD5");
            md5Obj.reset();
            byte[] buffer = new byte[1024];
            int len;
            do {
                len = fis.read(buffer);
                // read returns -1 at end of file, and breaking on any non-positive count ends the
                // loop there. An empty file feeds no bytes and still yields the MD5 of empty
                // input.
                if (len <= 0) {
                    break;
                }
                md5Obj.update(buffer, 0, len);
            } while (true);

            byte[] byteArray = md5Obj.digest();
            md5 = getBase16String(byteArray);

        } catch (FileNotFoundException ex) {
            SDKLog.logError("error in get file md5", ex);
        } catch (NoSuchAlgorithmException ex) {
            SDKLog.logError("error in get file md5", ex);
        } catch (IOException e) {
            SDKLog.logError("error in get file md5", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    SDKLog.logError("error in get file md5", e);
                }
            }
        }

        return md5;
    }

    /**
     * Turns each byte into two lowercase hex digits, masking with 0xFF so negative bytes map into
     * 0..255. For example -1 becomes ff, and 10 becomes 0a after padding. The output is twice the
     * array length, and an empty array gives an empty string.
     */
    public static String getBase16String(byte[] bytes) {
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // toHexString drops leading zeros, so values below 16 give one digit and need a "0"
            // prefix to keep the two-character width.
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * Returns null when YAGAME_CHANNEL_CODE is absent. Unlike getChannelLabel, there is no
     * fallback value.
     */
    public static String getChannel(Context context) {
        return getManifestMeta(context, "YAGAME_CHANNEL_CODE");
    }

    /**
     * Falls back to the literal ya_test_channel when CHANNEL_LABEL is missing, so this never
     * returns null.
     */
    public static String getChannelLabel(Context context) {
        String channelLabel = getManifestMeta(context, "CHANNEL_LABEL");
        if (channelLabel == null) {
            channelLabel = "ya_test_channel";
        }
        return channelLabel;
    }

    public static String getProductCode(Context context) {
        return getManifestMeta(context, "YAGAME_PRODUCT_CODE");
    }

    /**
     * Returns null when the key is missing, also when the manifest declares no meta-data at all.
     */
    public static String getManifestMeta(Context context, String key) { // 读取meta-data
        // GET_META_DATA is needed for metaData to be filled in. Numeric meta-data values come back
        // as boxed numbers and become text through toString, so an integer 1001 is returned as
        // "1001".
        try {
            ApplicationInfo info  = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Object object = info.metaData == null ? null : info.metaData.get(key);
            if (object == null) {
                SDKLog.logError("not found meta key = " + key);
                return null;
            }
            return object.toString();

        } catch (PackageManager.NameNotFoundException e) {
            SDKLog.logError("NameNotFoundException : not found meta key = " + key);
        }
        return null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Multiplies by the display density and rounds by adding 0.5 before truncating. For example
     * 10dp at density 1.5 gives 15.5, truncated to 15; 10dp at density 2.75 gives 28.0, truncated
     * to 28. Negative inputs truncate toward zero, so they do not round the same way.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Returns free space in kilobytes on external storage when it is mounted. Otherwise it uses
     * readInnerStoreSize, which also returns kilobytes. Example: 4096-byte blocks with 1000
     * available give 4096*1000/1024 = 4000 KB.
     */
    public static long readAvailSize() {
        String status = Environment.getExternalStorageState(); // 判断sd卡是否挂载
        long availableSize = 0;
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory(); // 获取sd卡的根目录
            StatFs sf = new StatFs(file.getPath());
            long blockSize = sf.getBlockSizeLong();// 获取Block的大小
            long blockCount = sf.getBlockCountLong();// 获取Block的个数
            long availableCount = sf.getAvailableBlocksLong();// 获取可用Block的个数
            SDKLog.logInfo("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + (blockSize * blockCount / 1024) + "KB");
            SDKLog.logInfo("可用的block数目:" + availableCount + ",剩余空间:" + (availableCount * blockSize / 1024) + "KB");
            // Multiplies before dividing so that blocks smaller than 1024 bytes still count. With
            // 512-byte blocks and 3 free, 1536/1024 truncates to 1 KB.
            availableSize = (blockSize * availableCount / 1024);
        } else { // 未检测到sd卡，读取手机内部存储
            availableSize = readInnerStoreSize();
        }

        return availableSize;
    }


    /**
     * 获取手机内部剩余存储空间
     */
    public static long readInnerStoreSize() {

        // Measures the internal data partition. The log lines report megabytes, but the return
        // value is kilobytes, matching the units of readAvailSize.
        File file = Environment.getDataDirectory();
        SDKLog.logInfo("手机内部存储位置 " + file.toString());
        StatFs sf = new StatFs(file.getPath());
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getBlockCountLong();
        long availCount = sf.getAvailableBlocksLong();

        SDKLog.logInfo("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 / 1024	+ "MB");
        SDKLog.logInfo("内部存储可用的block数目：:" + availCount + ",可用大小:" + availCount * blockSize / 1024 / 1024 + "MB");

        return availCount * blockSize / 1024;
    }

    /**
     * 检查SDCard是否被挂载
     */
    public static boolean isSDCardMounted() {
        // Any state other than MEDIA_MOUNTED returns false, including a read-only mount.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Starts an AsyncTask that fetches the device's public IP from a remote JSON service and
     * stores it in mobileInfo under "ip". The method returns at once and the value arrives later.
     */
    public static void getIP(final Activity context) {
        new AsyncTask<Void, Void, Void>() {

            @Override protected Void doInBackground(Void... params) {
                HttpURLConnection connection = null;
                try {
                    String address = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    // Only HTTP 200 is parsed; any other status stores an empty string.
                    if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                        InputStream is = connection.getInputStream();
                        BufferedReader bufr = new BufferedReader(new InputStreamReader(is));
                        String tmpString = "";
                        StringBuilder retJSON = new StringBuilder();
                        // readLine strips line breaks, so one is added back after each line; the
                        // JSON parser ignores them.
                        while((tmpString = bufr.readLine()) != null){
                            retJSON.append(tmpString + "\n");
                        }
                        JSONObject jsonObject = new JSONObject(retJSON.toString());
                        // The service reports success with code "0" in the body, and the address
                        // is read from data.ip. A missing key throws JSONException, which the
                        // catch below turns into an empty result.
                        if(jsonObject.getString("code").equals("0")){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            final String ip = dataObject.getString("ip");
                            mobileInfo.put("ip", ip);
                            SDKLog.logError("您的IP地址是:" + ip);
                        } else {
                            mobileInfo.put("ip", "");
                            SDKLog.logError("IP接口异常，无法获取IP地址！");
                        }
                    } else {
                        mobileInfo.put("ip", "");
                        SDKLog.logError("网络连接异常，无法获取IP地址！");
                    }
                } catch (Exception e) {
                    mobileInfo.put("ip", "");
                    SDKLog.logError("获取IP地址时出现异常，异常信息是：" + e.toString());
                } finally {
                    // disconnect runs on every path, including after an exception.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return null;
            }
        }.execute();
    }


    /**
     * Cached for the life of the process after the first getDeviceID call, so later calls skip
     * SharedPreferences entirely.
     */
    private static String mDeviceId = null;
    /**
     * Builds the ID as the MD5 of the prefix com.yasdk, the IMEI and the Android ID joined
     * together. Each identifier is read from the phone once and then persisted in the phoneids
     * preferences under keys i and a. The ID therefore stays the same across restarts, even if the
     * live values change later.
     */
    public static String getDeviceID(Context context) {
        if (mDeviceId == null) {
            SharedPreferences sharedpreferences = context.getSharedPreferences("phoneids", Context.MODE_PRIVATE);
            String imei = sharedpreferences.getString("i", null);
            // getIMEI never returns null, so an empty IMEI is stored and reused rather than
            // queried again on later runs.
            if (imei == null) {
                imei = getIMEI(context);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("i", imei);
                // commit writes synchronously, so the stored value is on disk before the ID is
                // computed.
                editor.commit();
            }

            String androidId = sharedpreferences.getString("a", null);
            if (androidId == null) {
                androidId = getAndroidId(context);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("a", androidId);
                editor.commit();
            }
            mDeviceId = getMD5Hex("com.yasdk" + imei + androidId);
        }
        return mDeviceId;
    }
    /**
     * A missing telephony service, or a null or empty device ID, becomes an empty string.
     */
    private static String getIMEI(Context context) {
        String imei = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            imei = tm.getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
        }
        return imei;
    }

    /**
     * Applies the same normalisation to the secure Android ID: null or empty becomes an empty
     * string.
     */
    private static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidID)) {
            androidID = "";
        }
        return androidID;
    }

    /**
     * Returns the user-visible application label, or null when the package lookup fails.
     */
    public static String getAppName(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null ? info.applicationInfo.loadLabel(context.getPackageManager()).toString() : null;
    }

    /**
     * Returns versionCode, or 0 when the package lookup fails, so a result of 0 cannot be told
     * apart from a failure.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null ? info.versionCode : 0;
    }

    /**
     * Parses a flat JSON object into a Bundle of strings. getString turns non-string values into
     * text, so {"serverId":5} stores "5" under serverId. Malformed JSON is printed and yields null
     * rather than an empty Bundle.
     */
    public static Bundle parseJsonString2Bundle(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            Bundle bundle = new Bundle();
            JSONArray keys = jsonObject.names();
            // names() returns null for an empty object, which gives an empty Bundle.
            for (int i = 0, j = keys == null ? 0 : keys.length(); i < j; i++) {
                String key = keys.getString(i);
                String value = jsonObject.getString(key);
                bundle.putString(key, value);
                SDKLog.logInfo(String.format("接收到参数：%s=%s", key, value));
            }
            return bundle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses text such as "{a=1, b=2}", not JSON; the space after each "," is trimmed off the key.
     * A pair without "=" throws ArrayIndexOutOfBoundsException. Values containing "," or "=" are
     * split incorrectly.
     */
    public static TreeMap<String, String> parseJsonString2Map(String jsonString) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Drops the first and last characters, taken to be the braces. An input shorter than two
        // characters throws StringIndexOutOfBoundsException. For "{}" the empty remainder still
        // splits into one empty pair.
        String jStr = jsonString.substring(1, jsonString.length()-1);
        String[] arraydata = jStr.split(",");
        for(int i=0; i < arraydata.length; i++){
            String[] params = arraydata[i].split("=");
            // A repeated key keeps its last value, and the TreeMap returns keys in sorted order
            // rather than input order.
            map.put(params[0].trim(), params[1]);
        }
        return map;
    }

    /**
     * Joins only the frames of e, one per line with a trailing newline. The exception's type,
     * message and cause are not included.
     */
    public static String getStackTrace(Exception e) {
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        StringBuffer stringBuffer = new StringBuffer();
        for (StackTraceElement element: stackTraceElements) {
            stringBuffer.append(element.toString()).append("\n");
        }
        return stringBuffer.toString();
    }
}
