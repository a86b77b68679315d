/*
 * Inflates the main_home_title header layout and binds no data; it can also report whether a user
 * is logged in.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

/**
 * 头部布局
 *
 */
public class MainHomeTitleView extends BaseView {

    public MainHomeTitleView(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        mContainer = inflate(R.layout.main_home_title, null);

    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception {

    }

    public boolean isLoggedIn(){
       // Logged in means AppShareData.userId is non-empty; a null userId throws
       // NullPointerException here.
       return !AppShareData.userId.equals("");
    }

}
