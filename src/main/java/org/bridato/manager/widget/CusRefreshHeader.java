/*
 * View for the SmartRefreshLayout library's refresh header. The constructor inflates a layout with
 * a message text and an image. onStateChanged runs on each refresh-state change: it sets the
 * message and starts or cancels an endless spin of the image. The spin is built on first use and
 * kept in a field, so later cycles reuse it and the cancel branches act on it.
 */
package org.bridato.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.R;

public final class CusRefreshHeader extends InternalAbstract {
    public TextView loadingMsg;
    public ImageView loadingPic;
    public RotateAnimation rotateAnimation = null;

    public CusRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout's children to the header, so both
        // findViewById lookups search inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.cus_refresh_header, this);

        loadingMsg = rootView.findViewById(R.id.loading_msg);
        loadingPic = rootView.findViewById(R.id.loading_pic);
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        // states are matched by their position in the refresh state enum
        switch (newState.ordinal()) {
            case 1:
                loadingMsg.setText("下拉刷新");

                RotateAnimation refreshRotate_1  = rotateAnimation;
                if (null==refreshRotate_1) {
                    // Spins from 0 to 3,600,000 degrees around the image centre over 10,000,000
                    // ms. That is 0.36 degrees per ms, one full turn per second at constant speed,
                    // and the infinite restart keeps it running beyond that span.
                    refreshRotate_1 =  new RotateAnimation(0.0f,360.0f*10000,
                            RotateAnimation.RELATIVE_TO_SELF,0.5f,
                            RotateAnimation.RELATIVE_TO_SELF,0.5f
                    );
                    refreshRotate_1.setDuration(10000000);
                    refreshRotate_1.setInterpolator(new LinearInterpolator());
                    refreshRotate_1.setRepeatCount(-1);
                    refreshRotate_1.setRepeatMode(RotateAnimation.RESTART);
                    rotateAnimation = refreshRotate_1;

                }
                loadingPic.startAnimation(refreshRotate_1);
                break;
            // These two states change only the text and leave any running spin going.
            case 11:
            case 12:
                loadingMsg.setText("加载中...");
                break;
            case 14:
                loadingMsg.setText("刷新完成");
                RotateAnimation refreshRotate_2 = rotateAnimation;
                // If no animation was ever built, nothing is spinning, so returning after the text
                // update skips only the cancel.
                if (null == refreshRotate_2) return;
                refreshRotate_2.cancel();
                break;
            case 3:
                loadingMsg.setText("取消刷新");
                RotateAnimation refreshRotate_3 = rotateAnimation;
                if (null == refreshRotate_3) return;
                refreshRotate_3.cancel();
                break;
        }
    }
}
