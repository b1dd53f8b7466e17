package app.tasks2;

import static org.junit.Assert.*;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspMessagesTest {
    final f_2.a_2 session = new f_2.a_2();
    final d_2 client = new d_2(session, "UA", Uri.parse("rtsp://h/s"));
    final d_2.b_2 listener = new d_2.b_2(client);
    final d_2.c_2 sender = client.h;
    /**
     * Copied into the request that each reply registers. The 461 checks change it to pick one of
     * two failure outcomes.
     */
    String transport = "";

    void run(String... lines) {
        new TaskRunnable(listener, List.of(lines), 9).run();
    }

    void reply(int method, String... lines) {
        // Key 3 matches the CSeq inserted below, so the response finds this request, which is
        // built for the client's current uri i.
        client.g.put(3, new m2.j_2(client.i, method, new e_2(new e_2.a_2().add("Transport", transport)), ""));
        List<String> all = new ArrayList<>(List.of(lines));
        // Index 1 places the CSeq straight after the status line. The appended empty line ends the
        // header block; without it parsing throws IllegalArgumentException.
        all.add(1, "CSeq: 3");
        all.add("");
        run(all.toArray(new String[0]));
    }

    String error() {
        // Returns the cause's message when the stored error wraps one, and otherwise the error's
        // own message.
        return (client.error.getCause() == null ? client.error : client.error.getCause()).getMessage();
    }

    @Test
    public void okByMethod() {
        String ok = "RTSP/1.0 200 OK";
        client.o = 0;
        // The session id is kept without its ;timeout part. o moves from 0 to 1, one setup step
        // runs and five lines are logged.
        reply(10, ok, "Session: abc;timeout=30", "Transport: RTP/AVP");
        assertTrue(client.o == 1 && client.l.equals("abc") && client.setupSteps == 1 && client.logged.get(0).size() == 5);
        run(ok, "CSeq: 4", "");
        // Without a Transport header the same method fails with the missing header error.
        reply(10, ok, "Session: abc");
        assertEquals("Missing mandatory session or transport header", error());
        // A Public list naming DESCRIBE, or no Public header at all, leads to one follow-up
        // request each. That gives two sent, the second with method 2 to uri i.
        reply(4, ok, "Public: OPTIONS, DESCRIBE");
        reply(4, ok);
        assertTrue(sender.sent.size() == 2 && sender.sent.get(1).b == 2 && sender.sent.get(1).a == client.i);
        // A Public list without DESCRIBE ends with a message to the session instead of a request.
        reply(4, ok, "Public: OPTIONS, PLAY");
        assertEquals("DESCRIBE not supported.", session.message);
        client.m = "described";
        reply(4, ok);
        // Once m is set, method 4 sends nothing more, since the count is still 2 below. Method 6
        // reads the Range header and one RTP-Info track.
        reply(6, ok, "Range: npt=0-", "RTP-Info: url=rtsp://h/s/t1;seq=1");
        assertTrue(listener.played.timing.range.equals("npt=0-") && listener.played.trackTimings.size() == 1 && sender.sent.size() == 2);
        // The empty line ends the headers, so "v=0" becomes the body with CRLF appended.
        reply(2, ok, "", "v=0");
        assertEquals("v=0\r\n", listener.described.description.body);
        // Only one of these method numbers counts as a pause.
        for (int method : new int[]{1, 3, 5, 7, 8, 9, 11, 12}) reply(method, ok);
        assertEquals(1, listener.paused);
        // A 200 for method 0 throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> reply(0, ok));
    }

    @Test
    public void otherCodesAndBrokenMessages() {
        String unauthorized = "RTSP/1.0 401 Unauthorized";
        // Without credentials in k, a 401 becomes an error made of the method name and the code.
        reply(2, unauthorized);
        assertEquals("DESCRIBE 401", error());
        client.k = "u:p";
        reply(2, unauthorized);
        assertEquals("Missing WWW-Authenticate header in a 401 response.", error());
        // With two challenges, n.a becomes 2, q is set and the request is resent once.
        reply(2, unauthorized, "WWW-Authenticate: Digest x", "WWW-Authenticate: Basic x");
        assertTrue(client.n.a == 2 && client.q && sender.resends == 1);
        // Method 5 is not retried on a 401, even with a challenge present.
        reply(5, unauthorized, "WWW-Authenticate: Basic x");
        assertEquals("PAUSE 401", error());
        client.o = 1;
        // The redirect's user info moves into k and is stripped from the new uri. o returns to 0,
        // and the next request goes to that uri.
        reply(2, "RTSP/1.0 302 Found", "Location: rtsp://v:w@g/t");
        assertTrue(client.o == 0 && client.i.toString().equals("rtsp://g/t") && client.k.equals("v:w") && sender.sent.get(0).a == client.i);
        // A redirect with no Location header ends with a message to the session.
        reply(2, "RTSP/1.0 301 Moved");
        assertEquals("Redirection without new location.", session.message);
        // A 461 for a transport that does not name TCP fails with RtspMediaSource.d_2; with
        // RTP/AVP/TCP it fails with another type.
        transport = "RTP/AVP;unicast";
        reply(10, "RTSP/1.0 461 Unsupported Transport");
        assertTrue(client.error instanceof RtspMediaSource.d_2 && error().equals("SETUP 461"));
        transport = "RTP/AVP/TCP";
        reply(10, "RTSP/1.0 461 Unsupported Transport");
        assertFalse(client.error instanceof RtspMediaSource.d_2);
        reply(6, "RTSP/1.0 404 Not Found");
        assertEquals("PLAY 404", error());
        // A message without its final blank line throws IllegalArgumentException. One without a
        // CSeq header throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> run("RTSP/1.0 200 OK", "CSeq: 3"));
        assertThrows(NullPointerException.class, () -> run("RTSP/1.0 200 OK", ""));
    }

    @Test
    public void serverRequestGets405() {
        client.l = "abc";
        // A request from the server is answered with 405, carrying the user agent, the request's
        // CSeq and the session id. The OPTIONS request moves sender.a from 3 to 6, while the PLAY
        // request below leaves 9 as it is.
        sender.a = 3;
        run("OPTIONS rtsp://h/s RTSP/1.0", "CSeq: 5", "");
        assertEquals(List.of("RTSP/1.0 405 Method Not Allowed", "User-Agent: UA", "CSeq: 5", "Session: abc", "", ""), client.j.sent.get(0));
        assertEquals(6, sender.a);
        sender.a = 9;
        run("PLAY rtsp://h/s RTSP/1.0", "CSeq: 5", "");
        assertEquals(9, sender.a);
        assertThrows(IllegalArgumentException.class, () -> run("PLAY rtsp://h/s RTSP/1.0", "CSeq: 5"));
    }

    @Test
    public void errorCallbackTask2StoresTransport() {
        var period = new f_2(client);
        var rtp = new f_2.c_2(period);
        var loadable = new b_2(new app.tasks.CallbackRef(rtp));
        g.a_2 interleaved = new g.a_2() {};
        // Channel 8 with no interleaved listener stores nothing, leaves J false and still counts a
        // g call. Channel 7 with a listener stores it under 7, sets J and records the transport on
        // rtp.
        new app.tasks.ErrorCallbackTask(loadable, "RTP/AVP", new a_2(8, null), 2).run();
        assertTrue(client.j.c.isEmpty() && !period.J && period.gCalls == 1);
        new app.tasks.ErrorCallbackTask(loadable, "TCP", new a_2(7, interleaved), 2).run();
        assertTrue(client.j.c.get(7) == interleaved && period.J && period.gCalls == 2 && rtp.c.equals("TCP"));
    }
}
