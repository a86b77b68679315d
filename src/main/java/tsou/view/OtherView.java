/*
 * Assembles a secondary page. initView inflates other_layout, looks up its containers and scales
 * the header height. When data arrives, onDataAttached appends an ad banner and a UIFactory line
 * block to ll_item. It then passes the entries from TsouConfig.LINE_DATA_END onward to a
 * MyLineView1 placed in ll_item1. The banner class comes from TsouConfig.VIEW_AD_LAYOUT and is
 * filled by an asynchronous ad task, whose success callback applies the configured display flags.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.UIFactory;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;

public class OtherView extends BaseView {


    public LinearLayout ll_item, ll_item1;
    public RelativeLayout rl_title;
    public LinearLayout content;
    public UIFactory mUiFactory;
    public List<ChannelBean> channelBeans = new ArrayList<ChannelBean>();

    public OtherView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mUiFactory = new UIFactory(mContext);
        mContainer = inflate(R.layout.other_layout, null);
        ll_item = mContainer.findViewById(R.id.llItem);
        ll_item1 = mContainer.findViewById(R.id.llItem1);
        content = mContainer.findViewById(R.id.content);
        rl_title = mContainer.findViewById(R.id.header_title);
        // The header is 100 design units times AppStart.scaleRate_W, truncated, e.g. 150 at a rate
        // of 1.5.
        rl_title.getLayoutParams().height = (int) (100 * AppStart.scaleRate_W);

    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception {
        ll_item.addView(typeAD());
        ll_item.addView(mUiFactory.typeLine());
        // subList requires LINE_DATA_END to be no larger than the list size; MyLineView1 then
        // picks its layout from the size of this tail.
        ll_item1.addView(typeLine1(asyncResult.list.subList(TsouConfig.LINE_DATA_END, asyncResult.list.size())));
    }

    /**
     * 8分区
     *
     * @param commonBeanList 8分区的集合
     * @return 返回视图
     * @throws Exception 没接住抛异常
     */
    public View typeLine1(List<? extends TsouBean> commonBeanList) throws Exception {
        // Wraps the entries in a fresh AsyncResult so MyLineView1 receives them through
        // setDataSource like any bound view, then returns its root view.
        BaseView adapter = new MyLineView1(mContext);
        AsyncResult<TsouBean> asyncResult = new AsyncResult<TsouBean>();
        asyncResult.list = BaseView.sArray(commonBeanList);
        adapter.setDataSource(asyncResult);
        return adapter.getView();
    }

    /**
     * 首页广告条
     *
     * @return 返回
     * @throws Exception
     */
    public View typeAD() throws Exception {

        // Built by reflection through a (Context) constructor, so the configured class must
        // declare one; reflection failures propagate as the declared Exception.
        final ADLayout adLayout = TsouConfig.VIEW_AD_LAYOUT.getConstructor(Context.class).newInstance(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        }
        TsouConfig.MY_AD_HEIGHT = content.getPaddingLeft() + content.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;
        // Width is the screen width minus content's horizontal padding and margins, and height is
        // half the screen width: at sWidth 720 with 10 + 10 padding and no margins, the banner is
        // 700x360.
        params.width = StaticConstant.sWidth - (content.getPaddingLeft() + content.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin);
        params.height = StaticConstant.sWidth / 2;
        adLayout.setLayoutParams(params);

        // Flags are applied only after a successful load; the indicator gravity cast requires the
        // point layout to sit in a FrameLayout.
        mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
            @Override
            public void onResult(AsyncResult.ResultType resultType, AsyncResult<ADBean> objAsyncResult, Async.LoadedFrom loadedFrom) {
                if (resultType == AsyncResult.ResultType.SUCCESS) {
                    if (TsouConfig.AD_COMPATIBLE) {
                        //判断是否显示标题
                        if (!TsouConfig.AD_HAS_TITLE) {
                            adLayout.hideTitle();
                        }
                        //判断是否显示指示器
                        if (!TsouConfig.AD_HAS_POINTS) {
                            adLayout.hidePoint();
                        }
                        //判断是否开启导航
                        if (TsouConfig.AD_NAV_ABLE) {
                            adLayout.openNavigator();
                        }
                        //设置指示器的位置 类型：FrameLayout.LayoutParams
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
                        layoutParams.gravity = TsouConfig.AD_POINTS_POSITION;
                    }
                    //判断是否开启自动滚动
                    if (TsouConfig.AD_AUTO_SCROLL) {
                        adLayout.openAutoScroll();
                    }
                }
            }
        });
        // Returned before loading finishes; the callback configures it later.
        return adLayout;
    }
}
