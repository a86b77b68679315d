package tsou.lib.base;

/**
 * 共享数据
 */
public class AppShareData {

    /**
     * 当前登录用户id; empty while nobody is signed in.
     */
    public static String userId = "";
}
