package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.activity.AppStart;

/**
 * 屏幕适配: sizes given in the 640-wide design, scaled by AppStart.scaleRate_W. The view keeps its
 * own layout params object, so margins set on it beforehand stay.
 */
public class UIResize {

    public static void setRelativeResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setLinearResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setFrameResizeUI1(View view, int width, int height) {
        resize(view, width, height);
    }

    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * AppStart.scaleRate_W);
        params.height = (int) (height * AppStart.scaleRate_W);
        view.setLayoutParams(params);
    }
}
