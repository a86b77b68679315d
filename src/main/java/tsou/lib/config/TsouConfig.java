package tsou.lib.config;

import android.view.Gravity;

import tsou.widget.ADLayout;

/**
 * 配置. Not final, so that tests can switch them.
 */
public class TsouConfig {

    /**
     * 服务器地址; every load is relative to it.
     */
    public static String SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * 首页前几个栏目给 MyLineView (默认10个配置)
     */
    public static int LINE_DATA_END = 10;

    /**
     * 图片下是否显示文字
     */
    public static boolean METRO_HAS_TEXT_SHOW = true;

    /**
     * 广告条
     */
    public static Class<? extends ADLayout> VIEW_AD_LAYOUT = ADLayout.class;
    public static int MY_AD_HEIGHT;
    public static boolean AD_COMPATIBLE = true;
    public static boolean AD_HAS_TITLE = true;
    public static boolean AD_HAS_POINTS = true;
    public static boolean AD_NAV_ABLE = true;
    public static boolean AD_AUTO_SCROLL = true;
    public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
}
