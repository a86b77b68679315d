/*
 * Base for the Robolectric tests. Before each test it starts a local HTTP server, points
 * TsouConfig.SERVER_URL at it and serves default channel and ad bodies; a test may replace an
 * entry in bodies before calling start. After each test it stops the server and restores the
 * shared statics. Its helpers build channel JSON, start AppStart and wait for its loads, and find
 * and check channel tiles.
 */
package tsou;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;

/** Serves `bodies` by path on 127.0.0.1. Channel i is "c<i>", with i sons "c<i>-0" on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppServer {
    protected final Map<String, String> bodies = new HashMap<String, String>();
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for SERVER_URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The key is the path without its leading slash, so /channel gives channel. getPath
            // leaves out any query, so ad?typeId=x is served the ad body.
            String body = bodies.get(exchange.getRequestURI().getPath().substring(1));
            // Unknown paths answer 404 with length -1, meaning no body, which makes the app's load
            // fail.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.getBytes(UTF_8).length);
            exchange.getResponseBody().write(body == null ? new byte[0] : body.getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        TsouConfig.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Seventeen channels, c0 to c16; channel i has i sons.
        bodies.put("channel", channels(17));
        bodies.put("ad", "[{\"title\":\"a0\",\"pic\":\"a0.png\",\"url\":\"https://example.org/a0\"},"
                + "{\"title\":\"a1\",\"pic\":\"a1.png\"},{\"title\":\"a2\",\"pic\":\"a2.png\"}]");
    }

    @After
    public void reset() {
        server.stop(0);
        TsouConfig.LINE_DATA_END = 10;
        TsouConfig.METRO_HAS_TEXT_SHOW = TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = TsouConfig.AD_NAV_ABLE = true;
        TsouConfig.AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
        AppShareData.userId = "";
    }

    /**
     * Sons carry only a title, so their own son lists parse empty. For example, channel("c2", 2)
     * is c2 with sons c2-0 and c2-1.
     */
    static String channel(String title, int sons) {
        List<String> son = new ArrayList<String>();
        for (int j = 0; j < sons; j++) {
            son.add("{\"title\":\"" + title + "-" + j + "\"}");
        }
        return "{\"title\":\"" + title + "\",\"son\":[" + String.join(",", son) + "]}";
    }

    static String channels(int count) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add(channel("c" + i, i));
        }
        return "[" + String.join(",", list) + "]";
    }

    protected AppStart start() throws InterruptedException {
        // setup drives the activity through create, start and resume; settle then waits for the
        // loads those steps began.
        AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
        settle();
        return activity;
    }

    static void settle() throws InterruptedException {
        // Twenty-five sleeps of 40 ms, one second in all, let the worker threads finish, and each
        // idle runs the callbacks they posted. idle runs only what is due now, so the four-second
        // banner turn does not fire here.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Image views carrying a channel, in layout order. */
    static List<ImageView> tiles(View root) {
        List<ImageView> tiles = new ArrayList<ImageView>();
        // Only ImageViews tagged with a ChannelBean count. Each parent is listed before its
        // children, depth first, which matches layout order.
        if (root instanceof ImageView && root.getTag() instanceof ChannelBean) {
            tiles.add((ImageView) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tiles.addAll(tiles(((ViewGroup) root).getChildAt(i)));
        }
        return tiles;
    }

    static String titles(List<? extends View> views) {
        List<String> titles = new ArrayList<String>();
        for (View view : views) {
            titles.add(((ChannelBean) view.getTag()).getTitle());
        }
        return String.join(", ", titles);
    }

    static void assertSize(int width, int height, View view) {
        // Comparing one WxH string reports both sizes when either is wrong.
        org.junit.Assert.assertEquals(width + "x" + height, view.getLayoutParams().width + "x" + view.getLayoutParams().height);
    }
}
