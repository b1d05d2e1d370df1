/*
 * Gathers device and app facts for callers: a secure-settings identifier, make and model, network
 * state, screen size, root indicators, a signing-certificate digest and stored identifier values.
 * Every method is static and stands alone. Several methods take no Context and read the
 * application Context from AppContextHolder, so that holder must be set before they run. Hashing
 * is shared: md5Hex runs digest and then toHex, and getAndroidIdSuffix builds on md5Hex and stores
 * its one-character result through AppUtils.
 */
package utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.adjust.sdk.Adjust;
import com.ut.device.UTDevice;

import decoder.StringDecoder;

import java.io.BufferedReader;

import com.appsflyer.AppContextHolder;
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
import java.util.HashMap;
import java.util.Map;

public class DeviceUtil {
    /**
     * Lowercase hex alphabet indexed by a 4-bit value. toHex encodes with it and isValidSuffix
     * checks characters against it, so both accept lowercase only.
     */
    protected static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Reads one Settings.Secure value through the given Context. An empty or null result and any
     * thrown exception all return the same decoded fallback instead.
     */
    public static String getAndroidId(Context context) {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(string)) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            return string;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        return AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return AppUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return AppUtils.getNetString(context);
    }

    /**
     * Returns the ConnectivityManager type constant of the active network. It returns -1 when the
     * service lookup or the active network is null, so -1 means there is no usable network, not a
     * real type.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Runs three checks in order and stops at the first hit: a substring of Build.TAGS, then
     * whether any of ten file paths exists, then whether a two-part command prints any output. If
     * the command cannot start, runCommandLines returns null, which counts as not rooted.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")
                , StringDecoder.decode(new byte[]{}, "")};
        // If a File check throws, the exception is logged and the method moves on to the command
        // check instead of failing.
        try {
            for (String str : paths) {
                if (new File(str).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> result = runCommandLines(new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")});
        if (result == null || result.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Executes cmd and collects its stdout lines until end of stream. It returns null only when
     * exec itself throws, and an empty list when the process starts but prints nothing. A read
     * error keeps the lines gathered so far, and destroy runs after the loop either way.
     */
    private static ArrayList<String> runCommandLines(String[] cmd) {
        ArrayList<String> strList = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            return null;
        }
        new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                strList.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        process.destroy();
        return strList;
    }

    /**
     * First requires an active network that reports available, then looks for any network that is
     * actually connected. On API 21 and later it walks getAllNetworks and skips type 17 entries.
     * Earlier releases scan getAllNetworkInfo for any connected entry.
     */
    @TargetApi(21)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        if (!networkInfo.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            for (Network network : manager.getAllNetworks()) {
                NetworkInfo info = manager.getNetworkInfo(network);
                // This negated OR is true only when info is non-null, its type is not 17 and its
                // state is CONNECTED.
                if (!(info == null || info.getType() == 17 || !info.getState().equals(NetworkInfo.State.CONNECTED))) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos == null) {
                return false;
            }
            for (NetworkInfo info2 : infos) {
                if (info2.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getRealMetrics reports the full display size. The result puts width first, then a decoded
     * separator, then height, for example 1080, the separator and 2340 in that order.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        return widthPixels + StringDecoder.decode(new byte[]{}, "") + heightPixels;
    }

    /**
     * Same lookup and fallbacks as getAndroidId, but the Context comes from AppContextHolder. If
     * that holder yields null, the resulting exception lands in the fallback branch.
     */
    public static String getAndroidIdFromApp() {
        try {
            String string = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(string)) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            return string;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Reads a stored value through AppUtils under a decoded key, with an empty-string default.
     */
    public static String getCachedKey() {
        return AppUtils.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Puts the Adjust ID and the settings identifier into a map under decoded keys. Any exception
     * returns null instead of a map, so callers must null-check.
     */
    public static Map<String, String> getAdjustIds() {
        try {
            String adJustID = Adjust.getAdid();
            String androidID = getAndroidIdFromApp();
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, ""), adJustID);
            map.put(StringDecoder.decode(new byte[]{}, ""), androidID);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppContextHolder.getContext());
    }

    /**
     * Returns an empty string for debug builds or when no Context is held. Otherwise it reads
     * package info with flag 64, which asks for signatures, and parses the first signature as an
     * X.509 certificate. It then hashes the encoded certificate with a decoded digest algorithm
     * and Base64-encodes the result with flag 2, which omits line breaks. Any runtime failure in
     * the outer try becomes an empty string.
     */
    public static String getSignatureHash() {
        if (AppUtils.isDebug(AppContextHolder.getContext())) {
            return "";
        }
        try {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 64);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            byte[] signatureByteArray = packageInfo.signatures[0].toByteArray();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(signatureByteArray);
            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e2) {
                e2.printStackTrace();
            }
            X509Certificate x509Cert = null;
            try {
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(byteInputStream);
            } catch (CertificateException e3) {
                e3.printStackTrace();
            }
            // base64 stays null if the digest step throws a checked exception, so null is also a
            // possible result.
            String base64 = null;
            try {
                base64 = Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(x509Cert.getEncoded()), 2);
            } catch (NoSuchAlgorithmException e4) {
                e4.printStackTrace();
            } catch (CertificateEncodingException e5) {
                e5.printStackTrace();
            }
            return base64;
        } catch (Exception e6) {
            return "";
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns lowercase hex, two
     * characters per digest byte.
     */
    public static String md5Hex(String string) {
        return md5Hex(string.getBytes());
    }

    public static String md5Hex(byte[] array) {
        return toHex(digest(array));
    }

    private static byte[] digestString(String string) {
        return digest(string.getBytes());
    }

    /**
     * Hashes value with the algorithm named by a decoded string. If that algorithm is unavailable,
     * the input bytes are returned unhashed, so md5Hex then yields the hex of the raw input.
     */
    private static byte[] digest(byte[] value) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            digest.update(value);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Writes two characters per byte, high nibble first: byte 0x3C becomes '3' then 'c'. The
     * unsigned shift plus the mask of 15 keeps negative bytes in range. For example, -1 (0xFF)
     * gives indices 15 and 15, which is "ff".
     */
    private static String toHex(byte[] byteArray) {
        char[] result = new char[(byteArray.length * 2)];
        int i = 0;
        for (byte variable : byteArray) {
            // The high nibble goes to slot i and the low nibble to i+1, after which i has advanced
            // by two.
            int i2 = i + 1;
            result[i] = HEX_DIGITS[(variable >>> 4) & 15];
            i = i2 + 1;
            result[i2] = HEX_DIGITS[variable & 15];
        }
        return new String(result);
    }

    /**
     * Returns the value AppUtils already holds if it is non-empty. Otherwise it takes the last
     * character of the hashed settings identifier, stores it through AppUtils and returns it. For
     * example, a hex digest ending in "7b" gives "b".
     */
    public static String getAndroidIdSuffix() {
        Context context = AppContextHolder.getContext();
        String key = StringDecoder.decode(new byte[]{}, "");
        String def = "";
        String value = AppUtils.getByKey(context, key, def);
        if (TextUtils.isEmpty(value)) {
            String hexIdFromApp = md5Hex(getAndroidIdFromApp());
            // Guards substring against an empty hash, where length() - 1 would be -1 and throw.
            if (TextUtils.isEmpty(hexIdFromApp)) {
                return def;
            }
            String substring = hexIdFromApp.substring(hexIdFromApp.length() - 1);
            value = substring.toLowerCase();
            AppUtils.putAndCommitKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
        }
        return value;
    }

    /**
     * Accepts null or empty input, and strings of one or two characters that all appear in
     * HEX_DIGITS. Uppercase fails because the alphabet is lowercase: "7f" passes, while "7F" and
     * "abc" fail.
     */
    public static boolean isValidSuffix(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        if (s.length() > 2) {
            return false;
        }
        String str = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < s.length(); i++) {
            if (!str.contains(String.valueOf(s.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
