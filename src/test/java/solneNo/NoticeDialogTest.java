/*
 * Tests NoticeDialogHelper's notices on Robolectric. Nothing shows before the game's init. The
 * positive button of a notice that names a package opens that package's store page. A notice
 * cancelled while not forced keeps later notices from showing.
 */
package solneNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import lanraLin.SdkState;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    @After
    public void reset() {
        // The init flag is a shared singleton field; clearing it keeps later tests from seeing the
        // game as started.
        SdkState.getInstance().initialized = false;
    }

    @Test
    public void noticeOpensThePackageInPlayAndCancelWithoutForceStopsLaterNotices() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        NoticeDialogHelper notice = NoticeDialogHelper.getInstance();

        notice.showDialog("update", false, "com.example.next", null);
        assertFalse("nothing shows before the game's init", ShadowAlertDialog.getLatestAlertDialog() != null);

        SdkState.getInstance().initialized = true;
        notice.showDialog("update", false, "com.example.next", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("update", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so that any posted start has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.next", shadowOf(activity).getNextStartedActivity().getDataString());

        dialog.dismiss();
        notice.showDialog("", false, null, null);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != dialog && second.isShowing());
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        notice.showDialog("again", false, null, null);
        // After the cancel, the third call shows no new dialog: the latest one is still the
        // cancelled dialog.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
