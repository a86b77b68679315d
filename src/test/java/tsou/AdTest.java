/*
 * Robolectric tests of the home banner against the three ads a0 to a2 that AppServer serves. They
 * cover the layout and config flags, a failed load, automatic turning and taps. Each test starts
 * AppStart and reaches the banner through the view tree by child index.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

public class AdTest extends AppServer {

    /**
     * The banner is child 0 of llItem, as HomeTest also checks.
     */
    private static ADLayout banner(AppStart activity) {
        return (ADLayout) ((ViewGroup) activity.findViewById(R.id.llItem)).getChildAt(0);
    }

    /**
     * Child 0 of the banner is the page frame, so this returns the page of ad index, or null when
     * no such page exists.
     */
    private static View page(ADLayout banner, int index) {
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(index);
    }

    private static TextView title(ADLayout banner) {
        return (TextView) banner.getChildAt(1);
    }

    private static int gravity(ADLayout banner) {
        return ((FrameLayout.LayoutParams) banner.getADPointLayout().getLayoutParams()).gravity;
    }

    /** Page `index` shows, with its title and its point lit. */
    private static void assertPage(int index, ADLayout banner) {
        // Three, matching the ads served by default. Each point's background is the ColorDrawable
        // left by setBackgroundColor.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == index ? View.VISIBLE : View.GONE, page(banner, i).getVisibility());
            View point = ((ViewGroup) banner.getADPointLayout()).getChildAt(i);
            assertEquals(i == index ? Color.WHITE : Color.GRAY, ((ColorDrawable) point.getBackground()).getColor());
        }
        assertEquals("a" + index, title(banner).getText().toString());
    }

    @Test
    public void bannerShowsTheAdsUnderTheConfig() throws Exception {
        ADLayout banner = banner(start());
        assertSize(312, 160, banner);
        assertPage(0, banner);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, gravity(banner));

        // The second start builds a fresh banner under the changed flags; AppServer.reset puts the
        // values back after the test.
        TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = false;
        TsouConfig.AD_POINTS_POSITION = Gravity.TOP | Gravity.LEFT;
        banner = banner(start());
        assertEquals(View.GONE, title(banner).getVisibility());
        assertEquals(View.GONE, banner.getADPointLayout().getVisibility());
        assertEquals(Gravity.TOP | Gravity.LEFT, gravity(banner));
    }

    @Test
    public void failedLoadAppliesNothing() throws Exception {
        TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = false;
        // A body that is not a JSON array makes the ad load answer FAIL with an empty list. The
        // test expects no page, and the title and points still visible even though both flags are
        // off.
        bodies.put("ad", "not json");
        ADLayout banner = banner(start());
        assertNull(page(banner, 0));
        assertEquals(View.VISIBLE, title(banner).getVisibility());
        assertEquals(View.VISIBLE, banner.getADPointLayout().getVisibility());
    }

    @Test
    public void bannerTurnsByItselfAndWrapsAround() throws Exception {
        ADLayout banner = banner(start());
        for (int index : new int[] {1, 2, 0}) {
            // Advancing the paused main looper by four seconds runs the queued scroll once, so the
            // pages go 1, 2, then back to 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertPage(index, banner);
        }
    }

    @Test
    public void tapOpensTheAdOnlyOnceTheNavigatorIsOpen() throws Exception {
        // With AD_NAV_ABLE off the navigator stays closed, so the first tap starts nothing.
        // openNavigator then lets the same tap open a0's url.
        TsouConfig.AD_NAV_ABLE = false;
        AppStart activity = start();
        ADLayout banner = banner(activity);
        page(banner, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // second tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
        banner.openNavigator();
        page(banner, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.org/a0", intent.getAction() + " " + intent.getDataString());
    }
}
