package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import hawk.Hawk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's servers on this machine: a MockWebServer answering by path, with the app's server base
 * ("adm_api") and the fixed-host redirect ("redirect_base") pointed at it.
 */
public final class Local {

    /** Path (no query) to reply body; a path not here gets 404. */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    public final MockWebServer server = new MockWebServer();

    public Local() {
        try {
            // Activities of earlier tests stay registered on the app's event bus: each test starts with none.
            java.lang.reflect.Field subscribers = zc.c_2.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((Map<?, ?>) subscribers.get(zc.c_2.b())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = replies.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        try {
            server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Hawk.put("adm_api", url(""));
        Hawk.put("redirect_base", url(""));
    }

    public String url(String path) {
        return server.url("/" + path).toString();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
