/*
 * Lays out a hub of image tiles from a channel list. onDataAttached flattens one featured channel,
 * its first five sub-channels and the channels after it into list. initChildView then walks the
 * inflated line_item1 tree depth-first and gives each XImageView the next entry as its tag, a
 * click listener and a slot-specific size. Slot 0 is the hub image, slots 1 to 5 are placed around
 * it with scaled margins, and slot 6 onward are plain tiles. The field j carries the slot count
 * across recursive calls.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zhangshangzhinengdianqiwang.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyLineView1 extends BaseView {
    List<ChannelBean> channelList;


    public MyLineView1(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mContainer = inflate(R.layout.line_item1, null);

        UIResize.setLinearResizeUINew3(mContainer.findViewById(R.id.channel_ll), 461, 215);

    }

    /**
     * Filled by onDataAttached in display order; it starts empty and is only appended to.
     */
    List<ChannelBean> list = new ArrayList<ChannelBean>();

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult) throws Exception {
        channelList = sArray(asyncResult.list);
        // With 7 channels the featured channel is index 1 and the rest start at index 2, giving 1
        // + 5 + 5 = 11 entries; otherwise it is index 2 and the rest start at index 3, so 8
        // channels also give 11. The featured channel needs at least five sub-channels, or subList
        // throws.
        if (channelList.size() == 7) {
            list.add(channelList.get(1));
            list.addAll(channelList.get(1).getSon().subList(0, 5));
            list.addAll(channelList.subList(2, channelList.size()));
        } else {
            list.add(channelList.get(2));
            list.addAll(channelList.get(2).getSon().subList(0, 5));
            list.addAll(channelList.subList(3, channelList.size()));
        }
        initChildView((ViewGroup) mContainer);
    }

    int j = 0;

    private void initChildView(ViewGroup container) {
        if (container != null)
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof XImageView) {
                    if (j < list.size()) {
                        childView.setTag(list.get(j));
                        childView.setOnClickListener(this);
                        // The cast requires the tile's parent to use margin-based params; only
                        // slots 1 to 5 change them.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                        if (j == 0) {
                            UIResize.setFrameResizeUI1(childView, 155, 60);
                        } else if (j == 1) {
                            // Margins are design offsets multiplied by AppStart.scaleRate_W and
                            // truncated; at a rate of 1.5, slot 1 gets left 171 and bottom 67
                            // (from 67.5).
                            params.leftMargin = (int) (114.0 * AppStart.scaleRate_W);
                            params.bottomMargin = (int) (45.0 * AppStart.scaleRate_W);
                            UIResize.setFrameResizeUI1(childView, 88, 88);
                        } else if (j == 2) {
                            params.leftMargin = (int) (210.0 * AppStart.scaleRate_W);
                            params.bottomMargin = (int) (7.0 * AppStart.scaleRate_W);
                            UIResize.setFrameResizeUI1(childView, 88, 88);
                        } else if (j == 3) {
                            params.leftMargin = (int) (310.0 * AppStart.scaleRate_W);
                            params.bottomMargin = (int) (26.0 * AppStart.scaleRate_W);
                            UIResize.setFrameResizeUI1(childView, 88, 88);
                        } else if (j == 4) {
                            params.leftMargin = (int) (242.0 * AppStart.scaleRate_W);
                            params.bottomMargin = (int) (101.0 * AppStart.scaleRate_W);
                            UIResize.setFrameResizeUI1(childView, 88, 88);
                        } else if (j == 5) {
                            params.leftMargin = (int) (366.0 * AppStart.scaleRate_W);
                            params.bottomMargin = (int) (109.0 * AppStart.scaleRate_W);
                            UIResize.setFrameResizeUI1(childView, 88, 88);
                        } else if (j == 6) {
                            // Slot 6 is 145x215 and every later slot 146x197, sized as children of
                            // a linear layout rather than a frame.
                            UIResize.setLinearResizeUINew3(childView, 145, 215);
                        } else {
                            UIResize.setLinearResizeUINew3(childView, 146, 197);
                        }
                        j++;
                    }


                } else if (childView instanceof ViewGroup) {
                    initChildView((ViewGroup) childView);
                }
            }
    }


}
