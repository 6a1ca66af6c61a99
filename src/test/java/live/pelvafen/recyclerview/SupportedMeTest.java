/*
 * Checks that SupportedMe shows the supported_me string as the first child of its content view
 * once created. Once the main looper runs its queued tasks, a "thank you " toast must appear.
 */
package live.pelvafen.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pelvafen.TVlive.R;

@RunWith(RobolectricTestRunner.class)
public class SupportedMeTest {

    @Test
    public void thanksTheUserOnceTheRewardedVideoCompletes() {
        ActivityController<SupportedMe> controller = Robolectric.buildActivity(SupportedMe.class).create();
        SupportedMe activity = controller.get();
        assertEquals(activity.getString(R.string.supported_me),
                ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // No toast yet: the ad callbacks are posted to the main looper, which has not run them.
        assertNull(ShadowToast.getLatestToast());

        // idle also runs tasks posted while it runs, so the load callback and any completion it
        // posts both finish here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("thank you ", ShadowToast.getTextOfLatestToast());
    }
}
