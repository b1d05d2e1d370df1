/*
 * Gathers device facts for reporting: a secure setting, maker and model passed through AppUtils,
 * network type and connectivity, screen size, a root check and a hash of the signing certificate.
 * Most methods catch failures and fall back to a decoded default, -1, false or an empty string
 * rather than throw. The no-argument getSecureSetting and getSignatureHash take their Context from
 * ContextHolder, so ContextHolder.init must run first.
 */
package lanritix;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import bradeTra.AppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import decoder_hunter.StringDecoder;

/**
 * 设备信息
 */
class DeviceInfo {
    /**
     * 读取一项安全设置，为空时返回默认值
     */
    public static String getSecureSetting(Context context) {
        try {
            // Reads one Settings.Secure value by a decoded key; a null or empty result and any
            // exception both yield a decoded default.
            String value = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            return value;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }
    /**
     * 获取手机厂商
     */
    public static String getManufacturer() {
        return AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }
    public static String getModel() {
        return AppUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkName(Context context) {
        return AppUtils.getNetString(context);
    }
    /**
     * 获取当前网络类型
     */
    public static int getNetworkType(Context context) {
        // Returns the active network's ConnectivityManager type constant, or -1 when the service
        // or an active network is missing.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (null == connectivity) {
            return -1;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null == info) {
                return -1;
            }
            return info.getType();
        }
    }
    /**
     * 检测设备权限是否是ROOT用户
     */
    public static boolean isRooted() {
        /**
         * 来源1、Build.TAGS值
         */
        String buildTags = android.os.Build.TAGS;
        // Source 1: a decoded marker found in Build.TAGS counts as rooted at once, skipping the
        // file and command checks.
        if (null != buildTags && buildTags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        /**
         * 来源2、检查文件是否存在
         */
        String[] paths = {
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};
        try {
            // Source 2: the first existing decoded path returns true; an exception from exists
            // stops the scan and moves on to the command check.
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 来源3、命令执行结果
         */
        ArrayList<String> execResult = runCommand(new String[]
                {StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "")});
        // Source 3: any line of output counts as rooted; null from runCommand means the command
        // could not start, which counts as not rooted.
        return execResult != null && execResult.size() > 0;
    }

    /**
     * Runs the command array directly, without a shell, and collects every stdout line until EOF;
     * returns null only when exec fails, and an empty list when the process prints nothing.
     */
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> runResult = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader osRes = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String readLine;
            while ((readLine = osRes.readLine()) != null) {
                runResult.add(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after stdout reaches EOF or a read fails, ending the process if it is still
        // alive; stderr is never read.
        process.destroy();
        return runResult;
    }

    /**
     * 检查网络是否连接成功
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public boolean isNetworkConnected(Context context) {
        // True only when there is an available active network and, in addition, some non-VPN
        // network reports CONNECTED.
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, "")));
        if (connectivityManager == null) return false;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) return false;
        if (!info.isAvailable()) return false;
        // On Lollipop and later it scans getAllNetworks and skips VPN entries, so a connected VPN
        // with no other connected network yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                info = connectivityManager.getNetworkInfo(network);
                if (info != null) {
                    if (info.getType() != ConnectivityManager.TYPE_VPN) {
                        if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            // Older releases scan getAllNetworkInfo and accept the first connected entry of any
            // type.
            NetworkInfo[] infoArray = connectivityManager.getAllNetworkInfo();
            if (infoArray == null) return false;
            for (NetworkInfo anInfoArray : infoArray) {
                if (anInfoArray.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }


    public static String getScreenSize(Context context){
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // getRealMetrics reports the full display including system bars, so for example a 1080 by
        // 2340 panel yields width 1080 and height 2340, joined as width, a decoded separator, then
        // height.
        wm.getDefaultDisplay().getRealMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        return width + StringDecoder.decode(new byte[]{}, "") + height;
    }

    public static String getSecureSetting() {
        try {
            Context context = ContextHolder.getContext();
            // Same lookup as the Context overload but through ContextHolder; a null Context throws
            // inside the try and returns the decoded default.
            String value = Settings.Secure.getString(context.getContentResolver(),  StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            return value;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getSignatureHash(){
        String signatureHash = null;
        // Debuggable builds return an empty string before any signature work.
        if (AppInfo.isDebug(ContextHolder.getContext())) return "";
        try {
            Context context = ContextHolder.getContext();
            if(null == context){
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            /**
             * 第一步：获取当前app包名
             */
            String packageName = context.getPackageName();
            /**
             * 第二步：根据包名获取PM中的整体包信息
             */
            PackageInfo packageInfo = null;
            try {
                // GET_SIGNATURES fills the signatures array; only the first entry is hashed below.
                packageInfo = packageManager.getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If the lookup above failed, packageInfo is null and this throws, which the outer
            // catch turns into an empty string.
            Signature[] signatures      = packageInfo.signatures;
            Signature signature0        = signatures[0];
            byte[] signature_bytes      = signature0.toByteArray();
            /**
             *  第三步：生成签名证书
             */
            ByteArrayInputStream bais = new ByteArrayInputStream(signature_bytes);
            CertificateFactory ciFactory = null;
            try {
                ciFactory = CertificateFactory.getInstance
                        (StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate cert = null;
            try {
                // A failed factory lookup or parse leaves a null here, so the digest step throws
                // and the outer catch returns an empty string.
                cert = (X509Certificate) ciFactory.generateCertificate(bais);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            try {
                // Digests the certificate's encoded bytes with a decoded algorithm name and
                // encodes the result as single-line Base64; a missing algorithm leaves
                // signatureHash null, and null is returned.
                signatureHash =  Base64.encodeToString(MessageDigest.
                        getInstance(StringDecoder.decode(new byte[]{}, "")).digest(cert.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return signatureHash;
        }catch (Exception e){
            return "";
        }
    }
}
