/*
 * Fills a metro-style tile board from a channel list. onDataAttached picks one of two container
 * layouts by list size and hides the other. ergodicView then walks the chosen one depth-first,
 * tags each UserDefined cell it finds with the running index p and hands it to initChildView.
 * initChildView binds the channel at that index to the cell's image and text, loads a drawable
 * named from the index, sizes the image and sends clicks to this view. p advances only when a cell
 * is bound, so it is both the next channel index and the count of bound cells.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.UserDefined;
import tsou.widget.XImageView;

/**
 * 展示布局
 *
 */
public class MyMetroView extends BaseView {
    private ViewGroup mMetroContainer;

    private List<ChannelBean> channelBean;

    public MyMetroView(Context context) {
        super(context);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

    }

    @Override
    protected void initView() {

        // 加载子布局
        mContainer = inflate(R.layout.metro, null);

        // 动态设置其宽高
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception {
        // 强制类型转换
        channelBean = (List<ChannelBean>) asyncResult.list;
        // Exactly 11 channels use container1; any other count uses container.
        if (channelBean.size() == 11) {
            mMetroContainer = mContainer.findViewById(R.id.container1);
            mContainer.findViewById(R.id.container).setVisibility(GONE);
        } else {
            mMetroContainer = mContainer.findViewById(R.id.container);
            mContainer.findViewById(R.id.container1).setVisibility(GONE);
        }
        ergodicView(mMetroContainer);
    }


    /**
     * A field so the count continues through nested groups; once it reaches the list size, every
     * later cell is tagged with that size.
     */
    int p = 0;

    /*
     * 遍历view
     */
    private void ergodicView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof UserDefined) {
                UserDefined child = (UserDefined) parent.getChildAt(i);
                child.setTag(p);
                initChildView(child);
            } else if (parent.getChildAt(i) instanceof ViewGroup) {
                ergodicView((ViewGroup) parent.getChildAt(i)); // 递归遍历，直到找到子元素
            }
        }
    }

    /**
     * 初始化子布局 属性
     */
    private void initChildView(UserDefined parent) {
        parent.setBackgroundColor(Color.TRANSPARENT);
        // 找到子布局的控件 赋值
        XImageView iv = parent.findViewById(R.id.user_defined_iv);
        TextView tv = parent.findViewById(R.id.user_defined_tv);

        // 图片下隐藏文字
        if (!TsouConfig.METRO_HAS_TEXT_SHOW) {
            tv.setVisibility(View.GONE);
        }
        // 防止图片数组下标越界
        // Cells beyond the channel count stay unbound, without an image, a tag or listeners.
        if (p < channelBean.size()) {
            // 子控件赋值
            ChannelBean cb = channelBean.get(p);
            tv.setText(cb.getTitle());

            // On the 11-channel board the drawable is classify(p+2): p 0 maps to classify2 at
            // 449x200, p 3 to classify5 at 252x280, and p 9 and 10 to classify11 and classify12 at
            // 302x200. Each offset from 2 to 12 matches exactly one size.
            if (channelBean.size() == 11) {
                int resID = mContext.getResources().getIdentifier("classify" + (p + 2), "drawable", mContext.getPackageName());
                iv.setImageResource(resID);
                if (p + 2==2) {
                    UIResize.setFrameResizeUI1(iv, 449, 200); //屏幕适配
                }
                if (p + 2 == 3 || p + 2==4||p + 2==8) {
                    UIResize.setFrameResizeUI1(iv, 155, 134); //屏幕适配
                }
                if (p + 2==6||p + 2==7||p + 2==10) {
                    UIResize.setFrameResizeUI1(iv, 185, 134); //屏幕适配
                }
                if (p + 2==5) {
                    UIResize.setFrameResizeUI1(iv, 252, 280); //屏幕适配
                }
                if (p + 2==9) {
                    UIResize.setFrameResizeUI1(iv, 252, 134); //屏幕适配
                }
                if (p + 2 == 11||p + 2==12) {
                    UIResize.setFrameResizeUI1(iv, 302, 200); //屏幕适配
                }
            } else {
                // Otherwise the drawable is classify(p+5), and only p 4 (where p+1 is 5) gets the
                // tall 220x400 size; every other cell is 210x200.
                int resID = mContext.getResources().getIdentifier("classify" + (p + 5), "drawable", mContext.getPackageName());
                iv.setImageResource(resID);
                if (p + 1 == 5) {
                    UIResize.setFrameResizeUI1(iv, 220, 400); //屏幕适配
                } else {
                    UIResize.setFrameResizeUI1(iv, 210, 200); //屏幕适配
                }
            }

            iv.setBackgroundColor(Color.TRANSPARENT);
            // 重新设置图片ScaleType
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(this);
            tv.setOnClickListener(this);
            // Both views carry the same bean, so a click on either one carries the channel.
            iv.setTag(cb);
            tv.setTag(cb);
            p++;
        }
    }
}
