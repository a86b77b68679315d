/*
 * Pages are stacked in one FrameLayout and only the current one is visible. showPage keeps the
 * pages, the points and the title in step by index. Once openAutoScroll is called, a single
 * self-reposting Runnable turns the pages every four seconds. Taps reach onClick, which opens the
 * ad's url only after openNavigator.
 */
package tsou.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.activity.AppStart;
import tsou.lib.bean.ADBean;
import tsou.lib.config.TsouConfig;

/**
 * 广告条: one ad a page (its picture and title), with a row of points marking the current page.
 */
public class ADLayout extends FrameLayout implements View.OnClickListener {
    private static final long SCROLL_DELAY = 4000;

    /**
     * Child 0 of the layout, with mTitle at 1 and mPoints at 2. Page i and point i both belong to
     * ad i.
     */
    private final FrameLayout mPages;
    private final TextView mTitle;
    private final LinearLayout mPoints;
    private List<ADBean> mADs = new ArrayList<ADBean>();
    private int mCurrent;
    private boolean mNavigatorOpen;

    /**
     * One shared instance, so removeCallbacks finds exactly what postDelayed queued.
     */
    private final Runnable mScroll = this::scroll;

    public ADLayout(Context context) {
        super(context);
        mPages = new FrameLayout(context);
        addView(mPages);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x99000000);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPoints = new LinearLayout(context);
        addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    /**
     * 设置广告: a page and a point for each ad, the first one showing.
     */
    public void setADs(List<ADBean> ads) {
        mADs = ads;
        // Point side in pixels from the 16-wide design, e.g. 8 at scale 0.5, with margins of half
        // that, 4.
        int size = (int) (16 * AppStart.scaleRate_W);
        for (ADBean ad : ads) {
            XImageView page = new XImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageUrl(TsouConfig.SERVER_URL + ad.getPic());
            page.setTag(ad);
            page.setOnClickListener(this);
            mPages.addView(page);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            mPoints.addView(new View(getContext()), params);
        }
        // With no ads nothing shows, and showPage is never asked to read index 0 of an empty list.
        if (!ads.isEmpty()) {
            showPage(0);
        }
    }

    private void showPage(int index) {
        mCurrent = index;
        for (int i = 0; i < mADs.size(); i++) {
            mPages.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            mPoints.getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
        }
        mTitle.setText(mADs.get(index).getTitle());
    }

    private void scroll() {
        // Wraps past the last ad: with three ads, page 2 goes to 0. Each run then queues itself
        // again.
        showPage((mCurrent + 1) % mADs.size());
        postDelayed(mScroll, SCROLL_DELAY);
    }

    public void hideTitle() {
        mTitle.setVisibility(GONE);
    }

    public void hidePoint() {
        mPoints.setVisibility(GONE);
    }

    public View getADPointLayout() {
        return mPoints;
    }

    /**
     * From now on a tap on an ad opens its url.
     */
    public void openNavigator() {
        mNavigatorOpen = true;
    }

    /**
     * From now on the pages turn by themselves, from the last back to the first.
     */
    public void openAutoScroll() {
        // Removing first means a second call restarts the delay rather than running two timers.
        // With no ads no timer starts, so scroll never takes a modulo by zero.
        removeCallbacks(mScroll);
        if (!mADs.isEmpty()) {
            postDelayed(mScroll, SCROLL_DELAY);
        }
    }

    @Override
    public void onClick(View v) {
        if (mNavigatorOpen) {
            // The tag is the ADBean that setADs put on the page.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ADBean) v.getTag()).getUrl())));
        }
    }
}
