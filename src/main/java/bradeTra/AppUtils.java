/*
 * Static helpers for an Android app that cover several separate jobs: typed key-value storage,
 * reading network and proxy state, launching other apps, blocking HTTP GET and POST calls, JSON
 * and gzip decoding, and text files in app storage. Every preference accessor goes through one
 * lazily created SharedPreferences instance, which is the only state the class keeps. Most methods
 * catch their own exceptions and return an empty string, null, false or the caller's default
 * instead of throwing. Callers should expect those fallback values rather than errors. The HTTP
 * methods block the calling thread for up to the connection timeouts.
 */
package bradeTra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

import melmeLin.StringDecoder;

/**
 * Lint is silenced because every write below uses commit(), which writes synchronously, rather
 * than apply().
 */
@SuppressLint("ApplySharedPref")
public class AppUtils {

    /**
     * Cached on first use and shared by all accessors. It is bound to the package of whichever
     * context arrived first.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Synchronized so that two threads racing on the first call cannot create two instances. After
     * the first call, the context argument is ignored.
     */
    synchronized private static SharedPreferences getPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Each putAndCommitKey overload silently does nothing for a null context. It commits right
     * away and ignores the boolean result of commit(), so a failed disk write is not reported.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        AppUtils.getPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        AppUtils.getPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        AppUtils.getPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        AppUtils.getPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        AppUtils.getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Each getByKey overload returns the default for a null context. It also returns the default
     * when SharedPreferences throws ClassCastException because the key was stored with a different
     * type, such as an int read back as a long.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // the one hidden key holds a value of another type
        }
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context).getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // the one hidden key holds a value of another type
        }
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // the one hidden key holds a value of another type
        }
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // the one hidden key holds a value of another type
        }
    }

    /**
     * The Boolean default is unboxed for getBoolean, and the primitive result is boxed again on
     * return.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // the one hidden key holds a value of another type
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44.0, which rounds to
     * 44.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Null or empty input gives "". Otherwise each regex match is replaced by a space and the ends
     * are trimmed, so a string made only of matches also comes back as "".
     */
    public static String removeNotAnsii(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ");
        text = text.trim();
        return text;
    }

    /**
     * Returns "" when the context or the connectivity service is missing. Each network case
     * returns a fixed label, except mobile, which prefers the cleaned extra info. When cleaning
     * leaves that empty, mobile falls back to its own label.
     */
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The extra info may be null, so the cleaning step is skipped in that case and the
                // isEmpty check below catches it.
                String extraName = networkInfo.getExtraInfo();
                if (extraName != null) {
                    extraName = removeNotAnsii(extraName);
                }
                if (TextUtils.isEmpty(extraName)) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                return extraName;
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }

        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Only checks whether the four JVM system properties exist. A property set to an empty string
     * still counts as present and returns true.
     */
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String host = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String port = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String http = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String https = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        if (host != null || port != null || http != null || https != null) {
            return true;
        }
        return false;

    }

    /**
     * Walks every network interface and returns true at the first name that matches. A
     * SocketException is logged and treated as "no match", so the method returns false.
     */
    public static boolean isVPN() {
        try {
            for (Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces(); list.hasMoreElements(); ) {
                NetworkInterface intf = list.nextElement();
                String name = intf.getName();
                // A null name is replaced with "" so the string checks below cannot throw.
                if (name == null) {
                    name = "";
                }
                if (name.contains(StringDecoder.decode(new byte[]{}, "")) || name.equals(StringDecoder.decode(new byte[]{}, "")) || name.contains(StringDecoder.decode(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
        return false;
    }

    public static void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gets a static no-argument method by reflection and invokes it with a null receiver to
        // get an instance. It then forces a boolean field on that instance to true. Any reflective
        // failure is printed and ignored.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method currentActivityThread = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
            currentActivityThread.setAccessible(true);
            Object invoke = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据包名 启动第三方应用
     */
    public static void openApp(Context context, String packageName) {
        // A package with no launch intent shows a short toast instead of starting anything. One
        // specific package gets an explicit component in place of its default launcher activity.
        // Any exception, including a missing activity, shows a different toast.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (packageName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, StringDecoder.decode(new byte[]{(byte) 49, (byte) 93, (byte) 12, (byte) 68, (byte) 21, (byte) 7, (byte) 21, (byte) 69, (byte) 69, (byte) 83, (byte) 90, (byte) 3, (byte) 22, (byte) 21, (byte) 11, (byte) 88, (byte) 65, (byte) 70, (byte) 0, (byte) 77, (byte) 12, (byte) 68, (byte) 65}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installed here means the package has a launch intent. A package without a launcher activity
     * reports false, and so does any exception.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        boolean install = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                install = true;
            }
        } catch (Exception e) {

        }
        return install;
    }

    /**
     * Returns "" on any failure, including a NullPointerException when the app declares no
     * metadata bundle. A key that is missing from an existing bundle returns null.
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Whole seconds since the Unix epoch, with the millisecond part truncated by integer division.
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Returns null unless the status is exactly 200. It also returns null on any IOException.
     * Response lines are joined with their line breaks dropped.
     */
    public static String postHttp(String urlStr, String postBody) {
        String jsonStr = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();//使用HttpURLConnection打开连接
            urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            // Both timeouts are 5000 ms, so a dead host costs at most about five seconds to
            // connect and five seconds per stalled read.
            urlConnection.setReadTimeout(5000);//设置从主机读取数据超时
            urlConnection.setConnectTimeout(5000);//设置连接主机超时
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            OutputStream os = urlConnection.getOutputStream();
            // getBytes() without a charset uses the platform default encoding for the body.
            os.write(postBody.getBytes());
            os.flush();
            os.close();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader;
                InputStream inputStream = urlConnection.getInputStream();

                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder sb = new StringBuilder();

                //读取服务器返回信息
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                jsonStr = sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the connection is always
            // released.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return jsonStr;
    }

    /**
     * Null, empty input, or any encoding exception gives "". The string is first rebuilt from its
     * default-charset bytes using a named charset, and then URL-encoded.
     */
    public static String urlEncode(String s) {
        if (s == null || s.equals("")) {
            return "";
        }
        String result;
        try {
            result = URLEncoder.encode(new String(s.getBytes(), StringDecoder.decode(new byte[]{}, "")), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Unlike postHttp, only a connect timeout is set and every Exception type is caught. A stalled
     * read can therefore block without limit. The result is null on failure or on any status other
     * than 200.
     */
    public static String httpGet(String urlStr) {
        String str = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();//使用HttpURLConnection打开连接
            urlConnection.setConnectTimeout(5000); //设置连接超时
            urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();//将得到的结果转换为字符串
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                str = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
        return str;
    }

    /**
     * Math.floor(Math.random() * 100) gives an integer from 0 to 99. For percent 30, the values 0
     * through 29 pass, which is 30 out of 100. For 30.5, the values 0 through 30 pass, which is 31
     * out of 100.
     */
    public static boolean isHitProbability(double percent) {
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0) {
            return false;
        }
        return percent > Math.floor(Math.random() * 100);
    }

    /**
     * Reads the debuggable bit from the installed application's flags, not from a build constant.
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    /**
     * 在应用商店中打开应用
     */
    public static void openAppInPlay(Activity activity, String packageName, String key) {
        // NEW_TASK lets the activity start in a fresh task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is pinned to the store package only if that package has a launch intent.
        // Otherwise the system picks any app that handles market URIs, and startActivity throws if
        // none does.
        if (checkAppInstalled(activity, "com.android.vending")) {
            intent.setPackage("com.android.vending");
        }
        activity.startActivity(intent);
    }

    /**
     * Values are flattened with optString, so nested objects and arrays come back as their JSON
     * text. Any parse failure returns null, not an empty map.
     */
    public static Map<String, String> parseJsonStrToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解压 base64 编码的 gzip 数据
     */
    public static String unzipString(String zip) {
        try {
            // Base64 DEFAULT decoding comes first, then gunzip, then UTF-8 text. Bad Base64, a bad
            // gzip header or a truncated stream are all caught and return null.
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(zip, Base64.DEFAULT)));
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * inner selects internal private storage. Otherwise the app-specific external files directory
     * is used.
     */
    private static File getFile(Context context, String name, boolean inner) {
        return new File(inner ? context.getFilesDir() : context.getExternalFilesDir(null), name);
    }

    /**
     * Overwrites any existing file rather than appending. Try-with-resources closes the stream
     * even when the write fails, and errors are only printed.
     */
    public static void saveFile(Context context, String name, String content, boolean inner) {
        try (FileOutputStream out = new FileOutputStream(getFile(context, name, inner))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the path is missing or is not a regular file, such as a directory, and
     * also when reading fails.
     */
    public static String loadFile(Context context, String name, boolean inner) {
        File file = getFile(context, name, inner);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies in 4096-byte chunks until read() returns -1 at end of stream. The caller owns the
     * input stream and must close it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
