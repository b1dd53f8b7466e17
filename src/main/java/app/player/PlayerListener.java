/*
 * Handles player callbacks for a HomeFragment owner. Each event is logged, and a few also schedule
 * work on the owner's handler or through runOnUiThread on the object returned by owner.f(). State
 * changes post PlayerRunnable or PlayerViewRunnable jobs, and the first rendered frame and video
 * size changes post UI jobs. Errors are mapped from their numeric code a to log text and display
 * text. The owner's playbackPending flag is shared state: the first format error sets it and
 * schedules one delayed retry, and later format errors go on to showError.
 */
package app.player;

import android.util.Log;

import app.tasks2.TaskRunnable;

import java.util.List;

import q1.a0;
import q1.c0;
import q1.d0_2;
import q1.e0_2;
import q1.m0_2;
import q1.n0_2;
import q1.p0_2;
import q1.u_2;
import q1.w_2;
import q1.y_2;

// 自定义播放器监听器
    public final class PlayerListener implements e0_2.c_2 {

        private static final String TAG = "ContentValues";

        /**
         * Every callback reads or changes this fragment's fields without a null check, so it must
         * be passed non-null.
         */
        public final HomeFragment owner;

        public PlayerListener(HomeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void X(int state) {
            String stateName;

            // This switch only builds a label for the log. Any value other than 1 to 4 logs as
            // UNKNOWN, matches no case in the second switch, and does nothing else.
            switch (state) {
                case 1:
                    stateName = "IDLE";
                    break;
                case 2:
                    stateName = "BUFFERING";
                    break;
                case 3:
                    stateName = "READY";
                    break;
                case 4:
                    stateName = "ENDED";
                    break;
                default:
                    stateName = "UNKNOWN";
                    break;
            }

            Log.d(TAG, "播放状态变化: " + stateName);

            switch (state) {
                case 1:
                    // 播放器空闲 - 需要准备内容
                    Log.d(TAG, "播放器空闲");
                    break;

                case 2:
                    // 正在缓冲 - 准备内容中
                    Log.d(TAG, "视频缓冲中...");
                    break;

                case 3:
                    // 准备完成 - 已经准备好播放
                    Log.d(TAG, "视频准备完成，开始播放");
                    if (owner.handler != null && owner.player != null) {
                        // A zero delay still queues the job behind messages already on the
                        // handler's looper, so it does not run inside this callback. It is skipped
                        // once the handler or player is gone.
                        owner.handler.postDelayed(new PlayerRunnable(owner, 3), 0);
                    }
                    // Both checks skip the UI job when f() returns null or the view is already
                    // gone.
                    if (owner.f() != null && owner.playerView != null) {
                        owner.f().runOnUiThread(new PlayerViewRunnable(owner, 3));
                    }
                    break;

                case 4:
                    // 播放已完成
                    Log.d(TAG, "视频播放结束");
                    if (owner.handler != null) {
                        // A null token removes every pending callback and message on this handler,
                        // including a delayed job or retry posted earlier, so none of them fire
                        // after playback has ended.
                        owner.handler.removeCallbacksAndMessages(null);
                    }
                    // 播放结束的UI更新
                    if (owner.f() != null) {
                        // Unlike the READY branch, this does not check playerView; only f() must
                        // be non-null.
                        owner.f().runOnUiThread(new PlayerViewRunnable(owner, 2));
                    }
                    break;
            }
        }

        @Override
        public void Q0(c0 error) {
            Log.e(TAG, "播放错误: " + error.getMessage(), error); // 打印堆栈跟踪

            // 错误类型与错误代码
            Log.e(TAG, "错误类型: " + error.a());
            Log.e(TAG, "错误代码: " + error.a);

            String errorMessage = "";
            // This switch only adds a log line. Codes not listed, for example 2004, leave
            // errorMessage empty and log nothing more here.
            switch (error.a) {
                case 1000:
                    errorMessage = "未指定的播放错误";
                    Log.e(TAG, errorMessage);
                    break;

                case 2001:
                    errorMessage = "网络连接失败";
                    Log.e(TAG, errorMessage);
                    break;

                case 4003:
                    errorMessage = "视频解码失败，可能是编码格式不支持";
                    Log.e(TAG, errorMessage);
                    break;

                case 3001:
                    errorMessage = "媒体容器格式错误";
                    Log.e(TAG, errorMessage);
                    break;
                case 3003:
                    errorMessage = "媒体容器格式不支持";
                    Log.e(TAG, errorMessage);
                    break;
                case 3002:
                    errorMessage = "M3U8清单格式错误，可能不是有效的HLS流";
                    Log.e(TAG, errorMessage);
                    break;
            }

            // 检查底层异常
            if (error.getCause() != null) {
                Log.e(TAG, "底层异常: " + error.getCause().getMessage());

                // 解析异常详情
                if (error.getCause() instanceof a0) {
                    a0 parseException = (a0) error.getCause();
                    Log.e(TAG, "解析异常详情: " + parseException.getMessage());
                }
            }

            // 格式解析错误时只自动重试一次
            if (error.a == 3001
                    || error.a == 3003
                    || error.a == 3002) {
                // The flag is set here and never cleared in this class. Once it is true, a later
                // 3001, 3002 or 3003 error skips the retry and is shown to the user.
                if (!owner.playbackPending) {
                    owner.playbackPending = true;
                    // 如果首次播放失败，尝试使用不同的媒体源
                    Log.d(TAG, "检测到格式解析错误，尝试使用默认媒体源...");
                    if (owner.handler != null) {
                        // The retry runs about one second later as a DispatchRunnable built with
                        // this listener and 0. Returning here means the first format error shows
                        // nothing on screen.
                        owner.handler.postDelayed(new DispatchRunnable(this, 0), 1000);
                    }
                    return;
                }
            }

            // 在UI上显示错误
            String displayMessage = "";
            // Display text is chosen apart from the log text. For example, 2004 appends the
            // cause's message, or an empty string when there is no cause. Any unlisted code, such
            // as 1000, falls to the default, which uses error.a().
            switch (error.a) {
                case 2001:
                    displayMessage = "网络连接失败，请检查网络";
                    break;
                case 3001:
                case 3002:
                    displayMessage = "视频格式错误，正在尝试切换播放模式...";
                    break;
                case 4003:
                    displayMessage = "视频解码失败，格式可能不支持";
                    break;
                case 3003:
                    displayMessage = "视频格式不支持，正在尝试切换播放模式...";
                    break;
                case 2004:
                    displayMessage = "服务器响应错误: "
                            + (error.getCause() != null ? error.getCause().getMessage() : "");
                    break;
                default:
                    displayMessage = "播放错误: " + error.a();
            }

            owner.showError("播放失败: " + displayMessage);
        }


        /**
         * From here on the callbacks are empty bodies, except H, which only logs, and D0 and s,
         * which also post UI work.
         */
        @Override
        public void R(q1.n_2 info) {

        }

        @Override
        public void L(e0_2.b_2 events) {

        }

        @Override
        public void J(q1.d_2 audioAttributes) {

        }

        @Override
        public void B0(int value) {

        }

        @Override
        public void M0() {

        }

        @Override
        public void x(s1.b_2 cueGroup) {

        }

        @Override
        public void t0(e0_2.a_2 commands) {

        }

        @Override
        public void u0(int value) {

        }

        @Override
        public void K(boolean enabled) {

        }

        @Override
        public void h0(boolean enabled) {

        }

        @Override
        public void U(u_2 mediaItem, int reason) {

        }

        @Override
        public void Y(m0_2 mediaMetadata) {

        }

        @Override
        public void H(n0_2 metadata) {
            Log.d(TAG, "音轨信息变化");
        }

        @Override
        public void b1(d0_2 playbackParameters) {

        }

        @Override
        public void s0(boolean enabled, int value) {

        }

        @Override
        public void q1(c0 error) {

        }

        @Override
        public void O0(boolean enabled, int value) {

        }

        @Override
        public void K0(e0_2.d_2 oldPosition, e0_2.d_2 newPosition, int reason) {

        }

        @Override
        public void D0() {
            Log.d(TAG, "第一帧渲染完成");
            // Posts UiRunnable with 1 to the UI thread, but only while f() and playerView are
            // non-null.
            if (owner.f() != null && owner.playerView != null) {
                owner.f().runOnUiThread(new UiRunnable(this, 1));
            }
        }

        @Override
        public void z(int value) {

        }

        @Override
        public void y0() {

        }

        @Override
        public void l(boolean enabled) {

        }

        @Override
        public void t1(boolean enabled) {

        }

        @Override
        public void c1(int width, int height) {

        }

        @Override
        public void j(y_2 timeline) {

        }

        @Override
        public void i0(w_2 tracks) {

        }

        @Override
        public void s(p0_2 videoSize) {
            // Logs fields a and b joined by "x", then field d. The same videoSize object is then
            // passed to TaskRunnable with 28 to run on the UI thread.
            Log.d(TAG, "视频尺寸变化: " + videoSize.a + "x" + videoSize.b +
                    ", 像素宽高比: " + videoSize.d);

            if (owner.f() != null && owner.playerView != null) {
                owner.f().runOnUiThread(new TaskRunnable(this, videoSize, 28));
            }
        }

        @Override
        public void T(float volume) {

        }

        @Override
        public void n(List cues) {

        }
    }
