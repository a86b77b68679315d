/*
 * Opens the channel passed in the CHANNEL extra, titles the window with it and lays out its sons
 * as metro tiles inside a ScrollView. Nothing is loaded from the server here, because the sons
 * arrived inside the bean.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.view.MyMetroView;

/**
 * 栏目页: the tapped channel's title and its sons as metro tiles.
 */
public class ChannelActivity extends Activity {

    /**
     * Intent extra holding the ChannelBean to show.
     */
    public static final String CHANNEL = "channel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra(CHANNEL);
        setTitle(channel.getTitle());
        MyMetroView metroView = new MyMetroView(this);
        // The sons are wrapped in an AsyncResult because MyMetroView takes data only through
        // setDataSource; the list is shared with the bean, not copied.
        AsyncResult<ChannelBean> sons = new AsyncResult<ChannelBean>();
        sons.list = channel.getSon();
        metroView.setDataSource(sons);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(metroView.getView());
        setContentView(scrollView);
    }
}
