/*
 * Shows one modal notice over the SDK's current activity, with a positive button that leads to a
 * store page or a URL and a neutral button that can end the process. A single shared instance
 * keeps the last dialog it built and a cancelled flag. So showDialog does nothing while its dialog
 * is still showing, and does nothing again once the user has cancelled a notice that was not
 * forced. SdkState must be initialized and hold a live activity before a call has any effect.
 */
package solneNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;
import lanraLin.SdkState;
import melmeLin.TextDecoder;

import priteVio.AppHelper;

import com.appsflyer.AppContextHolder;
import priteVio.AppInfoUtils;

public class NoticeDialogHelper {

    /**
     * Last dialog built by either branch of showDialog; kept only for the isShowing test that
     * stops a second notice from stacking on the first.
     */
    private Dialog alertDialog = null;
    private AppCompatDialog compatAlertDialog = null;
    /**
     * Set when the user cancels a notice shown without forceExit; once true every later showDialog
     * returns at once, and nothing in this class clears it.
     */
    private boolean cancelled = false;

    private static final NoticeDialogHelper INSTANCE = new NoticeDialogHelper();

    public static NoticeDialogHelper getInstance() {
        return INSTANCE;
    }

    private NoticeDialogHelper() {}

    /**
     * Picks the target in order: a non-empty packageName opens that store page, else a non-empty
     * url is opened through an intent built from it, else the store page of the host app's own
     * package. Any exception, such as no activity that can handle the intent, is printed and
     * swallowed so the click cannot crash the app.
     */
    private void handleAction(final Activity activity, final String packageName, final String url) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                AppHelper.openStorePage(activity, packageName, BillingManager.getInstance().getPublicKey());
            } else if (!TextUtils.isEmpty(url)){
                activity.startActivity(new Intent(TextDecoder.decode(new byte[]{}, ""), Uri.parse(url)));
            } else {
                AppHelper.openStorePage(activity, AppInfoUtils.getPackageName(AppContextHolder.getContext()), BillingManager.getInstance().getPublicKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With forceExit true, the neutral button and cancelling both call System.exit(0). With it
     * false, the neutral button only closes the dialog and cancelling sets cancelled.
     */
    public void showDialog(String message, final boolean forceExit, final String packageName, final String url) {
        if (!SdkState.getInstance().initialized) {
            return;
        }
        if (cancelled) {
            return;
        }

        // A null or empty message is replaced by a default text from TextDecoder.
        if(TextUtils.isEmpty(message)){
            message = TextDecoder.decode(new byte[]{}, "");
        }

        final Activity activity = SdkState.getInstance().getActivity();

        // Building a dialog on a missing or destroyed activity fails, so the call is dropped
        // instead.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (activity instanceof Activity) {

            // Both fields are checked because either branch below may have built the dialog that
            // is still up.
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            if (compatAlertDialog != null && compatAlertDialog.isShowing()) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);

            builder.setPositiveButton(TextDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handleAction(activity, packageName, url);
                }
            });

            builder.setNeutralButton(TextDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (forceExit) {
                        System.exit(0);
                    }
                }
            });
            // Back press or a touch outside cancels the dialog. Without forceExit this marks the
            // helper as dismissed for good.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (forceExit) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });

            // The dialog is stored before it is shown, so the next call's isShowing check finds
            // it.
            alertDialog = builder.create();
            alertDialog.show();

        } else {

            // Builds the same dialog with the AndroidX builder, and keeps it in compatAlertDialog
            // rather than alertDialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);

            builder.setPositiveButton(TextDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handleAction(activity, packageName, url);
                }
            });

            builder.setNeutralButton(TextDecoder.decode(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (forceExit) {
                        System.exit(0);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (forceExit) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }

                }
            });

            compatAlertDialog = builder.create();
            compatAlertDialog.show();

        }

    }

}
