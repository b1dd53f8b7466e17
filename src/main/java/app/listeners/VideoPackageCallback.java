/*
 * Handles the package list reply for VideoActivity. A non-null reply opens the shop dialog, while
 * a null reply or a failure logs, toasts and finishes the activity.
 */
package app.listeners;

import android.util.Log;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import callback.AppUtils;
import app.dialog.ShopDialog;
import app.tasks.PendingTasks;
import app.utils.ToastUtil;

public final class VideoPackageCallback extends AppUtils {
    public final VideoActivity videoActivity;

    public VideoPackageCallback(VideoActivity activity){
        this.videoActivity=activity;
    }

    @Override
    public final void onSuccess(String response) {
        // Cancelling the pending VIDEO task first stops it from running after a reply has come
        // back.
        App.cancel(PendingTasks.VIDEO);
        
        if (response != null) {
            Log.d("AD_FLAG_LOG", "商城套餐获取成功");

            Log.d("AD_FLAG_LOG", "显示商城对话框");
            // Reads videoActivity.userInfo for the balance, so userInfo must be set beforehand.
            // The first package starts selected.
            ShopDialog shopDialog = new ShopDialog(videoActivity, videoActivity.userInfo.getMoney(), response);
            shopDialog.adapter.selected = 0;
            shopDialog.show();
            
        } else {
            Log.d("AD_FLAG_LOG", "获取套餐列表为空");
            ToastUtil.show("获取套餐列表为空" + response);
            videoActivity.finish();
        }
    }

    @Override
    public final void onError(String msg) {
        Log.d("AD_FLAG_LOG", "获取套餐列表失败: " + msg);
        ToastUtil.show("获取套餐列表失败" + msg);
        videoActivity.finish();
    }
}
