package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

/**
 * 启动页: the home screen, with its title, ad banner and channel tiles loaded from the server.
 */
public class AppStart extends Activity {

    /**
     * Screen width over the 640-wide design, by which every design size is scaled.
     */
    public static float scaleRate_W = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        StaticConstant.sWidth = metrics.widthPixels;
        StaticConstant.sHeight = metrics.heightPixels;
        scaleRate_W = StaticConstant.sWidth / 640f;

        final OtherView otherView = new OtherView(this);
        otherView.rl_title.addView(new MainHomeTitleView(this).getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(otherView.getView());
        new CommonAsyncTask().taskChannel((resultType, result, loadedFrom) -> otherView.setDataSource(result));
    }
}
