/*
 * Holds process-wide constants and mutable static fields that screens read and write directly: the
 * share app id, the exit result code, current and destination coordinates for navigation and route
 * planning, the selected route mode, screen size, location, the logged-in user's widgets, the
 * Tencent share instance and shared ad, area and about-page lists. Nothing here sets the mutable
 * fields beyond their declared defaults, so readers see 0, false, empty or null until other code
 * assigns them.
 */
package tsou.lib.config;

import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.widget.XImageView;

public class StaticConstant {

    /**
     * app注册id
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * 分享到空间id（请换成您自己的）（部分分享会需要到）
     */
    public static final String HOME_RECOMMENT_NOAREA = APP_ID;

    /**
     * 系统退出
     */
    public static final int FINISH_CODE = 10000;

    /**
     * 导航: 纬度
     */
    public static double latitude = 0.0;

    /**
     * 导航: 经度
     */
    public static double longitude = 0.0;

    /**
     * 线路规划 （结束是纬度）
     */
    public static double endLatitude = 0.0;

    /**
     * 线路规划 （结束是经度）
     */
    public static double endLongitude = 0.0;

    /**
     * 线路规划
     */
    public static String SELF_DRIVING = "SELF_DRIVING";
    public static String WALK = "WALK";
    public static String TRANSIT = "TRANSIT";
    /**
     * Route mode starts equal to SELF_DRIVING; WALK and TRANSIT are the other mode values defined
     * above.
     */
    public static String NAVIGATION_TYPE = SELF_DRIVING;//默认自己开车

    public static String city;// 城市
    /**
     * Stays 0 until assigned; OtherView sizes its ad banner from this width, so a 0 here gives the
     * banner zero height and a width of minus its padding and margins.
     */
    public static int sWidth = 0;// 屏幕宽度
    public static int sHeight = 0;// 屏幕高度
    public static boolean isShowPic = false;// 是否高清
    public static TsouBean adbean;//判断是否从广告页跳过来的
    public static String currentImageUrl = "";// 积分中心用户头像地址
    public static BDLocation location;//定位
    public static XImageView currentImageLogo;//当前登录用户logo
    public static TextView currentUser;//当前登录用户昵称
    public static TextView currentUserJiFen;//当前登录用户积分
    public static boolean isBuying = false;//判断是否购买

    /**
     * 腾讯分享登录
     */
    public static Tencent mTencent;

    public static String searchType = "";//搜索条件

    public static boolean isShowLoading = true;//是否显示加载

    public static boolean cartAdd = true;//判断购物车是否加数量

    public static ArrayList<TsouBean> adbeanlist = new ArrayList<TsouBean>();//广告图集合

    public static List<ChannelBean> areabeans = new ArrayList<ChannelBean>();//区域集合

    public static List<TsouBean> SETTING_ABOUT_DATA = new ArrayList<TsouBean>();
}
