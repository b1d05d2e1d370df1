/*
 * Drives the device vibrator with one-shot pulses, waveform patterns and JSON-described patterns.
 * It uses VibrationEffect on API 26 and later and the older vibrate calls below that. All entry
 * points share one lazily fetched Vibrator kept in a static field. The int[] and JSON variants
 * convert their input to long[] and route into the long[] waveform method. Vibrator calls sit in
 * try blocks that swallow failures.
 */
package utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibratorUtil {
    /**
     * Fetched from the application Context on first use, then reused for whatever Context later
     * callers pass.
     */
    private static Vibrator vibrator;

    private static Vibrator getVibrator(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, ""));
        }
        return vibrator;
    }

    /**
     * An amplitude of -1 asks for the device's default strength on API 26 and later.
     */
    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, -1);
    }

    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? -1 : amplitude));
                } else {
                    vibrator.vibrate(milliseconds);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A repeat of -1 plays the pattern once without looping.
     */
    public static void vibrate(Context context, long[] pattern) {
        vibrate(context, pattern, -1);
    }

    /**
     * Expects a JSON object whose array under a decoded key holds timings in milliseconds. Each
     * timing is parsed from its string form with Long.parseLong. Malformed JSON or a non-numeric
     * entry is logged, and nothing vibrates.
     */
    public static void vibrateJson(Context context, String str, int repeat) {
        try {
            JSONArray jsonArray = new JSONObject(str).getJSONArray(StringDecoder.decode(new byte[]{20, 0, 77, 67, 83, 68, 10}, ""));
            long[] pattern = new long[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                pattern[i] = Long.parseLong(jsonArray.get(i).toString());
            }
            vibrate(context, pattern, repeat);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Widens each int timing to long. A null or empty pattern is ignored without touching the
     * vibrator.
     */
    public static void vibrate(Context context, int[] pattern, int repeat) {
        if (pattern != null && pattern.length > 0) {
            long[] pattern512 = new long[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                pattern512[i] = pattern[i];
            }
            vibrate(context, pattern512, repeat);
        }
    }

    /**
     * Pattern entries alternate off and on durations, starting with off. repeat is the index to
     * loop from, or -1 to play once.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
                } else {
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * On API 26 and later, amplitudes pairs with pattern entry by entry. Below that, amplitudes
     * are dropped and only the timings and repeat are used.
     */
    public static void vibrate(Context context, long[] pattern, int[] amplitudes, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat == -1 ? -1 : repeat));
                } else {
                    vibrator.vibrate(pattern, repeat);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any failure here is swallowed, including a null Vibrator when the system service is missing.
     */
    public static void cancelVibration(Context context) {
        try {
            getVibrator(context).cancel();
        } catch (Exception e) {
        }
    }
}
