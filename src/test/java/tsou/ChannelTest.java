/*
 * Robolectric tests of ChannelActivity. They open it from a home tile and from a son tile, and
 * check how its metro layout places a channel's sons: eleven sons fill container1, while five fill
 * container and leave cells unbound.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.ChannelActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;

public class ChannelTest extends AppServer {

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    }

    /**
     * Builds a channel c with sons c-0 onward, parsed from the same JSON shape that AppServer
     * serves.
     */
    private static Activity open(int sons) throws Exception {
        return open(new Intent().putExtra(ChannelActivity.CHANNEL, new ChannelBean(new JSONObject(channel("c", sons)))));
    }

    /**
     * The drawable resource a tile was given, as recorded by the Robolectric shadow.
     */
    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapOnATileOpensItsChannel() throws Exception {
        AppStart home = start();
        // The invisible tile carries no ChannelBean tag, so tapping it starts nothing.
        home.findViewById(R.id.invisible).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The first tile of llItem1 is c11. Its intent opens the channel screen, which is then
        // titled c11.
        tiles(home.findViewById(R.id.llItem1)).get(0).performClick();
        Activity channel = open(shadowOf(home).getNextStartedActivity());
        assertEquals("c11", channel.getTitle().toString());
        // c11 has eleven sons, so they sit in container1 and tile 3 is c11-3.
        tiles(channel.findViewById(R.id.container1)).get(3).performClick();
        Intent son = shadowOf(channel).getNextStartedActivity();
        assertEquals("c11-3", ((ChannelBean) son.getSerializableExtra(ChannelActivity.CHANNEL)).getTitle());
    }

    @Test
    public void elevenChannelsFillTheSecondContainer() throws Exception {
        Activity channel = open(11);
        // Eleven sons hide container and use container1, with tiles c-0 to c-10 in layout order.
        assertEquals(View.GONE, channel.findViewById(R.id.container).getVisibility());
        List<ImageView> tiles = tiles(channel.findViewById(R.id.container1));
        assertEquals("c-0, c-1, c-2, c-3, c-4, c-5, c-6, c-7, c-8, c-9, c-10", titles(tiles));
        assertEquals(R.drawable.classify2, drawable(tiles.get(0)));
        assertEquals(R.drawable.classify12, drawable(tiles.get(10)));
        assertSize(224, 100, tiles.get(0));
        assertSize(126, 140, tiles.get(3));
    }

    @Test
    public void otherCountsFillTheFirstContainerAndLeaveTheRestUnbound() throws Exception {
        // Text under the pictures is turned off, so the text views stay tagged but hidden.
        TsouConfig.METRO_HAS_TEXT_SHOW = false;
        Activity channel = open(5);
        assertEquals(View.GONE, channel.findViewById(R.id.container1).getVisibility());
        // Row 1 of container starts with c-3, so row 0 holds c-0 to c-2. The third cell of row 1
        // has no son left, so it keeps no tag and no listener.
        ViewGroup row = (ViewGroup) ((ViewGroup) channel.findViewById(R.id.container)).getChildAt(1);
        List<ImageView> tiles = tiles(channel.findViewById(R.id.container));
        assertEquals(R.drawable.classify5, drawable(tiles.get(0)));
        assertSize(110, 200, tiles.get(4));
        View text = row.getChildAt(0).findViewById(R.id.user_defined_tv);
        assertEquals("c-3", ((ChannelBean) text.getTag()).getTitle());
        assertEquals(View.GONE, text.getVisibility());
        View unbound = row.getChildAt(2).findViewById(R.id.user_defined_iv);
        assertNull(unbound.getTag());
        assertFalse(unbound.hasOnClickListeners());
    }
}
