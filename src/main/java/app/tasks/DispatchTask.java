/*
 * Runs one deferred action chosen by the kind code given at construction, casting owner and arg to
 * the receiver and input types that kind expects, so a mismatched pair fails with
 * ClassCastException only when run. Kind 0 folds a player's internal playback update into its
 * pending state and applies it once every outstanding acknowledgement has arrived. Kinds 1, 2 and
 * 4 forward audio, DRM and video events through a dispatcher, kind 5 passes table names to
 * registered observers, kind 6 fires a query callback, and kinds 8 to 18 drive config loading, the
 * wallpaper file, a payment dialog, site content, search words, a cover image, refresh errors and
 * a script callback. Each instance is immutable and carries no state between runs.
 */
package app.tasks;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.WordsCallback;

import app.bean.DetailResponse;

import com.bumptech.glide.Glide;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdouiqjj6.android.tv.R;
import com.whl.quickjs.wrapper.JSFunction;

import app.config.UserConfig;

import app.player.HomeFragment;

import callback.AppUtils;

import utils.Refresher;
import app.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchTask implements Runnable {
    public final Object owner;
    public final Object arg;
    /**
     * Selects the branch in run(); the expected types of owner and arg differ per value, so both
     * must match the kind they are built with.
     */
    public final int kind;

    public DispatchTask(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Set on every path that reaches updatePlaybackInfo: false without a pending
        // discontinuity, otherwise from the period and position comparison below.
        boolean positionDiscontinuity;
        int kind2 = this.kind;
        if (kind2 == 0) {
            VideoPlayer player = (VideoPlayer) this.owner;
            PlayerInternal.PlaybackUpdate playbackInfoUpdate = (PlayerInternal.PlaybackUpdate) this.arg;
            // Updates can arrive in batches that each acknowledge several operations, and the
            // merged state is applied only when the counter reaches zero; e.g. pendingAcks 3 with
            // acks 2 leaves 1 and nothing is applied yet, then an update with acks 1 brings it to
            // 0.
            player.pendingAcks -= playbackInfoUpdate.acks;
            // A discontinuity reported by an earlier, not yet applied update stays recorded, since
            // the flag is only set here and cleared after the apply below.
            if (playbackInfoUpdate.positionDiscontinuity) {
                player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
                player.hasPendingDiscontinuity = true;
            }
            if (playbackInfoUpdate.hasPlayWhenReadyReason) {
                player.pendingPlayWhenReadyReason = playbackInfoUpdate.playWhenReadyReason;
            }
            // Earlier updates in the batch contribute only their discontinuity and reason fields;
            // the info applied is that of the update that brings the count to zero.
            if (player.pendingAcks == 0) {
                media.Timeline newTimeline = playbackInfoUpdate.info.timeline;
                // When the timeline turns from non-empty to empty, the masking index and position
                // are reset so values tied to the old timeline are not reused.
                if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                    player.maskingWindowIndex = -1;
                    player.maskingPositionMs = 0;
                }
                if (!newTimeline.isEmpty()) {
                    // The new timeline is cast to PlaylistTimeline, whose child timelines must
                    // line up one to one with the player's holders; checkState rejects a count
                    // mismatch, and each holder then takes the child at its own index.
                    List<media.Timeline> childTimelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                    AppUtils.checkState(childTimelines.size() == player.holders.size());
                    for (int index = 0; index < childTimelines.size(); index++) {
                        ((VideoPlayer.Holder) player.holders.get(index)).timeline = childTimelines.get(index);
                    }
                }
                // Kept at this initial value unless a position discontinuity is found below.
                long discontinuityWindowStartPositionUs = -9223372036854775807L;
                if (player.hasPendingDiscontinuity) {
                    // Within the same period a jump counts only if the discontinuity start differs
                    // from the current position, e.g. 4000000 against 5000000 us is a
                    // discontinuity while 5000000 against 5000000 is not; any change of period
                    // always counts.
                    if (playbackInfoUpdate.info.periodId.equals(player.playbackInfo.periodId)) {
                        positionDiscontinuity = playbackInfoUpdate.info.discontinuityStartUs != player.playbackInfo.positionUs;
                    } else {
                        positionDiscontinuity = true;
                    }
                    if (positionDiscontinuity) {
                        // With an empty timeline or an ad period the start is used as reported;
                        // otherwise it is converted from a period position to a window position
                        // through periodPositionToWindow.
                        if (newTimeline.isEmpty() || playbackInfoUpdate.info.periodId.isAd()) {
                            discontinuityWindowStartPositionUs = playbackInfoUpdate.info.discontinuityStartUs;
                        } else {
                            PlaybackInfo info = playbackInfoUpdate.info;
                            discontinuityWindowStartPositionUs = player.periodPositionToWindow(newTimeline, info.periodId, info.discontinuityStartUs);
                        }
                    }
                } else {
                    positionDiscontinuity = false;
                }
                // Cleared before the apply so the next batch of updates starts without a stale
                // pending discontinuity.
                player.hasPendingDiscontinuity = false;
                player.updatePlaybackInfo(playbackInfoUpdate.info, 1, player.pendingPlayWhenReadyReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1, false);
            }
        } else if (kind2 == 1) {
            audio.AudioEvents.Dispatcher audioDispatcher = (audio.AudioEvents.Dispatcher) this.owner;
            // Kind 1: the decoder stats in arg go to the dispatcher's audio listener through
            // onAudioDisabled.
            DecoderStats stats = (DecoderStats) this.arg;
            audio.AudioEvents listener = audioDispatcher.listener;
            listener.onAudioDisabled(stats);
        } else if (kind2 == 2) {
            // Kind 2: the listener in arg receives the dispatcher's own window index and period
            // id.
            drm.DrmEvents.Dispatcher drmDispatcher = (drm.DrmEvents.Dispatcher) this.owner;
            ((drm.DrmEvents) this.arg).onDrmKeysRestored(drmDispatcher.windowIndex, drmDispatcher.periodId);
        } else if (kind2 == 4) {
            // Kind 4: the string in arg is passed unchanged to the video listener's
            // onDecoderReleased.
            video.VideoEvents.Dispatcher videoDispatcher = (video.VideoEvents.Dispatcher) this.owner;
            String message = (String) this.arg;
            video.VideoEvents videoListener = videoDispatcher.listener;
            videoListener.onDecoderReleased(message);
        } else if (kind2 == 5) {
            androidx.room.d_2 client = (androidx.room.d_2) this.owner;
            String[] tables = (String[]) this.arg;
            int i3 = androidx.room.d_2.b.e;
            androidx.room.c_2 tracker = client.b;
            // The table names are copied once and the same copy is handed to every observer entry
            // visited.
            String[] argArray = Arrays.copyOf(tables, tables.length);
            // The observer map is walked while holding its own lock, so it cannot change
            // mid-iteration; the loop returns from run() once the entries are exhausted.
            synchronized (tracker.j) {
                Iterator<Map.Entry<androidx.room.c_2.c_3, androidx.room.c_2.d_2>> it = tracker.j.iterator();
                while (true) {
                    store.IterableMap.EntryIterator entries = (store.IterableMap.EntryIterator) it;
                    if (!entries.hasNext()) {
                        return;
                    }
                    Map.Entry next = entries.next();
                    androidx.room.c_2.c_3 key = (androidx.room.c_2.c_3) next.getKey();
                    androidx.room.c_2.d_2 value = (androidx.room.c_2.d_2) next.getValue();
                    // Remote observers are skipped
                    if (!(key instanceof androidx.room.d_2.a)) {
                        value.b(argArray);
                    }
                }
            }
        } else if (kind2 == 6) {
            // Kind 6 ignores arg and only fires the logger's query callback.
            roomdb.QueryLogger logger = (roomdb.QueryLogger) this.owner;
            logger.callback.onQuery();
        } else if (kind2 != 7) {
            switch (kind2) {
                // Kind 8: the throwable in arg becomes a user-facing message built from the
                // error_config_get string and is reported through the owner's onError.
                case 8:
                    ((AppUtils) this.owner).onError(ToastUtil.errorMessage(R.string.error_config_get, (Throwable) this.arg));
                    return;
                // Kind 9: the owner config loads, reporting to the callback passed in arg.
                case 9:
                    ((UserConfig) this.owner).load((AppUtils) this.arg);
                    return;
                case 10:
                    config.WallLoader loader = (config.WallLoader) this.owner;
                    AppUtils cb = (AppUtils) this.arg;
                    try {
                        // Any failure in writing or applying is caught so that an error callback
                        // is posted and a fallback wallpaper entry applied.
                        Log.d("TAG", "setWall: " + UserConfig.Holder.INSTANCE.getWall());
                        File file = utils.FileStore.wall(0);
                        loader.write(file);
                        // A missing or empty file after write means no usable wallpaper was
                        // written, so the entry found for the current wall setting with 2 is
                        // applied instead; otherwise the written file is refreshed with index 0.
                        if (!file.exists() || file.length() <= 0) {
                            loader.apply(bean.ConfigEntry.find(UserConfig.Holder.INSTANCE.getWall(), 2));
                        } else {
                            config.WallLoader.refresh(0);
                        }
                        // The success callback is posted to the main thread before the loader's
                        // entry is updated.
                        App.post(new config.SuccessTask(cb, 3));
                        loader.entry.update();
                        return;
                    } catch (Throwable th) {
                        // On failure the error is posted with the callback and the same fallback
                        // entry is applied as for an empty file.
                        App.post(new config.ErrorTask(cb, th, 2));
                        loader.apply(bean.ConfigEntry.find(UserConfig.Holder.INSTANCE.getWall(), 2));
                        th.printStackTrace();
                        return;
                    }
                case 11:
                    account.PaymentDialog paymentDialog = (account.PaymentDialog) this.owner;
                    Activity activity = (Activity) this.arg;
                    // The contact string is read from site config before inflating and is shown in
                    // the desc view only after the dialog is displayed.
                    String qq = account.AccountStore.get().getData().getSiteConfig().getService_qq();
                    View root = LayoutInflater.from(activity).inflate(R.layout.dialog_payment, null, false);
                    // Each lookup stores its id in missingId before checking, so the exception below
                    // names the first missing view.
                    int missingId = R.id.alipay;
                    TextView alipayView = (TextView) AppUtils.findChildView(root, R.id.alipay);
                    if (alipayView != null) {
                        missingId = R.id.cancel;
                        TextView cancelView = (TextView) AppUtils.findChildView(root, R.id.cancel);
                        if (cancelView != null) {
                            missingId = R.id.desc;
                            TextView descView = (TextView) AppUtils.findChildView(root, R.id.desc);
                            if (descView != null) {
                                missingId = R.id.version;
                                TextView versionView = (TextView) AppUtils.findChildView(root, R.id.version);
                                if (versionView != null) {
                                    missingId = R.id.wechat;
                                    TextView wechatView = (TextView) AppUtils.findChildView(root, R.id.wechat);
                                    if (wechatView != null) {
                                        // The binding is built only after all five views are
                                        // found; any null lookup falls through to the exception
                                        // below.
                                        paymentDialog.binding = new databinding.DialogPaymentBinding((LinearLayout) root, alipayView, cancelView, descView, versionView, wechatView);
                                        versionView.setText("请选择支付方式");
                                        // Each button gets a listener bound to the dialog owner,
                                        // told apart by the kind code passed with it.
                                        paymentDialog.binding.alipay.setOnClickListener(new clicks.PaymentClick(paymentDialog, 5));
                                        paymentDialog.binding.wechat.setOnClickListener(new clicks.DialogClick(paymentDialog, 3));
                                        paymentDialog.binding.cancel.setOnClickListener(new clicks.ActionClick(paymentDialog, 7));
                                        dialogs.DialogBuilder builder = new dialogs.DialogBuilder(activity, 0).setView(paymentDialog.binding.root);
                                        builder.params.cancelable = false;
                                        (paymentDialog.dialog = builder.create()).show();
                                        paymentDialog.binding.desc.setText(qq);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // The id is turned into its resource name so the message reads as a view name
                    // rather than a number.
                    String name = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                case 12:
                    model.SiteModel siteModel = (model.SiteModel) this.owner;
                    DetailResponse response = (DetailResponse) this.arg;
                    // A null page or any exception from showContent sends the model to its error
                    // state instead of propagating.
                    try {
                        siteModel.showContent(response.getList(), response.getPage().getNumber(), response.getTypes());
                        return;
                    } catch (Throwable unused) {
                        siteModel.showError();
                        return;
                    }
                case 13:
                    // The player starts only while the pager shows its first page; on any other
                    // page the fragment in arg is left alone.
                    if (((HomeActivity) this.owner).binding.pager.getCurrentItem() == 0) {
                        ((HomeFragment) this.arg).startPlayerAfterSplash();
                        return;
                    }
                    return;
                case 14:
                    SearchActivity.ResultCallback resultCallback = (SearchActivity.ResultCallback) this.owner;
                    List list = (List) this.arg;
                    adapters.WordAdapter adapter = resultCallback.outer.wordAdapter;
                    // The adapter's list is replaced wholesale, then a full data-set change is
                    // signalled so the list redraws with the new words.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                    return;
                case 15:
                    WordsCallback wordsCallback = (WordsCallback) this.owner;
                    List words = (List) this.arg;
                    VideoActivity videoActivity = wordsCallback.videoActivity;
                    // The words view is made visible before its items are set, and a refresh is
                    // scheduled 1000 ms later.
                    videoActivity.binding.wordsView.setVisibility(View.VISIBLE);
                    videoActivity.wordAdapter.setItems(words);
                    videoActivity.postRefresh(1000L);
                    return;
                case 16:
                    HomeFragment homeFragment = (HomeFragment) this.owner;
                    String[] photos = (String[]) this.arg;
                    ImageView imageView = homeFragment.playerCover;
                    // Nothing happens when the fragment has no cover view.
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        // Only the second element of the array is loaded, so arg needs at least
                        // two entries.
                        Glide.with(homeFragment).load(photos[1]).into(homeFragment.playerCover);
                        return;
                    }
                    return;
                case 17:
                    Refresher refresher = (Refresher) this.owner;
                    Exception exp = (Exception) this.arg;
                    // Only the exception's message reaches the callback, which is null when the
                    // exception carries none.
                    refresher.callback.error(exp.getMessage());
                    return;
                case 18:
                    // The session value is converted to a JS value and passed as the single
                    // argument of the function in arg.
                    script.ScriptRunner runner = (script.ScriptRunner) this.owner;
                    ((JSFunction) this.arg).call(convert.JsConverter.toJs(runner.session.value));
                    return;
                default:
                    android.support.v4.media.a_2.t(this.owner);
                    int level = flags.BuildFlags.LEVEL;
                    throw null;
            }
        } else {
            android.support.v4.media.a_2.t(this.arg);
            throw null;
        }
    }
}
