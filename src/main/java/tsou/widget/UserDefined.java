package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tsou.activity.zhangshangzhinengdianqiwang.R;

/**
 * One metro cell: an XImageView user_defined_iv with a TextView user_defined_tv over its bottom.
 */
public class UserDefined extends FrameLayout {

    public UserDefined(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.user_defined, this);
    }
}
