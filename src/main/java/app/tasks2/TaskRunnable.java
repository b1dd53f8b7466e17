package app.tasks2;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.ui.PlayerView;

import app.tasks.a1_2;
import app.tasks.h0_2;
import app.tasks.y0_2;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import app.listeners.WordsCallback;
import app.listeners.SearchSuggestCallback;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.CollectActivity;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import app.adapter.KeywordAdapter;
import app.bean.BeanLists;
import app.bean.SiteBean;
import app.common.JsonUtil;
import prefs.Prefs;
import app.config.UserConfig;
import app.http.HttpClient;
import app.manager.PlayerManager;
import app.player.HomeFragment;
import app.player.PlayerListener;
import app.tools.ActivityTask;
import app.tools.ResponseUtil;
import app.update.UpdateDialogTask;
import setting.Updater;
import callback.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import q1.p0_2;

/**
 * Runs one of many small tasks, chosen by mKind. mTarget and mArgument are cast to different types
 * in each case, so whoever builds an instance must pair the kind with the matching objects. A
 * mismatch only fails when run() casts, with a ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final int mKind;
    public final Object mTarget;
    public final Object mArgument;

    @Override
    public final void run() {
        switch (mKind) {
            case 0: {
                Sync.Releasable worker = (Sync.Releasable) this.mTarget;
                Runnable target = (Runnable) this.mArgument;
                Objects.requireNonNull(worker);
                // release() runs in finally, so the worker is released even when the task throws.
                // The exception still propagates after the release.
                try {
                    target.run();
                } finally {
                    worker.release();
                }
                return;
            }
            case 1: {
                t1.p_2 owner = (t1.p_2) this.mTarget;
                t1.p_2.b_2 consumer = (t1.p_2.b_2) this.mArgument;
                consumer.a(owner.c());
                return;
            }
            case 22: {
                CollectActivity collectActivity = (CollectActivity) this.mTarget;
                SiteBean siteBean = (SiteBean) this.mArgument;
                Objects.requireNonNull(collectActivity);
                // Any failure of the search, including a runtime error, is silently dropped.
                try {
                    collectActivity.mCollector.search(siteBean, collectActivity.getKeyword(), false);
                    return;
                } catch (Throwable throwable) {
                    return;
                }
            }
            case 20: {
                ActivityTask googleDriveWebDavApi = (ActivityTask) this.mTarget;
                Activity recentActivity = (Activity) this.mArgument;
                Objects.requireNonNull(googleDriveWebDavApi);
                App.post(new app.tasks.DispatchTask(googleDriveWebDavApi, recentActivity, 11));
                return;
            }
            case 23: {
                HomeActivity.RefreshTask homeFragmentPagerAdapter = (HomeActivity.RefreshTask) this.mTarget;
                HomeFragment homeFragment = (HomeFragment) this.mArgument;
                // Refreshes only while the pager shows its first page. On other pages the request
                // is ignored.
                if (homeFragmentPagerAdapter.this$0.mBinding.pager.getCurrentItem() == 0) {
                    homeFragment.onRefresh();
                    return;
                }
                return;
            }
            case 24: {
                SearchActivity searchActivity = (SearchActivity) this.mTarget;
                KeywordAdapter keywordAdapter = searchActivity.mKeywordAdapter;
                String word = (String) this.mArgument;
                // Keeps a most-recent-first list of at most 8 keywords. A repeated word moves to
                // the front and the size is unchanged, so the whole range is re-notified. A new
                // word is inserted at 0.
                int indexOf = keywordAdapter.mItems.indexOf(word);
                if (indexOf != -1) {
                    keywordAdapter.mItems.remove(indexOf);
                    keywordAdapter.mItems.add(0, word);
                    keywordAdapter.g(0, keywordAdapter.mItems.size());
                } else {
                    keywordAdapter.mItems.add(0, word);
                    keywordAdapter.a.d(0, 1);
                }
                // Only a new word can push the list to 9 entries. Index 8 is then the oldest
                // entry, and it is the one dropped.
                if (keywordAdapter.mItems.size() > 8) {
                    keywordAdapter.mItems.remove(8);
                    keywordAdapter.h(8);
                }
                KeywordAdapter.OnClickListener mOnClick = keywordAdapter.mListener;
                int b10 = keywordAdapter.b();
                // Assumes the adapter's listener is the SearchActivity itself. Any other listener
                // fails this cast.
                SearchActivity this$0 = (SearchActivity) mOnClick;
                this$0.onKeywordChanged(b10);
                // Persists the trimmed, reordered list after every change, so the stored order
                // matches what is shown.
                Prefs.put("keyword", App.instance.gson.toJson(keywordAdapter.mItems));
                return;
            }
            case 25: {
                SearchSuggestCallback searchSuggestCallback = (SearchSuggestCallback) this.mTarget;
                List list = (List) this.mArgument;
                searchSuggestCallback.activity.mSuggestAdapter.setItems(list);
                return;
            }
            case 26: {
                WordsCallback wordsCallback = (WordsCallback) this.mTarget;
                List<String> words = (List<String>) this.mArgument;
                VideoActivity videoActivity = wordsCallback.videoActivity;
                videoActivity.binding.words.setVisibility(View.VISIBLE);
                videoActivity.mWordAdapter.addAll(words);
                videoActivity.postRefresh(1000);
                return;
            }

            case 27: {
                HomeFragment homeFragment = (HomeFragment) this.mTarget;
                String message = (String) this.mArgument;
                PlayerView playerView = homeFragment.playerView;
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(homeFragment.f(), message, 1).show();
                return;
            }
            case 28: {
                PlayerListener playerListener = (PlayerListener) this.mTarget;
                p0_2 Size = (p0_2) this.mArgument;
                Objects.requireNonNull(playerListener);
                int width = Size.a;
                int height = Size.b;
                // 1.7777778F is 16:9
                if (width <= 0 || height <= 0 || Math.abs((((float) width) / height) * Size.d - 1.7777778F) < 0.1f) {
                    //default不裁剪 3拉伸
                    playerListener.owner.playerView.setResizeMode(3);
                    return;
                }
                //4是裁剪
                playerListener.owner.playerView.setResizeMode(4);
                return;
            }

            case 2:
            {
                h0_2 this$0 = (h0_2) this.mTarget;
                a1_2 message = (a1_2) this.mArgument;
                Objects.requireNonNull(this$0);
                // The error is logged and then rethrown unchecked, so it surfaces on whichever
                // thread runs this task.
                try {
                    this$0.d(message);
                    return;
                } catch (b2.l_2 e10) {
                    t1.n_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e10);
                    throw new RuntimeException(e10);
                }
            }
            case 3: {
                y0_2.a_2 bindingBoost = (y0_2.a_2) this.mTarget;
                Pair boostState = (Pair) this.mArgument;
                bindingBoost.this$0.h.O((Integer) boostState.first, (p2.u_2.b_2) boostState.second);
                return;
            }
            case 4: {
                d2.h_2.a_2 entry = (d2.h_2.a_2) this.mTarget;
                b2.f_2 counters = (b2.f_2) this.mArgument;
                Objects.requireNonNull(entry);
                // Makes the counter values written on other threads visible here.
                synchronized (counters) {
                }
                entry.b.t(counters);
                return;
            }
            case 5:
            {
                d2.h_2.a_2 entry2 = (d2.h_2.a_2) this.mTarget;

                String string = (String) this.mArgument;


                entry2.b.d(string);
                return;
            }
            case 6: {
                g2.b_2.e_2 mediaSourceList = (g2.b_2.e_2) this.mTarget;
                q1.s_2 currentPlayerState = (q1.s_2) this.mArgument;
                g2.b_2 stickyHigh2Boost = mediaSourceList.this$0;
                if (stickyHigh2Boost.p != 0 && !mediaSourceList.c) {
                    Looper looper = stickyHigh2Boost.t;
                    Objects.requireNonNull(looper);
                    mediaSourceList.b = stickyHigh2Boost.f(looper, mediaSourceList.a, currentPlayerState, false);
                    mediaSourceList.this$0.n.add(mediaSourceList);
                }
                return;
            }
            case 7: {

                g2.f_2.a_2 track = (g2.f_2.a_2) this.mTarget;
                g2.f_2 track2 = (g2.f_2) this.mArgument;
                track2.M(track.a, track.b);
                return;
            }

            case 8: {
                i2.b_2.b_3 bindingSmart = (i2.b_2.b_3) this.mTarget;
                Uri bindingSmart2 = (Uri) this.mArgument;
                bindingSmart.i = false;
                bindingSmart.c(bindingSmart2);
                return;
            }
            case 9: {
                androidx.media3.exoplayer.rtsp.d_2.b_2 iceServers = (androidx.media3.exoplayer.rtsp.d_2.b_2) this.mTarget;
                List header = (List) this.mArgument;
                androidx.media3.exoplayer.rtsp.d_2.g(iceServers.this$0, header);

                Pattern RESPONSE_STATUS_CODE_LINE = androidx.media3.exoplayer.rtsp.h_2.b;
                // The first line decides the direction. If it matches the status-line pattern, the
                // lines are a response to one of our requests. Anything else is treated as a
                // request from the server and is answered with 405 below.
                if (RESPONSE_STATUS_CODE_LINE.matcher((CharSequence) header.get(0)).matches()) {
                    Matcher statusLineMatcher = RESPONSE_STATUS_CODE_LINE.matcher((CharSequence) header.get(0));
                    AppUtils.checkArgument(statusLineMatcher.matches());
                    String group = statusLineMatcher.group(1);
                    Objects.requireNonNull(group);
                    int responseStatusCode = Integer.parseInt(group);
                    // A blank line separates the headers from the body. Example: ["RTSP/1.0 200
                    // OK", "CSeq: 3", "", "v=0"] gives idx 2, headers ["CSeq: 3"] and body
                    // ["v=0"]. With no blank line, or a blank first line, checkArgument rejects
                    // the message.
                    int idx = header.indexOf("");
                    AppUtils.checkArgument(idx > 0);
                    List headers = header.subList(1, idx);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 responseBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    responseBuilder.b(headers);
                    androidx.media3.exoplayer.rtsp.e_2 response = new androidx.media3.exoplayer.rtsp.e_2(responseBuilder);
                    String messageBody = Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h).join(header.subList(idx + 1, header.size()));

                    // CSeq pairs the response with the request that is waiting for it. This parse
                    // happens before the try below, so a missing or non-numeric CSeq is thrown out
                    // of run() and is not reported through d_2.b.
                    String sequenceNumberString = response.b("CSeq");
                    Objects.requireNonNull(sequenceNumberString);
                    int sequenceNumber = Integer.parseInt(sequenceNumberString);
                    m2.j_2 requestInfo = iceServers.this$0.g.get(sequenceNumber);
                    // A response whose sequence number matches no pending request is dropped.
                    // Removing the entry first also means a second response with the same CSeq is
                    // dropped.
                    if (requestInfo == null) {
                        return;
                    }

                    iceServers.this$0.g.remove(sequenceNumber);
                    int requestMethod = requestInfo.b;
                    Exception exception;

                    try {
                        switch (responseStatusCode) {
                            case 200:
                                switch (requestMethod) {
                                    case 10: {
                                        String sessionHeader = response.b("Session");
                                        String transportHeader = response.b("Transport");
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw q1.a0.c("Missing mandatory session or transport header", null);
                                        }
                                        androidx.media3.exoplayer.rtsp.h_2.b_2 sessionInfo = androidx.media3.exoplayer.rtsp.h_2.f(sessionHeader);

                                        AppUtils.checkState(iceServers.this$0.o != -1);

                                        androidx.media3.exoplayer.rtsp.d_2 client = iceServers.this$0;
                                        client.o = 1;
                                        client.l = sessionInfo.a;
                                        client.j();

                                        return;
                                    }
                                    case 4: {
                                        ImmutableList adjustList = ImmutableList.copyOf(androidx.media3.exoplayer.rtsp.h_2.e(response.b("Public")));

                                        if (iceServers.this$0.m != null) {
                                            return;
                                        }
                                        // An empty Public list is taken as no restriction. Only a
                                        // non-empty list that lacks method 2 is reported as an
                                        // error.
                                        if (!(adjustList.isEmpty() || adjustList.contains(2))) {
                                            ((androidx.media3.exoplayer.rtsp.f_2.a_2) iceServers.this$0.a).e("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        iceServers.this$0.h.c(iceServers.this$0.h.a(2,
                                                iceServers.this$0.l, ImmutableMap.of(), iceServers.this$0.i));

                                        return;
                                    }
                                    case 6: {
                                        String info = response.b("Range");
                                        m2.k_2 range = info == null ? m2.k_2.c : m2.k_2.a(info);
                                        ImmutableList rtpInfos;

                                        try {
                                            String rtpInfo = response.b("RTP-Info");
                                            rtpInfos = rtpInfo == null ? ImmutableList.of() : m2.l_2.a(rtpInfo, iceServers.this$0.i);
                                        } catch (q1.a0 e) {
                                            // Ignores malformed RTP-Info.
                                            rtpInfos = ImmutableList.of();
                                        }

                                        iceServers.c(new m2.g(range, rtpInfos));
                                        return;
                                    }
                                    case 7:
                                    case 8:
                                        return;
                                    case 5:

                                        iceServers.b();
                                        return;
                                    case 11:
                                        return;
                                    case 2:

                                        iceServers.a(new m2.g(response, m2.n_2.a(messageBody)));

                                        return;
                                    case 3:
                                        return;
                                    case 1:
                                        return;
                                    case 12:
                                        return;
                                    case 9:
                                        return;

                                }
                                // A 200 for a method code not listed above throws
                                // IllegalStateException. The catch below does not cover it, so it
                                // escapes run().
                                throw new IllegalStateException();

                            case 401: {
                                androidx.media3.exoplayer.rtsp.d_2 client = iceServers.this$0;
                                // Credentials are retried only once. q is set after the request is
                                // resent, so a second 401, or any 401 while k is null, falls
                                // through to the error below.
                                if (client.k != null && !client.q) {
                                    ImmutableList<String> authenticateHeaders = response.a.get(androidx.media3.exoplayer.rtsp.e_2.a("WWW-Authenticate"));
                                    if (authenticateHeaders.isEmpty()) {
                                        throw q1.a0.c("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Takes the first WWW-Authenticate header whose parsed a is 2.
                                    // If none matches, n keeps the result of the last header.
                                    for (int i = 0; i < authenticateHeaders.size(); ++i) {
                                        iceServers.this$0.n = androidx.media3.exoplayer.rtsp.h_2.h(authenticateHeaders.get(i));
                                        if (iceServers.this$0.n.a == 2) {
                                            break;
                                        }
                                    }

                                    iceServers.this$0.h.b();
                                    iceServers.this$0.q = true;
                                    return;
                                }
                                String errorString = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;
                                androidx.media3.exoplayer.rtsp.d_2.b(client, new RtspMediaSource.c_2(errorString));
                                return;
                            }
                            case 301:
                            case 302: {

                                // o is reset to 0 unless it is -1. The new Location then replaces
                                // i and k before method 2 is sent again.
                                if (iceServers.this$0.o != -1) {
                                    iceServers.this$0.o = 0;
                                }
                                String orig = response.b("Location");
                                if (orig == null) {
                                    ((androidx.media3.exoplayer.rtsp.f_2.a_2) iceServers.this$0.a).e(
                                            "Redirection without new location.", null);
                                    return;
                                }
                                Uri requestUri = Uri.parse(orig);
                                iceServers.this$0.i = androidx.media3.exoplayer.rtsp.h_2.i(requestUri);
                                iceServers.this$0.k = androidx.media3.exoplayer.rtsp.h_2.g(requestUri);
                                iceServers.this$0.h.c( iceServers.this$0.h.a(2,
                                        iceServers.this$0.l, ImmutableMap.of(), iceServers.this$0.i));
                                return;
                            }
                            case 461: {

                                String statusMessage = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;

                                String transport = requestInfo.c.b("Transport");
                                Objects.requireNonNull(transport);
                                // d_2 is chosen only when the failed request was method 10 and its
                                // own Transport header has no "TCP". Every other 461 becomes c_2.
                                RtspMediaSource.c_2 exception_ =
                                        requestMethod == 10 && !transport.contains("TCP")
                                                ? new RtspMediaSource.d_2(statusMessage)
                                                : new RtspMediaSource.c_2(statusMessage);
                                androidx.media3.exoplayer.rtsp.d_2.b(iceServers.this$0, exception_);
                                return;
                            }
                            default: {
                                String errorString = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;

                                androidx.media3.exoplayer.rtsp.d_2.b(iceServers.this$0, new RtspMediaSource.c_2(errorString));
                                return;
                            }
                        }
                    } catch (q1.a0 | IllegalArgumentException e) {
                        exception = e;

                    }
                    // Reached only through the catch above, because every other path returns.
                    androidx.media3.exoplayer.rtsp.d_2.b(iceServers.this$0, new RtspMediaSource.c_2(exception));
                    return;
                } else {
                    // A request from the server is always answered with "405 Method Not Allowed".
                    // Its body is parsed but not used, and the reply only echoes the server's
                    // CSeq.
                    androidx.media3.exoplayer.rtsp.d_2.c_2 messageSender = iceServers.this$0.h;

                    Matcher requestMatcher = androidx.media3.exoplayer.rtsp.h_2.a.matcher((CharSequence) header.get(0));
                    AppUtils.checkArgument(requestMatcher.matches());
                    String method2 = requestMatcher.group(1);
                    Objects.requireNonNull(method2);

                    androidx.media3.exoplayer.rtsp.h_2.d(method2);
                    String uri = requestMatcher.group(2);
                    Objects.requireNonNull(uri);
                    Uri.parse(uri);

                    int headerStartIdx = header.indexOf("");
                    AppUtils.checkArgument(headerStartIdx > 0);
                    List headers = header.subList(1, headerStartIdx);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 requestBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    requestBuilder.b(headers);
                    androidx.media3.exoplayer.rtsp.e_2 response = new androidx.media3.exoplayer.rtsp.e_2(requestBuilder);
                    Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h).join(header.subList(headerStartIdx + 1, header.size()));
                    String sequenceNumberString = response.b("CSeq");
                    Objects.requireNonNull(sequenceNumberString);
                    int sequenceNumber = Integer.parseInt(sequenceNumberString);
                    androidx.media3.exoplayer.rtsp.d_2 dut = messageSender.this$0;

                    androidx.media3.exoplayer.rtsp.e_2.a_2 supportedBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2(dut.c, dut.l, sequenceNumber);
                    androidx.media3.exoplayer.rtsp.e_2 supportedResponse = new androidx.media3.exoplayer.rtsp.e_2(supportedBuilder);
                    String statusLine = t1.z_2.o("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed");

                    AppUtils.checkArgument(supportedResponse.b("CSeq") != null);
                    ImmutableList.Builder listBuilder = ImmutableList.builder();
                    listBuilder.add(statusLine);
                    ImmutableListMultimap<String, String> headersList = supportedResponse.a;
                    Iterator iterator = headersList.keySet().iterator();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList<String> headerValues = headersList.get(headerName);
                        for (int i = 0; i < headerValues.size(); i++) {
                            listBuilder.add(t1.z_2.o("%s: %s", headerName, headerValues.get(i)));
                        }
                    }
                    // The second empty line ends the message with an empty body after the blank
                    // header separator.
                    listBuilder.add("");
                    listBuilder.add("");
                    ImmutableList responseLines = listBuilder.build();
                    androidx.media3.exoplayer.rtsp.d_2.g(messageSender.this$0, responseLines);

                    messageSender.this$0.j.g(responseLines);
                    // Keeps messageSender.a at least one above the server's CSeq. With a = 3 and
                    // server CSeq 5 it becomes 6. With a = 9 it stays 9.
                    messageSender.a = Math.max(messageSender.a, sequenceNumber + 1);
                    return;
                }


            }
            case 10: {
                p2.b0_2 this$0 = (p2.b0_2) this.mTarget;

                y2.c0 timeline = (y2.c0) this.mArgument;
                // A placeholder timeline is used whenever r is set. The real timeline is still the
                // one read for N and the duration check.
                this$0.M = this$0.r == null ? timeline : new y2.c0.b_2(-9223372036854775807L);
                this$0.N = timeline.i();
                // Duration counts as unknown only when T is false and i() returns
                // -9223372036854775807L. In that case P becomes 7, otherwise 1.
                boolean isDurationUnknown = !this$0.T && timeline.i() == -9223372036854775807L;
                this$0.O = isDurationUnknown;

                this$0.P = isDurationUnknown ? 7 : 1;
                p2.b0_2.b_2 playbackLooperHandler = this$0.g;
                long j =this$0.N;
                boolean compread = timeline.d();
                boolean m3 = this$0.O;
                ((p2.c0) playbackLooperHandler).z(j, compread,m3);
                // t() runs only while J is false.
                if (this$0.J == false) {
                    this$0.t();
                }
                return;
            }
            case 11: {
                android.support.v4.media.a_2.t(this.mTarget);
                p2.u_2.b_2 periodId = q2.a_2.k;
                // Always ends in a NullPointerException.
                throw null;
            }

            case 12: {
                w2.k_2.a_2 eventListenerHandler = (w2.k_2.a_2) this.mTarget;
                Exception exception = (Exception) this.mArgument;
                w2.k_2 eventListener = eventListenerHandler.b;
                eventListener.q(exception);

                return;
            }
            case 13: {
                w2.k_2.a_2 eventListenerHandler2 = (w2.k_2.a_2) this.mTarget;
                b2.f_2 counters = (b2.f_2) this.mArgument;
                Objects.requireNonNull(eventListenerHandler2);
                // Makes the counter values written on other threads visible here.
                synchronized (counters) {
                }
                eventListenerHandler2.b.r(counters);
                return;
            }

            case 14: {
                w2.k_2.a_2 eventListenerHandler3 = (w2.k_2.a_2) this.mTarget;
                p0_2 staticMetadataLoadCompletedEvent = (p0_2) this.mArgument;
                w2.k_2 eventListener = eventListenerHandler3.b;
                int i = t1.z_2.a;
                eventListener.s(staticMetadataLoadCompletedEvent);
                return;
            }


            case 15: {
                h4.g owner = (h4.g) this.mTarget;
                String str = (String) this.mArgument;
                q7.e_2.g0(owner, "this$0");
                q7.e_2.g0(str, "$sql");


                owner.a.a();
                return;
            }
            case 16: {
                Updater soUpdateUtil = (Updater) this.mTarget;
                Activity activity = (Activity) this.mArgument;
                Objects.requireNonNull(soUpdateUtil);
                try {

                    // Any network, decode or JSON error is printed and skipped, and no dialog is
                    // shown.
                    String jsonString = ResponseUtil.decode(HttpClient.string(soUpdateUtil.getCheckUrl()), "版本更新", true);
                    JSONObject object = new JSONObject(jsonString);
                    // Acts only on code 1 with a data object that has upgradetext.
                    if (object.optInt("code") == 1 && object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        if (data.has("upgradetext")) {
                            // enforce and downloadUrl are stored even when the versions match and
                            // no dialog follows.
                            soUpdateUtil.enforce = data.getInt("enforce");
                            // The value is unused, but getString still throws if packagesize is
                            // missing. That aborts the check before any dialog.
                            data.getString("packagesize");
                            soUpdateUtil.downloadUrl = data.getString("downloadurl");
                            String oldCode = data.getString("version");
                            String newCode = data.getString("newversion");
                            String tips = data.getString("upgradetext");
                            // Plain string inequality, not a version ordering. "1.9" against
                            // "1.10" triggers the dialog, and so would a newversion lower than the
                            // current one.
                            if (!oldCode.equals(newCode)) {
                                App.post(new UpdateDialogTask(soUpdateUtil, activity, newCode, tips, 0));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 17: {
                UserConfig userConfig = (UserConfig) this.mTarget;
                AppUtils function = (AppUtils) this.mArgument;
                // Inline JSON is used only when it is non-empty and the setting is enabled.
                // Otherwise the config is loaded through load().
                if (!TextUtils.isEmpty(userConfig.setting.getJson()) && userConfig.setting.isEnabled()) {
                    userConfig.parse(JsonUtil.parse(userConfig.setting.getJson()).getAsJsonObject(), function);
                } else {
                    userConfig.load(function);
                }
                return;
            }
            case 18: {
                BeanLists.merge((List) this.mTarget, (List) this.mArgument);
                return;
            }
            case 19: {

                File path = (File) this.mTarget;
                String url = (String) this.mArgument;
                try {
                    // Only IOException is caught and printed. Any other exception from the call or
                    // the write escapes run().
                    com.bumptech.glide.e_2.D0(path, HttpClient.newCall(ResponseUtil.fixUrl(url)).execute().body().bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 21: {
                PlayerManager playerManager = (PlayerManager) this.mTarget;
                kb.d_2 subscriber = (kb.d_2) this.mArgument;
                subscriber.b(playerManager.getCurrent());
                return;
            }

            // Catches every kind not listed above, including unknown values. Those are cast to
            // AppUtils and a String.
            default: {
                AppUtils callback = (AppUtils) this.mTarget;
                String key = (String) this.mArgument;
                callback.onResult(key);
            }

        }
    }

    /**
     * The parameter order is target, argument, kind, which differs from the field order. Swapped
     * arguments still compile.
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        mKind = kind;
        mTarget = target;
        mArgument = argument;
    }
}
