/*
 * Drives VideoActivity's detail screen: a speed step-down, an opening-time step-up, and a handler
 * h that fills the page from a DetailResponse. h binds the first VodItem to the views and starts
 * the cover load and a title request. It then loads or creates activity.playRecord, which every
 * later step reads to set up the player, speed and flags. An empty list goes to handleEmptyUrl
 * instead.
 */
package app.listeners;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;
import com.lvdouiqjj6.android.tv.R;

import java.net.URLEncoder;
import java.util.Objects;

import app.config.UserConfig;
import app.bean.DetailResponse;
import app.bean.PlayRecord;
import app.bean.VodItem;
import app.event.StateEvent;
import app.http.HttpClient;
import app.presenter.ControlPresenter;
import app.presenter.OptionPresenter;
import setting.AppSettings;
import app.utils.CoverLoader;
import app.utils.ToastUtil;

public final class VideoDetailListener implements CustomUpDownView.SubListener, CustomUpDownView.AddListener, m1.i_2, ControlPresenter.Listener, OptionPresenter.Listener {
     public final VideoActivity activity;

     public VideoDetailListener(VideoActivity activity) {
          this.activity = activity;
     }


     @Override
     public  final void onSub() {
          // Speed drops by 0.1 with a floor of 0.2, e.g. 1.0 gives 0.9 and 0.25 gives 0.2.
          // setSpeed returns the label shown, and the new speed is copied into the play record.
          activity.binding.control.speed.setText(activity.playerManager.setSpeed(Math.max(activity.playerManager.getSpeed() - 0.1F, 0.2F)));
          activity.playRecord.setSpeed(activity.playerManager.getSpeed());
     }

     @Override
     public  final void onAdd() {
          // The opening skip grows by one second but never past half the duration, e.g. opening
          // 29500 with duration 60000 gives min(30500, 30000) = 30000.
          activity.setOpeningTime(Math.min(activity.playRecord.getOpening() + 1000L, activity.playerManager.getDuration() / 2));
     }
@Override
     public final void h(Object result) {
          DetailResponse detail = (DetailResponse) result;
          if (detail.getList().isEmpty()) {
               // handleEmptyUrl gets true only when the response carries a non-empty message.
               activity.handleEmptyUrl(detail.getMsg().length() > 0);
          } else {
               VodItem vod = detail.getList().get(0);
               activity.binding.progressLayout.setState(1);
               // vod.getVodPic takes the intent's "pic" extra as its argument, turned into an
               // empty string when the extra is absent.
               activity.binding.video.setTag(vod.getVodPic(Objects.toString(activity.getIntent().getStringExtra("pic"), "")));
               activity.binding.name.setText(vod.getVodName(activity.getName2()));
               activity.setLinkText(activity.binding.remark, 0, vod.getVodRemarks());
               activity.setLinkText(activity.binding.year, R.string.detail_year, vod.getVodYear());
               activity.setLinkText(activity.binding.area, R.string.detail_area, vod.getVodArea());
               activity.setLinkText(activity.binding.type, R.string.detail_type, vod.getTypeName());
               activity.setLinkText(activity.binding.site, R.string.detail_site, activity.currentSite().getName());
               // Actor text passes through Html.fromHtml, so tags and entities show as plain text.
               activity.setLinkText(activity.binding.actor, R.string.detail_actor, Html.fromHtml(vod.getVodActor()).toString());

               // 获取剧情简介
               TextView contentView = activity.binding.content;

               // 处理简介内容
               String content = "";
               try {
                    // Newlines, <p>, <br> and all whitespace are removed first. Then only the
                    // segment between the first and second separator is kept, checking "&gt;"
                    // before ":" before the full-width "：". For "简介:abc" the result is "abc".
                    String vodContent = vod.getVodContent().replaceAll("\n", "").replaceAll("<p>", "").replaceAll("<br>", "").replaceAll("\\s+", "");
                    if (!vodContent.isEmpty()) {
                         Log.d("TAG", "getTextContent: " + vodContent);
                         // When a separator ends the string, split drops the empty tail, index 1
                         // throws, and the catch sets the fallback text.
                         content = vodContent.contains("&gt;") ? vodContent.split("&gt;")[1] :
                                 vodContent.contains(":") ? vodContent.split(":")[1] :
                                         vodContent.contains("：") ? vodContent.split("：")[1] : vodContent.trim();
                    } else {
                         content = TextUtils.isEmpty(vodContent) ? "" : vodContent.trim();
                    }
               } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached if vod.getVodContent() returns null, since replaceAll is then
                    // called on null.
                    content = "未知";
               }

               // 设置简介的TextView
               activity.setLinkText(contentView, R.string.detail_content, Html.fromHtml(content).toString());
               activity.setLinkText(activity.binding.director, R.string.detail_director, Html.fromHtml(vod.getVodDirector()).toString());
               activity.flagAdapter.setItems(vod.getVodFlags());
               // The synopsis gets more lines as the actor and director rows hide: both gone gives
               // 3, one gone gives 2, neither gives 1.
               activity.binding.content.setMaxLines(activity.isGone(activity.binding.actor) ? activity.isGone(activity.binding.director) ? 3 : 2 : activity.isGone(activity.binding.director) ? 2 : 1);
               activity.binding.video.requestFocus();
               CoverLoader.load(vod.getVodPic(), new VideoArtworkCallback(activity));
               String text = vod.getVodName();
               // The trimmed, URL-encoded title goes to an HTTP service, and WordsCallback handles
               // the reply with the untrimmed title.
               HttpClient.get("https://api.yesapi.cn/?service=App.Scws.GetWords&app_key=YOUR_APP_KEY&text=" + URLEncoder.encode(text.trim())).enqueue(new WordsCallback(activity, text));
               App.removeCallbacks(activity.hideAdRunnable);
               // Reads the history entry for the current cid and historyKey. A miss creates a
               // record seeded with the cover, the name, an episode found from the flags and the
               // default speed.
               activity.playRecord = AppDatabase.get().getHistoryDao().find(UserConfig.getCid(), activity.historyKey());
               if (activity.playRecord == null) {
                    activity.playRecord = new PlayRecord();
                    activity.playRecord.setKey(activity.historyKey());
                    activity.playRecord.setCid(UserConfig.getCid());
                    activity.playRecord.setVodPic(vod.getVodPic());
                    activity.playRecord.setVodName(vod.getVodName());
                    activity.playRecord.findEpisode(vod.getVodFlags());
                    activity.playRecord.setSpeed(AppSettings.getDefaultSpeed());
               }
               // A saved position from the activity overrides the record's stored position.
               if (!TextUtils.isEmpty(activity.savedPosition())) activity.playRecord.setPosition(activity.savedPosition());
               // In incognito mode delete() is called on the record, while the activity keeps
               // using it for the rest of setup.
               if (AppSettings.isIncognito() && activity.playRecord.getKey().equals(activity.historyKey())) activity.playRecord.delete();
               // The opening and ending labels show the play_op and play_ed strings when the
               // stored value is 0, otherwise the formatted time.
               activity.binding.control.opening.setText(activity.playRecord.getOpening() == 0 ? activity.getString(R.string.play_op) : activity.playerManager.formatTime(activity.playRecord.getOpening()));
               activity.binding.control.ending.setText(activity.playRecord.getEnding() == 0 ? activity.getString(R.string.play_ed) : activity.playerManager.formatTime(activity.playRecord.getEnding()));
               activity.binding.control.speed.setText(activity.playerManager.setSpeed(activity.playRecord.getSpeed()));
               // Player choice falls back in order: the record's player, then the site's player
               // type, then the global setting, where -1 means unset.
               activity.playerManager.setPlayer(activity.playRecord != null && activity.playRecord.getPlayer() != -1 ? activity.playRecord.getPlayer() : activity.currentSite().getPlayerType() != -1 ? activity.currentSite().getPlayerType() : AppSettings.getPlayer());
               activity.setScaleMode(activity.scaleMode());
               activity.refreshPlayerUi();
               activity.updateSpeedText();
               // A VodItem with no flags hides the flag row and hands StateEvent(2, 0) to
               // zc.c_2.b().f. Otherwise the record's flag is selected, and episodes are reversed
               // if the record says so.
               boolean isAdvert = vod.getVodFlags().isEmpty();
               activity.binding.flagLayout.setVisibility(isAdvert ? View.GONE : View.VISIBLE);
               if (isAdvert) zc.c_2.b().f(new StateEvent(2, 0));
               else {
                    activity.selectFlag(activity.playRecord.getVodFlag());
                    if (activity.playRecord.isReverse()) activity.reverseEpisodes(true);
               }
               activity.updateFavoriteIcon();
          }
          ToastUtil.show(detail.getMsg());
     }

}
