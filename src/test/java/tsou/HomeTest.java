/*
 * Robolectric tests of the home screen that AppStart builds from the channels AppServer serves.
 * They cover the screen scale and title, the line block and channel block under different channel
 * counts and LINE_DATA_END values, failed loads, and the sign-in check.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.view.MainHomeTitleView;
import tsou.widget.ADLayout;

public class HomeTest extends AppServer {

    @Test
    public void startShowsTitleAndLineBlock() throws Exception {
        AppStart activity = start();
        // The Robolectric default screen is 320 by 470 pixels, so scaleRate_W is 320 / 640 = 0.5.
        assertEquals("320x470 0.5", StaticConstant.sWidth + "x" + StaticConstant.sHeight + " " + AppStart.scaleRate_W);
        ViewGroup header = activity.findViewById(R.id.header_title);
        assertEquals(50, header.getLayoutParams().height);
        assertEquals(activity.getString(R.string.app_name), ((TextView) header.getChildAt(0)).getText().toString());

        ViewGroup item = activity.findViewById(R.id.llItem);
        assertTrue(item.getChildAt(0) instanceof ADLayout);
        List<ImageView> tiles = tiles(item.getChildAt(1));
        // Of the 17 channels, the line block takes the first LINE_DATA_END = 10, c0 to c9.
        assertEquals("c0, c1, c2, c3, c4, c5, c6, c7, c8, c9", titles(tiles));
        View invisible = activity.findViewById(R.id.invisible);
        // With ten line channels the invisible tile gets no channel, so it carries no tag.
        assertEquals(View.INVISIBLE, invisible.getVisibility());
        assertNull(invisible.getTag());
        assertSize(80, 77, tiles.get(6));
        assertSize(106, 116, tiles.get(7));
        assertTrue(tiles.get(9).hasOnClickListeners());
    }

    @Test
    public void channelBlockTakesChannelOneOfSevenAndItsSons() throws Exception {
        List<ImageView> tiles = tiles(start().findViewById(R.id.llItem1));
        // Expected: c11, the second of the last seven channels (c10 to c16), with the first five
        // of its eleven sons, then c12 to c16.
        assertEquals("c11, c11-0, c11-1, c11-2, c11-3, c11-4, c12, c13, c14, c15, c16", titles(tiles));
        assertSize(77, 30, tiles.get(0));
        assertSize(44, 44, tiles.get(5));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tiles.get(5).getLayoutParams();
        // The son tile's margins must survive the resize, because UIResize keeps the view's own
        // params object.
        assertEquals("183 54", params.leftMargin + " " + params.bottomMargin);
        assertSize(72, 107, tiles.get(6));
        assertSize(73, 98, tiles.get(10));
    }

    @Test
    public void otherCountsTakeTheOtherBranches() throws Exception {
        // Eleven line channels out of 19 shift the line layout. The invisible tile now carries a
        // channel as tile 7, and the sizes seen at tiles 6 and 7 before now show at 7 and 8.
        TsouConfig.LINE_DATA_END = 11;
        bodies.put("channel", channels(19));
        AppStart activity = start();
        List<ImageView> line = tiles(((ViewGroup) activity.findViewById(R.id.llItem)).getChildAt(1));
        assertEquals(activity.findViewById(R.id.invisible), line.get(7));
        assertSize(80, 77, line.get(7));
        assertSize(106, 116, line.get(8));
        // The channel block again starts from the second of the last seven channels, which is now
        // c13.
        assertEquals("c13, c13-0, c13-1, c13-2, c13-3, c13-4, c14, c15, c16, c17, c18", titles(tiles(activity.findViewById(R.id.llItem1))));
    }

    @Test
    public void failedLoadStillOpensHomeWithNoTiles() throws Exception {
        // A JSON object instead of an array makes the load FAIL with an empty list, so no tiles
        // appear.
        bodies.put("channel", "{\"title\":\"not a list\"}");
        assertTrue(tiles(start().findViewById(R.id.content)).isEmpty());
        // With the server stopped the connection fails, yet home still builds both llItem
        // children, the banner and the line block.
        server.stop(0);
        AppStart activity = start();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llItem)).getChildCount());
        assertTrue(tiles(activity.findViewById(R.id.content)).isEmpty());
    }

    @Test
    public void signInCheckFollowsUserId() throws Exception {
        // The view needs a started activity only as its context. The check follows userId even
        // when userId changes after construction.
        MainHomeTitleView title = new MainHomeTitleView(start());
        assertFalse(title.isLoggedIn());
        AppShareData.userId = "u1";
        assertTrue(title.isLoggedIn());
    }
}
