/*
 * Runs the app's start screen under Robolectric with native graphics, printing the banner's ad
 * titles and its caption after the main looper's clock is moved ahead. It then follows two taps,
 * the banner page and a home tile, through the intents they start. show prints an activity's title
 * and tile titles and draws its window to a PNG.
 */
package tsou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.ChannelActivity;
import tsou.lib.bean.ADBean;

/**
 * The start (not one of the tests): launches AppStart against TsouConfig.SERVER_URL, prints what
 * the home screen shows and writes target/home.png, lets the banner turn and taps its ad, then taps home tile -Dtap (default 10) and does
 * the same for the channel screen it opens (target/channel.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppStart home = Robolectric.buildActivity(AppStart.class).setup().get();
        AppServer.settle();
        // The banner's first child is taken as the pages container and its second as the caption
        // TextView; another layout makes these casts fail.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.llItem)).getChildAt(0);
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Each page's tag must be an ADBean, or the cast throws.
            System.out.println("ad: " + ((ADBean) pages.getChildAt(i).getTag()).getTitle());
        }
        show(home, "home");
        // Moving the clock four seconds runs main-thread tasks posted for that span before the
        // caption is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("4 s later the banner shows: " + ((TextView) banner.getChildAt(1)).getText());
        pages.getChildAt(1).performClick();
        System.out.println("a tap on it opens: " + shadowOf(home).getNextStartedActivity().getDataString());
        AppServer.tiles(home.getWindow().getDecorView()).get(Integer.getInteger("tap", 10)).performClick();
        // getNextStartedActivity removes the intent it returns, so this gets the tile's intent,
        // not the ad's intent already taken.
        show(Robolectric.buildActivity(ChannelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(), "channel");
    }

    private static void show(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println(name + ": " + activity.getTitle() + "\ntiles: " + AppServer.titles(AppServer.tiles(screen)));
        // A zero-sized decor view would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
    }
}
