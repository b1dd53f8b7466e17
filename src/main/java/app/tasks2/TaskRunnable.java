/*
 * Packs one deferred action into a Runnable. The constructor stores a kind number and two untyped
 * objects, and run switches on that kind. Each branch casts the target and argument to the types
 * it expects, then makes one call or a short series of calls on them. A target or argument of the
 * wrong type fails with ClassCastException only when run executes, not at construction. The
 * branches cover app screens, media player events, RTSP message handling, an update check, config
 * loading, a file download and, for kinds above 28 or below 0, a string result callback.
 */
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

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import q1.p0_2;

public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run: values 0 to 28 each have a case, and any other value goes to the
     * default callback branch.
     */
    public final int mKind;
    /**
     * Main receiver of the action; its required type depends entirely on mKind and is checked only
     * by the cast inside run.
     */
    public final Object mTarget;
    /**
     * Payload for the action, such as a keyword, list, URI, message lines or a callback; run casts
     * it per kind in the same way as mTarget.
     */
    public final Object mArgument;

    @Override
    public final void run() {
        // Cases are not in numeric order, and each one returns or throws, so no branch falls
        // through into the next.
        switch (mKind) {
            case 0: {
                // Kind 0 runs the wrapped Runnable and then releases the worker.
                Sync.Releasable worker = (Sync.Releasable) this.mTarget;
                Runnable target = (Runnable) this.mArgument;
                Objects.requireNonNull(worker);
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
                // Kind 1 passes the owner's c() result straight to the consumer's a(), so the
                // value is read when the task runs, not when it was built.
                consumer.a(owner.c());
                return;
            }
            case 22: {
                CollectActivity collectActivity = (CollectActivity) this.mTarget;
                SiteBean siteBean = (SiteBean) this.mArgument;
                Objects.requireNonNull(collectActivity);
                try {
                    // Kind 22 searches one site with the activity's keyword as read at run time;
                    // the false flag is passed through unchanged.
                    collectActivity.mCollector.search(siteBean, collectActivity.getKeyword(), false);
                    return;
                } catch (Throwable throwable) {
                    return;
                }
            }
            case 20: {
                ActivityTask activityTask = (ActivityTask) this.mTarget;
                Activity recentActivity = (Activity) this.mArgument;
                Objects.requireNonNull(activityTask);
                // Kind 20 does no work itself: it posts a DispatchTask of kind 11 with the same
                // task and activity through App.post.
                App.post(new app.tasks.DispatchTask(activityTask, recentActivity, 11));
                return;
            }
            case 23: {
                HomeActivity.RefreshTask refreshTask = (HomeActivity.RefreshTask) this.mTarget;
                HomeFragment homeFragment = (HomeFragment) this.mArgument;
                // The refresh happens only while the home pager shows page 0; on any other page
                // the task does nothing.
                if (refreshTask.this$0.mBinding.pager.getCurrentItem() == 0) {
                    homeFragment.onRefresh();
                    return;
                }
                return;
            }
            case 24: {
                SearchActivity searchActivity = (SearchActivity) this.mTarget;
                KeywordAdapter keywordAdapter = searchActivity.mKeywordAdapter;
                String word = (String) this.mArgument;
                // Kind 24 keeps a most-recent-first keyword history capped at eight entries, and
                // indexOf finds a word already in it.
                int indexOf = keywordAdapter.mItems.indexOf(word);
                if (indexOf != -1) {
                    // An existing word is moved to the front instead of duplicated; g(0, size)
                    // covers the whole list because every item before the old position shifts by
                    // one.
                    keywordAdapter.mItems.remove(indexOf);
                    keywordAdapter.mItems.add(0, word);
                    keywordAdapter.g(0, keywordAdapter.mItems.size());
                } else {
                    // A new word is inserted at index 0, and d(0, 1) is called for that single new
                    // position.
                    keywordAdapter.mItems.add(0, word);
                    keywordAdapter.a.d(0, 1);
                }
                // Only index 8 is removed per call, so a list that held eight before an insert
                // goes back to eight; for example, nine items after adding a new word lose the
                // oldest one.
                if (keywordAdapter.mItems.size() > 8) {
                    keywordAdapter.mItems.remove(8);
                    keywordAdapter.h(8);
                }
                KeywordAdapter.OnClickListener listener = keywordAdapter.mListener;
                int count = keywordAdapter.b();
                // The adapter's listener is cast to SearchActivity, so any other listener type
                // throws ClassCastException here.
                SearchActivity activity = (SearchActivity) listener;
                activity.onKeywordChanged(count);
                // After every change the whole list is stored as JSON under keyword, so the saved
                // history keeps the adapter's order.
                Prefs.put("keyword", App.instance.gson.toJson(keywordAdapter.mItems));
                return;
            }
            case 25: {
                SearchSuggestCallback searchSuggestCallback = (SearchSuggestCallback) this.mTarget;
                List list = (List) this.mArgument;
                // Kind 25 replaces the search activity's suggestion items with the given list.
                searchSuggestCallback.activity.mSuggestAdapter.setItems(list);
                return;
            }
            case 26: {
                WordsCallback wordsCallback = (WordsCallback) this.mTarget;
                List<String> words = (List<String>) this.mArgument;
                VideoActivity videoActivity = wordsCallback.videoActivity;
                // Kind 26 makes the word row visible, appends the words to its adapter and passes
                // 1000 to postRefresh.
                videoActivity.binding.words.setVisibility(View.VISIBLE);
                videoActivity.mWordAdapter.addAll(words);
                videoActivity.postRefresh(1000);
                return;
            }

            case 27: {
                HomeFragment homeFragment = (HomeFragment) this.mTarget;
                String message = (String) this.mArgument;
                PlayerView playerView = homeFragment.playerView;
                // playerView may be null, so it is hidden only when present; the toast is shown
                // either way, using f() as its Context.
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                }
                Toast.makeText(homeFragment.f(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 28: {
                PlayerListener playerListener = (PlayerListener) this.mTarget;
                p0_2 videoSize = (p0_2) this.mArgument;
                Objects.requireNonNull(playerListener);
                int width = videoSize.a;
                // Kind 28 chooses the resize mode from the video size: unknown dimensions, or a
                // width/height ratio times d within 0.1 of 16:9, give mode 3. For example,
                // 1920x1080 with d = 1.0 gives 1.7778 and mode 3, while 1440x1080 with d = 1.0
                // gives 1.3333, off by 0.444, and mode 4.
                int height = videoSize.b;
                // 1.7777778F is 16:9
                if (width <= 0 || height <= 0 || Math.abs((((float) width) / height) * videoSize.d - 1.7777778F) < 0.1f) {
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
                // Kind 2 hands the message to d() on the player object.
                h0_2 playerInternal = (h0_2) this.mTarget;
                a1_2 message = (a1_2) this.mArgument;
                Objects.requireNonNull(playerInternal);
                try {
                    playerInternal.d(message);
                    return;
                } catch (b2.l_2 e10) {
                    t1.n_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e10);
                    // A b2.l_2 failure is logged under the ExoPlayerImplInternal tag and wrapped
                    // in a RuntimeException, so it escapes run, which cannot declare a checked
                    // exception.
                    throw new RuntimeException(e10);
                }
            }
            case 3: {
                y0_2.a_2 listener = (y0_2.a_2) this.mTarget;
                // Kind 3 unpacks a Pair whose first is an Integer and whose second is a
                // p2.u_2.b_2, and forwards both to O() on the outer object's h field.
                Pair windowAndPeriod = (Pair) this.mArgument;
                listener.this$0.h.O((Integer) windowAndPeriod.first, (p2.u_2.b_2) windowAndPeriod.second);
                return;
            }
            case 4: {
                d2.h_2.a_2 entry = (d2.h_2.a_2) this.mTarget;
                b2.f_2 counters = (b2.f_2) this.mArgument;
                Objects.requireNonNull(entry);
                // Makes the counter values written on other threads visible here.
                synchronized (counters) {
                }
                // Kind 4 passes the counters to t() on the entry's b field, only after the empty
                // synchronized block on them has been entered and left.
                entry.b.t(counters);
                return;
            }
            case 5:
            {
                d2.h_2.a_2 entry2 = (d2.h_2.a_2) this.mTarget;

                String decoderName = (String) this.mArgument;


                // Kind 5 forwards the decoder name string to d() on the entry's b field.
                entry2.b.d(decoderName);
                return;
            }
            case 6: {
                g2.b_2.e_2 sessionReference = (g2.b_2.e_2) this.mTarget;
                q1.s_2 format = (q1.s_2) this.mArgument;
                g2.b_2 sessionManager = sessionReference.this$0;
                // Kind 6 acts only when the manager's p is nonzero and the reference's c flag is
                // false; otherwise the format is dropped.
                if (sessionManager.p != 0 && !sessionReference.c) {
                    Looper looper = sessionManager.t;
                    // The manager's looper t must be set by now; if it is null, requireNonNull
                    // throws before f() runs.
                    Objects.requireNonNull(looper);
                    sessionReference.b = sessionManager.f(looper, sessionReference.a, format, false);
                    // The result of f() is stored in the reference, and the reference is added to
                    // the manager's n collection.
                    sessionReference.this$0.n.add(sessionReference);
                }
                return;
            }
            case 7: {

                g2.f_2.a_2 requestResponse = (g2.f_2.a_2) this.mTarget;
                g2.f_2 session = (g2.f_2) this.mArgument;
                // Kind 7 passes the stored a and b values of the pair to the session's M method.
                session.M(requestResponse.a, requestResponse.b);
                return;
            }

            case 8: {
                i2.b_2.b_3 loader = (i2.b_2.b_3) this.mTarget;
                Uri uri = (Uri) this.mArgument;
                // Kind 8 clears the loader's i flag before calling c(uri), so c always starts with
                // the flag reset.
                loader.i = false;
                loader.c(uri);
                return;
            }
            case 9: {
                // Kind 9 handles one RTSP message, given as a list of lines; the first line
                // decides whether it is a response or a request from the server.
                androidx.media3.exoplayer.rtsp.d_2.b_2 listener = (androidx.media3.exoplayer.rtsp.d_2.b_2) this.mTarget;
                List header = (List) this.mArgument;
                // The raw lines go to g on the client before any parsing, on both branches.
                androidx.media3.exoplayer.rtsp.d_2.g(listener.this$0, header);

                Pattern statusLinePattern = androidx.media3.exoplayer.rtsp.h_2.b;
                // A first line that matches the status-line pattern b takes the response branch,
                // and anything else is handled as a server request.
                if (statusLinePattern.matcher((CharSequence) header.get(0)).matches()) {
                    // A second matcher is built because the state of the earlier one is not kept;
                    // its group 1 holds the numeric status code.
                    Matcher statusLineMatcher = statusLinePattern.matcher((CharSequence) header.get(0));
                    AppUtils.checkArgument(statusLineMatcher.matches());
                    String group = statusLineMatcher.group(1);
                    Objects.requireNonNull(group);
                    int responseStatusCode = Integer.parseInt(group);
                    // The first empty line splits headers from body and must have an index above
                    // 0. For example, lines [status, CSeq: 3, "", body] give idx 2, headers [CSeq:
                    // 3] and body lines [body].
                    int idx = header.indexOf("");
                    AppUtils.checkArgument(idx > 0);
                    List headers = header.subList(1, idx);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 responseBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    responseBuilder.b(headers);
                    androidx.media3.exoplayer.rtsp.e_2 response = new androidx.media3.exoplayer.rtsp.e_2(responseBuilder);
                    String messageBody = Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h).join(header.subList(idx + 1, header.size()));

                    String sequenceNumberString = response.b("CSeq");
                    // A response without a CSeq header throws NullPointerException here, outside
                    // the try below.
                    Objects.requireNonNull(sequenceNumberString);
                    int sequenceNumber = Integer.parseInt(sequenceNumberString);
                    // A response is ignored when no pending request has its sequence number; a
                    // matched request is removed, so a repeated response with the same CSeq is
                    // ignored too.
                    m2.j_2 requestInfo = listener.this$0.g.get(sequenceNumber);
                    if (requestInfo == null) {
                        return;
                    }

                    listener.this$0.g.remove(sequenceNumber);
                    // The pending request's method code b chooses the success handler below.
                    int requestMethod = requestInfo.b;
                    Exception exception;

                    try {
                        // Every handled path returns inside this try, so only a q1.a0 or
                        // IllegalArgumentException thrown inside it reaches the shared error
                        // report after the switch.
                        switch (responseStatusCode) {
                            case 200:
                                switch (requestMethod) {
                                    // Method code 10 requires both Session and Transport headers.
                                    // The a field of the parsed Session header goes into l, state
                                    // o becomes 1, and j() is called next.
                                    case 10: {
                                        String sessionHeader = response.b("Session");
                                        String transportHeader = response.b("Transport");
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw q1.a0.c("Missing mandatory session or transport header", null);
                                        }
                                        androidx.media3.exoplayer.rtsp.h_2.b_2 sessionInfo = androidx.media3.exoplayer.rtsp.h_2.f(sessionHeader);

                                        AppUtils.checkState(listener.this$0.o != -1);

                                        androidx.media3.exoplayer.rtsp.d_2 client = listener.this$0;
                                        client.o = 1;
                                        client.l = sessionInfo.a;
                                        client.j();

                                        return;
                                    }
                                    case 4: {
                                        // Method code 4 reads the Public header's list, and the
                                        // response is ignored when field m is already set.
                                        ImmutableList adjustList = ImmutableList.copyOf(androidx.media3.exoplayer.rtsp.h_2.e(response.b("Public")));

                                        if (listener.this$0.m != null) {
                                            return;
                                        }
                                        // An empty list, or one containing 2, leads to a new
                                        // request with code 2 built from l and i; otherwise e()
                                        // reports that DESCRIBE is not supported.
                                        if (!(adjustList.isEmpty() || adjustList.contains(2))) {
                                            ((androidx.media3.exoplayer.rtsp.f_2.a_2) listener.this$0.a).e("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        listener.this$0.h.c(listener.this$0.h.a(2,
                                                listener.this$0.l, ImmutableMap.of(), listener.this$0.i));

                                        return;
                                    }
                                    case 6: {
                                        String info = response.b("Range");
                                        // Method code 6 falls back to the constant m2.k_2.c when
                                        // there is no Range header, and to an empty list when
                                        // there is no RTP-Info header.
                                        m2.k_2 range = info == null ? m2.k_2.c : m2.k_2.a(info);
                                        ImmutableList rtpInfos;

                                        try {
                                            String rtpInfo = response.b("RTP-Info");
                                            rtpInfos = rtpInfo == null ? ImmutableList.of() : m2.l_2.a(rtpInfo, listener.this$0.i);
                                        } catch (q1.a0 e) {
                                            // Ignores malformed RTP-Info.
                                            rtpInfos = ImmutableList.of();
                                        }

                                        // The range and the RTP-Info list are combined into one
                                        // m2.g value and passed to listener.c.
                                        listener.c(new m2.g(range, rtpInfos));
                                        return;
                                    }
                                    case 7:
                                    case 8:
                                        return;
                                    case 5:

                                        // Method code 5 calls b() on the listener; codes 1, 3, 7,
                                        // 8, 9, 11 and 12 do nothing on success.
                                        listener.b();
                                        return;
                                    case 11:
                                        return;
                                    case 2:

                                        // Method code 2 parses the joined body with m2.n_2.a and
                                        // passes it, together with the response, to listener.a.
                                        listener.a(new m2.g(response, m2.n_2.a(messageBody)));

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
                                // Any other method code with status 200 throws
                                // IllegalStateException, which the catch below does not cover.
                                throw new IllegalStateException();

                            case 401: {
                                androidx.media3.exoplayer.rtsp.d_2 client = listener.this$0;
                                // A 401 leads to one authentication retry, and only when k is set
                                // and q is false; setting q afterwards makes a second 401 fall
                                // through to the error report.
                                if (client.k != null && !client.q) {
                                    ImmutableList<String> authenticateHeaders = response.a.get(androidx.media3.exoplayer.rtsp.e_2.a("WWW-Authenticate"));
                                    if (authenticateHeaders.isEmpty()) {
                                        throw q1.a0.c("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Each WWW-Authenticate value is parsed into n in turn,
                                    // stopping at the first whose a equals 2; if none does, n
                                    // holds the last one parsed.
                                    for (int i = 0; i < authenticateHeaders.size(); ++i) {
                                        listener.this$0.n = androidx.media3.exoplayer.rtsp.h_2.h(authenticateHeaders.get(i));
                                        if (listener.this$0.n.a == 2) {
                                            break;
                                        }
                                    }

                                    // b() is called on the sender h, then q is set so the retry is
                                    // attempted only once.
                                    listener.this$0.h.b();
                                    listener.this$0.q = true;
                                    return;
                                }
                                // Without credentials, or after a retry, the error text is j's
                                // name for the method, a space, and the status code.
                                String errorString = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;
                                androidx.media3.exoplayer.rtsp.d_2.b(client, new RtspMediaSource.c_2(errorString));
                                return;
                            }
                            case 301:
                            case 302: {

                                // A redirect resets state o to 0 unless it is -1, updates i and k
                                // from the Location URI, and sends a new request with code 2; a
                                // missing Location is reported through e().
                                if (listener.this$0.o != -1) {
                                    listener.this$0.o = 0;
                                }
                                String location = response.b("Location");
                                if (location == null) {
                                    ((androidx.media3.exoplayer.rtsp.f_2.a_2) listener.this$0.a).e(
                                            "Redirection without new location.", null);
                                    return;
                                }
                                Uri requestUri = Uri.parse(location);
                                listener.this$0.i = androidx.media3.exoplayer.rtsp.h_2.i(requestUri);
                                listener.this$0.k = androidx.media3.exoplayer.rtsp.h_2.g(requestUri);
                                listener.this$0.h.c( listener.this$0.h.a(2,
                                        listener.this$0.l, ImmutableMap.of(), listener.this$0.i));
                                return;
                            }
                            case 461: {

                                String statusMessage = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;

                                // For status 461 the original request's Transport header picks the
                                // exception: method code 10 without TCP in it gives
                                // RtspMediaSource.d_2, and every other case gives c_2.
                                String transport = requestInfo.c.b("Transport");
                                Objects.requireNonNull(transport);
                                RtspMediaSource.c_2 statusException =
                                        requestMethod == 10 && !transport.contains("TCP")
                                                ? new RtspMediaSource.d_2(statusMessage)
                                                : new RtspMediaSource.c_2(statusMessage);
                                androidx.media3.exoplayer.rtsp.d_2.b(listener.this$0, statusException);
                                return;
                            }
                            default: {
                                // Any other status is reported as the method name followed by the
                                // code.
                                String errorString = androidx.media3.exoplayer.rtsp.h_2.j(requestMethod) + " " + responseStatusCode;

                                androidx.media3.exoplayer.rtsp.d_2.b(listener.this$0, new RtspMediaSource.c_2(errorString));
                                return;
                            }
                        }
                    } catch (q1.a0 | IllegalArgumentException e) {
                        exception = e;

                    }
                    // The caught exception becomes the cause of a c_2, which is reported through
                    // d_2.b.
                    androidx.media3.exoplayer.rtsp.d_2.b(listener.this$0, new RtspMediaSource.c_2(exception));
                    return;
                } else {
                    // A request from the server is never carried out; it is parsed to read its
                    // CSeq and then answered with 405 Method Not Allowed.
                    androidx.media3.exoplayer.rtsp.d_2.c_2 messageSender = listener.this$0.h;

                    Matcher requestMatcher = androidx.media3.exoplayer.rtsp.h_2.a.matcher((CharSequence) header.get(0));
                    AppUtils.checkArgument(requestMatcher.matches());
                    String method2 = requestMatcher.group(1);
                    Objects.requireNonNull(method2);

                    // The results of d(method2) and Uri.parse are discarded, so only an exception
                    // they throw changes the flow.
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
                    // The request body is joined and the result discarded, just as the headers are
                    // parsed only for CSeq.
                    Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h).join(header.subList(headerStartIdx + 1, header.size()));
                    String sequenceNumberString = response.b("CSeq");
                    Objects.requireNonNull(sequenceNumberString);
                    int sequenceNumber = Integer.parseInt(sequenceNumberString);
                    androidx.media3.exoplayer.rtsp.d_2 client = messageSender.this$0;

                    // The reply's headers are built from the client's c and l fields and the
                    // request's sequence number.
                    androidx.media3.exoplayer.rtsp.e_2.a_2 supportedBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2(client.c, client.l, sequenceNumber);
                    androidx.media3.exoplayer.rtsp.e_2 supportedResponse = new androidx.media3.exoplayer.rtsp.e_2(supportedBuilder);
                    String statusLine = t1.z_2.o("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed");

                    AppUtils.checkArgument(supportedResponse.b("CSeq") != null);
                    ImmutableList.Builder listBuilder = ImmutableList.builder();
                    listBuilder.add(statusLine);
                    // Each header value becomes its own "name: value" line after the status line.
                    ImmutableListMultimap<String, String> headersList = supportedResponse.a;
                    Iterator iterator = headersList.keySet().iterator();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList<String> headerValues = headersList.get(headerName);
                        for (int i = 0; i < headerValues.size(); i++) {
                            listBuilder.add(t1.z_2.o("%s: %s", headerName, headerValues.get(i)));
                        }
                    }
                    // Two empty entries follow the header lines, the same blank-line separator
                    // that the parsing above looks for.
                    listBuilder.add("");
                    listBuilder.add("");
                    ImmutableList responseLines = listBuilder.build();
                    androidx.media3.exoplayer.rtsp.d_2.g(messageSender.this$0, responseLines);

                    // The lines go first to g and then to j.g. The sender's counter a is raised to
                    // at least sequenceNumber + 1, so a = 3 with CSeq 7 becomes 8, while a = 9
                    // stays 9.
                    messageSender.this$0.j.g(responseLines);
                    messageSender.a = Math.max(messageSender.a, sequenceNumber + 1);
                    return;
                }


            }
            case 10: {
                p2.b0_2 period = (p2.b0_2) this.mTarget;

                y2.c0 timeline = (y2.c0) this.mArgument;
                // Kind 10 keeps the given timeline only when r is null; otherwise it stores a
                // c0.b_2 built from the constant -9223372036854775807L.
                period.M = period.r == null ? timeline : new y2.c0.b_2(-9223372036854775807L);
                period.N = timeline.i();
                // O is true only when T is false and the timeline's i() equals that same constant;
                // P becomes 7 in that case, otherwise 1.
                boolean isDurationUnknown = !period.T && timeline.i() == -9223372036854775807L;
                period.O = isDurationUnknown;

                period.P = isDurationUnknown ? 7 : 1;
                ((p2.c0) period.g).z(period.N, timeline.d(), period.O);
                // t() runs only while J is false.
                if (!period.J) {
                    period.t();
                }
                return;
            }
            case 11: {
                // Kind 11 passes the target to a_2.t and reads q2.a_2.k before the throw below.
                android.support.v4.media.a_2.t(this.mTarget);
                p2.u_2.b_2 periodId = q2.a_2.k;
                // Always ends in a NullPointerException.
                throw null;
            }

            case 12: {
                w2.k_2.a_2 eventListenerHandler = (w2.k_2.a_2) this.mTarget;
                Exception exception = (Exception) this.mArgument;
                // Kind 12 forwards the exception to q() on the handler's listener b.
                w2.k_2 eventListener = eventListenerHandler.b;
                eventListener.q(exception);

                return;
            }
            case 13: {
                w2.k_2.a_2 eventListenerHandler = (w2.k_2.a_2) this.mTarget;
                b2.f_2 counters = (b2.f_2) this.mArgument;
                Objects.requireNonNull(eventListenerHandler);
                // Makes the counter values written on other threads visible here.
                synchronized (counters) {
                }
                // Kind 13 passes the counters to r() on listener b, only after the empty
                // synchronized block on them.
                eventListenerHandler.b.r(counters);
                return;
            }

            case 14: {
                w2.k_2.a_2 eventListenerHandler = (w2.k_2.a_2) this.mTarget;
                p0_2 videoSize = (p0_2) this.mArgument;
                w2.k_2 eventListener = eventListenerHandler.b;
                // Kind 14 forwards the video size to s() on listener b.
                eventListener.s(videoSize);
                return;
            }


            case 15: {
                h4.g owner = (h4.g) this.mTarget;
                String str = (String) this.mArgument;
                // Kind 15 null-checks the owner and the sql string, then calls a() on owner.a; the
                // string itself is not passed on.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(str, "$sql");


                owner.a.a();
                return;
            }
            case 16: {
                Updater updater = (Updater) this.mTarget;
                Activity activity = (Activity) this.mArgument;
                Objects.requireNonNull(updater);
                try {

                    // Kind 16 makes a blocking HTTP fetch of the check URL, decodes the reply and
                    // parses it as JSON; any exception is printed and the check ends without a
                    // dialog.
                    String jsonString = ResponseUtil.decode(HttpClient.string(updater.getCheckUrl()), "版本更新", true);
                    JSONObject object = new JSONObject(jsonString);
                    // Only code 1 with a data object holding upgradetext goes on, and enforce and
                    // downloadUrl are stored on the updater before the versions are compared.
                    if (object.optInt("code") == 1 && object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        if (data.has("upgradetext")) {
                            updater.enforce = data.getInt("enforce");
                            // getString throws JSONException when packagesize is absent, which
                            // ends the check through the catch before downloadUrl is set.
                            data.getString("packagesize");
                            updater.downloadUrl = data.getString("downloadurl");
                            String oldCode = data.getString("version");
                            String newCode = data.getString("newversion");
                            String tips = data.getString("upgradetext");
                            // The versions are compared only for string equality, so any
                            // difference, such as 1.9 against 2.0, posts an UpdateDialogTask of
                            // kind 0 through App.post.
                            if (!oldCode.equals(newCode)) {
                                App.post(new UpdateDialogTask(updater, activity, newCode, tips, 0));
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
                AppUtils callback = (AppUtils) this.mArgument;
                // Kind 17 parses the setting's stored JSON when it is non-empty and enabled, and
                // calls load otherwise; the callback is passed on in both cases.
                if (!TextUtils.isEmpty(userConfig.setting.getJson()) && userConfig.setting.isEnabled()) {
                    userConfig.parse(JsonUtil.parse(userConfig.setting.getJson()).getAsJsonObject(), callback);
                } else {
                    userConfig.load(callback);
                }
                return;
            }
            case 18: {
                // Kind 18 passes the target list, then the argument list, to BeanLists.merge.
                BeanLists.merge((List) this.mTarget, (List) this.mArgument);
                return;
            }
            case 19: {

                File path = (File) this.mTarget;
                String url = (String) this.mArgument;
                try {
                    // Kind 19 downloads the fixed URL in a blocking call and writes the whole body
                    // to the file, replacing its contents; an IOException is printed and the task
                    // returns.
                    FilesKt.writeBytes(path, HttpClient.newCall(ResponseUtil.fixUrl(url)).execute().body().bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 21: {
                PlayerManager playerManager = (PlayerManager) this.mTarget;
                kb.d_2 subscriber = (kb.d_2) this.mArgument;
                // Kind 21 passes the player manager's current value to the subscriber's b().
                subscriber.b(playerManager.getCurrent());
                return;
            }

            default: {
                AppUtils callback = (AppUtils) this.mTarget;
                String key = (String) this.mArgument;
                // Every kind not matched above reaches this branch, which delivers the string to
                // the callback's onResult.
                callback.onResult(key);
            }

        }
    }

    /**
     * The arguments come in the order target, argument, kind, unlike the field order, so the kind
     * is always the last argument.
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        mKind = kind;
        mTarget = target;
        mArgument = argument;
    }
}
