/*
 * Shows a grid of image tiles for a channel list. initView inflates line_item and sizes its
 * background to 640x244. When data arrives, initChildView walks the view tree depth-first and
 * binds each XImageView in order to the next channel. Each bound tile is tagged with its bean,
 * sends clicks to this view and is sized by position.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyLineView extends BaseView {

    public MyLineView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mContainer = inflate(R.layout.line_item, null);
        UIResize.setRelativeResizeUINew3(mContainer.findViewById(R.id.line_bg), 640, 244);

    }


    List<ChannelBean> list;

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception {
        list = sArray(asyncResult.list);
        initChildView((ViewGroup) mContainer);
    }

    /**
     * Kept as a field rather than a local so recursive calls into nested groups continue the same
     * tile count.
     */
    int j = 0;

    private void initChildView(ViewGroup container) {
        if (container != null)
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof XImageView) {
                    // Tiles past the end of the list are left untouched, including the invisible
                    // one if it is reached after all entries are bound.
                    if (j < list.size()) {
                        //默认的是10个配置，里边有个控件不需要，所以判断一下
                        if (list.size() == 10) {
                            if (childView.getId() == R.id.invisible) {
                                childView.setVisibility(View.INVISIBLE);
                                UIResize.setLinearResizeUINew3(childView, 160, 155);
                            } else {
                                childView.setTag(list.get(j));
                                childView.setOnClickListener(this);
                                if (j > 6) {
                                    UIResize.setLinearResizeUINew3(childView, 213, 233);
                                } else {
                                    UIResize.setLinearResizeUINew3(childView, 160, 155);
                                }
                                j++;
                            }
                        } else {
                            childView.setTag(list.get(j));
                            childView.setOnClickListener(this);
                            if (j > 7) {
                                UIResize.setLinearResizeUINew3(childView, 213, 233);
                            } else {
                                UIResize.setLinearResizeUINew3(childView, 160, 155);
                            }
                            j++;
                        }

                    }


                } else if (childView instanceof ViewGroup) {
                    initChildView((ViewGroup) childView);
                }
            }
    }


}
