/*
 * Builds home modules. typeLine returns the line view at once and fills it later, when the channel
 * load answers on the main thread.
 */
package tsou.lib.activity;

import android.content.Context;
import android.view.View;

import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.TsouConfig;
import tsou.view.MyLineView;

/**
 * 首页模块工厂
 */
public class UIFactory {
    private Context mContext;

    public UIFactory(Context context) {
        mContext = context;
    }

    /**
     * 线条模块: a MyLineView bound to the first TsouConfig.LINE_DATA_END home channels.
     */
    public View typeLine() {
        final MyLineView lineView = new MyLineView(mContext);
        new CommonAsyncTask().taskChannel((resultType, result, loadedFrom) -> {
            // Keeps the first LINE_DATA_END channels, or fewer if fewer came: 17 channels with 10
            // give c0 to c9, and a failed load's empty list gives an empty view.
            result.list = result.list.subList(0, Math.min(TsouConfig.LINE_DATA_END, result.list.size()));
            lineView.setDataSource(result);
        });
        return lineView.getView();
    }
}
