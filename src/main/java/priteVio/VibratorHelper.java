/*
 * Static pass-throughs to utils.VibratorUtil: a single vibration of a given length in milliseconds
 * and amplitude, a waveform given as a pattern string with a repeat value, and cancelling.
 */
package priteVio;

import android.content.Context;

import utils.VibratorUtil;

public class VibratorHelper {

    public static void vibrateOneShot(Context context, int milliseconds, int amplitude) {
        VibratorUtil.vibrate(context, milliseconds, amplitude);
    }

    public static void vibrateWaveform(Context context, String pattern, int repeat) {
        VibratorUtil.vibrateJson(context, pattern, repeat);
    }

    public static void vibrateCancel(Context context) {
        VibratorUtil.cancelVibration(context);
    }
}
