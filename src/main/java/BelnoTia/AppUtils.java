/*
 * Static helpers for an Android app: typed read and write access to one cached SharedPreferences
 * file, screen-unit conversion, network-type, proxy and VPN checks, launching or probing other
 * installed apps by package name, reading manifest meta-data, and a blocking HTTP POST. The
 * preference methods all go through getPrefs, so the first Context passed in fixes which
 * preferences file later calls use. The remaining helpers are independent and share no state. Most
 * of them catch their own exceptions and fall back to an empty string, false, null or a Toast
 * instead of throwing.
 */
package BelnoTia;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import melmeLin.TextDecoder;

import java.io.BufferedReader;

import com.appsflyer.AFLogger;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Suppresses the lint warning for using commit() instead of apply(); every write below blocks
 * until the value is on disk.
 */
@SuppressLint("ApplySharedPref")
public class AppUtils {
    /**
     * Holds the preferences file lazily. Once it is set it is reused for the life of the process,
     * whatever Context later callers pass.
     */
    private static SharedPreferences sharedPrefs;

    /**
     * The method is synchronized so that two threads calling at the same time cannot both open the
     * file on first use. The file name is the package name followed by a decoded suffix, and it is
     * opened in private mode.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences(context.getPackageName() + TextDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    /**
     * A null Context makes each put overload do nothing and each get overload return its default,
     * so callers never see an exception for it. The boolean returned by commit() is dropped, so a
     * failed write goes unreported.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getInt(key, defValue);
    }

    public static float getByKey(Context context, String key, float defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getFloat(key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getLong(key, defValue);
    }

    public static String getByKey(Context context, String key, String defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * Returns a boxed Boolean; defValue is unboxed for the lookup.
     */
    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(Context context, int dip) {
        // Rounds rather than truncating. For example, a density of 2.75 and 10 dp gives 27.5,
        // which becomes 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(scale * dip);
    }

    /**去掉不是Ansii字符的字符*/
    public static String removeNotAnsii(String str){
        // Null and empty input both give "", so callers never get null back.
        if (TextUtils.isEmpty(str))
            return "";
        // Each match of the decoded regex becomes one space. The trim then removes matches at
        // either end, leaving only inner ones as spaces.
        String result = str.replaceAll(TextDecoder.decode(new byte[]{}, ""), " ");
        return result.trim();
    }

    /**获取网络类型*/
    public static String getNetString(Context context) {
        // Returns "" only when the Context or the ConnectivityManager is missing. Every other path
        // returns one of the decoded labels or a cleaned mobile extra-info string.
        if (context == null)
            return "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(TextDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null)
            return "";
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        String type = "";
        if (activeNetworkInfo != null) {
            int netType = activeNetworkInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                type = TextDecoder.decode(new byte[]{}, "");
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                // For mobile networks the extra info is used as the label. If it is null, or
                // becomes empty after cleaning, the decoded fallback label is used instead.
                String yd = activeNetworkInfo.getExtraInfo();
                if(yd != null)
                    yd = removeNotAnsii(yd);
                if(TextUtils.isEmpty(yd))
                    yd = TextDecoder.decode(new byte[]{}, "");
                type = yd;
            } else {
                type = TextDecoder.decode(new byte[]{}, "");
            }
        } else {
            // With no active network, a separate decoded label is returned rather than "".
            type = TextDecoder.decode(new byte[]{}, "");
        }
        return type;
    }

    /**是否使用了代理*/
    public static boolean isProxy(){
        // Reads only JVM system properties. Returns true as soon as any of the four decoded keys
        // has a value, whatever that value is.
        Properties prop = System.getProperties();
        String first = prop.getProperty(TextDecoder.decode(new byte[]{}, ""));
        String second = prop.getProperty(TextDecoder.decode(new byte[]{}, ""));
        String third = prop.getProperty(TextDecoder.decode(new byte[]{}, ""));
        String fourth = prop.getProperty(TextDecoder.decode(new byte[]{}, ""));
        return first != null || second != null || third != null || fourth != null;
    }

    /**是否开了vpn*/
    public static boolean isVPN(){
        try {
            // Checks each network interface name. Two tests are substring matches and one is an
            // exact match, so any interface whose name contains either fragment counts.
            for (Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces(); niList.hasMoreElements();) {
                NetworkInterface intf = niList.nextElement();
                String tempVpnName = intf.getName();
                // A null name is treated as "" so the string tests below cannot throw.
                if (tempVpnName == null)
                    tempVpnName = "";
                if (tempVpnName.contains(TextDecoder.decode(new byte[]{}, "")) || tempVpnName.equals(TextDecoder.decode(new byte[]{}, "")) || tempVpnName.contains(TextDecoder.decode(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // If enumeration fails, a message is logged and the method reports no VPN (false).
            Log.e(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
        }
        return false;
    }

    public static void closeAndroidPDialog(){
        // The two reflective blocks are independent: a failure in the first is printed and the
        // second still runs.
        try{
            Class<?> aClass = Class.forName(TextDecoder.decode(new byte[]{}, ""));
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            Class<?> aClass = Class.forName(TextDecoder.decode(new byte[]{}, ""));
            Method declaredMethod = aClass.getDeclaredMethod(TextDecoder.decode(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            // The static no-argument method is invoked with a null receiver. The Object it returns
            // becomes the instance whose decoded boolean field is set to true.
            Object instance = declaredMethod.invoke(null);
            Field declaredField = aClass.getDeclaredField(TextDecoder.decode(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void openApp(Context context,String packageName){
        try{
            Intent gameIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (gameIntent != null) {
                // For one decoded package name the launch intent's component is replaced with an
                // explicit decoded component before starting it. Other packages use their default
                // launch activity.
                if(packageName.equals(TextDecoder.decode(new byte[]{}, ""))){
                    gameIntent.setComponent(new ComponentName(TextDecoder.decode(new byte[]{}, ""),TextDecoder.decode(new byte[]{}, "")));
                }
                context.startActivity(gameIntent);
            } else {
                // A missing launch intent and any exception during launch both end in a short
                // Toast instead of propagating.
                Toast.makeText(context, TextDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(context, TextDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName){
        try{
            // Reports true only when the package has a launch intent. An installed package without
            // a launcher activity therefore counts as not installed.
            Intent gameIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (gameIntent != null) {
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }
    }

    public static String getMetaData(Context context,String key){
        try{
            // Any exception here, including a null Context or a manifest with no meta-data bundle,
            // yields "". A key that is absent from a non-null bundle yields null from getString.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            return metaData.getString(key);
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    public static int getCurrentTime(){
        // Returns seconds since the epoch; for example, 1,700,000,000,123 ms becomes
        // 1,700,000,000. The int cast wraps once the value exceeds 2,147,483,647 seconds.
        return (int)(System.currentTimeMillis() / 1000);
    }

    /**
     * Performs blocking network I/O, and Android throws if it runs on the main thread. It returns
     * the response body only for status 200. Other status codes and any IOException, including a
     * malformed URL or a 5-second connect or read timeout, return null.
     */
    public static String postHttp(String url,String param){
        HttpURLConnection connection = null;
        try {
            URL postUrl = new URL(url);// 创建连接
            connection = (HttpURLConnection) postUrl.openConnection();
            connection.setRequestMethod(TextDecoder.decode(new byte[]{}, ""));// 设置请求类型
            connection.setReadTimeout(5000);// 设置读取超时
            connection.setConnectTimeout(5000);// 设置连接超时
            connection.setDoInput(true);// 是否打开输入流 true|false
            connection.setDoOutput(true);// 是否打开输出流 true|false
            connection.setUseCaches(false);// 是否缓存 true|false
            // getBytes() with no argument encodes the body in the platform default charset.
            byte[] data = param.getBytes();
            OutputStream out = connection.getOutputStream(); // 获取输出流
            out.write(data);// 将要上传的内容写入流中
            out.flush();
            out.close();
            int responseCode = connection.getResponseCode();// 获取响应码
            AFLogger.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, "") + responseCode);
            if (responseCode == 200){// 连接成功
                // 当正确响应时处理数据
                String line;
                InputStream is = connection.getInputStream();// 获取返回的字符流
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so a multi-line response comes back as one
                    // concatenated string with no separators.
                    sb.append(line);
                }
                reader.close();
                return sb.toString();
            }else{
                AFLogger.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, "") + responseCode + TextDecoder.decode(new byte[]{}, "") + url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including early returns, so the connection is always released.
            if (connection != null) connection.disconnect();
        }
        return null;
    }
}
