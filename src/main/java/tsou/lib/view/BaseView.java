/*
 * Subclasses build their view tree in initView and fill it in onDataAttached, which setDataSource
 * calls once a load answers. mContainer is what getView hands to the screen, so initView must set
 * it.
 */
package tsou.lib.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.lib.activity.ChannelActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;

/**
 * 视图基类: builds its view tree (mContainer) on creation, binds data in setDataSource, and opens
 * the channel of a tapped view whose tag is a ChannelBean.
 */
public abstract class BaseView extends View implements View.OnClickListener {
    private static final String TAG = "BaseView";

    protected Context mContext;
    protected View mContainer;
    protected CommonAsyncTask mCommonAsyncTask;

    public BaseView(Context context) {
        super(context);
        mContext = context;
        mCommonAsyncTask = new CommonAsyncTask();
        // Both hooks run inside the super constructor, before a subclass's own field initializers
        // and constructor body. initView can therefore rely only on mContext and mCommonAsyncTask.
        onInitData(null);
        initView();
    }

    /**
     * 初始化数据, before initView; nothing to do by default.
     */
    protected void onInitData(Bundle savedInstanceState) {
    }

    protected abstract void initView();

    protected abstract void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception;

    protected View inflate(int layout, ViewGroup root) {
        return LayoutInflater.from(mContext).inflate(layout, root);
    }

    public View getView() {
        return mContainer;
    }

    public void setDataSource(AsyncResult<? extends TsouBean> asyncResult) {
        try {
            onDataAttached(asyncResult);
        } catch (Exception e) {
            // A binding error is logged and swallowed instead of crashing the screen, so the view
            // keeps whatever was bound before the failure.
            Log.e(TAG, getClass().getSimpleName() + " could not bind its data", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> sArray(List<?> list) {
        // An unchecked cast of the same list object, with no copy; a wrong element type fails only
        // when an element is read.
        return (List<T>) list;
    }

    @Override
    public void onClick(View v) {
        // Views tagged with anything else, or with nothing, ignore the tap. The bean travels
        // serialized in the CHANNEL extra.
        if (v.getTag() instanceof ChannelBean) {
            mContext.startActivity(new Intent(mContext, ChannelActivity.class).putExtra(ChannelActivity.CHANNEL, (ChannelBean) v.getTag()));
        }
    }
}
