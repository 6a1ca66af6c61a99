/*
 * Checks that CenteredToolbar puts its title into one child TextView centred by Toolbar layout
 * gravity. Titles set as text or as a resource id, and a typeface, must all reach that same view.
 */
package live.pelvafen.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvafen.TVlive.R;

@RunWith(RobolectricTestRunner.class)
public class CenteredToolbarTest {

    @Test
    public void showsTheTitleInItsOwnCenteredView() {
        // Wraps the test application in the app theme, so the toolbar is built with the app's
        // styling attributes.
        CenteredToolbar toolbar = new CenteredToolbar(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        toolbar.setTitle("Live now");
        assertEquals(1, toolbar.getChildCount());
        TextView title = (TextView) toolbar.getChildAt(0);
        assertEquals("Live now", title.getText().toString());
        assertEquals(Gravity.CENTER, ((Toolbar.LayoutParams) title.getLayoutParams()).gravity);

        // Setting the title again must reuse the first view: the child count stays one, and the
        // TextView fetched earlier shows the resource text.
        toolbar.setTitle(R.string.app_name);
        assertEquals(1, toolbar.getChildCount());
        assertEquals("TVlive", title.getText().toString());
        // getTitle returns the same text the child shows.
        assertEquals("TVlive", toolbar.getTitle());

        toolbar.setTypeface(Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, title.getTypeface());
    }
}
