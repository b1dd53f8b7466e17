package server;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cast.CastInfo;
import fi.iki.elonen.NanoHTTPD;

/** The app's local server: where phones on the same network reach it (push page, QR codes) and send it addresses. */
public final class Server {
    public static final int PORT = 9898;
    private static final String[] TABS = {"配置", "推送", "直播"};
    private Nano nano;

    public static final class Holder {
        public static final Server INSTANCE = new Server();
    }

    /** Starts listening once; a port in use is printed and leaves the app without it. */
    public synchronized void start() {
        if (nano != null) return;
        try {
            (nano = new Nano()).start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            nano = null;
            e.printStackTrace();
        }
    }

    /** The page of the given tab (1 config, 2 push, 3 live) on this device's server. */
    public String getAddress(int tab) {
        return getHost(true) + "/?tab=" + tab;
    }

    /** host:port of this device on the local network, with "http://" in front when asked. */
    public String getHost(boolean scheme) {
        String host = ip() + ":" + PORT;
        return scheme ? "http://" + host : host;
    }

    private static String ip() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /** A tab's form posts url (and name) to /action with the tab as its type; the address reaches the app as a CastInfo on the event bus. */
    private static final class Nano extends NanoHTTPD {
        Nano() {
            super(PORT);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                if (Method.POST.equals(session.getMethod())) session.parseBody(new HashMap<>());
                Map<String, String> params = session.getParms();
                if (!"/action".equals(session.getUri())) return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", page(params.get("tab")));
                String url = params.getOrDefault("url", "").trim();
                if (url.isEmpty()) return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "url");
                String name = params.getOrDefault("name", "").trim();
                zc.c_2.b().f(new CastInfo(url, name.isEmpty() ? url : name, Integer.parseInt(params.getOrDefault("type", "2"))));
                return newFixedLengthResponse("OK");
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
            }
        }

        private static String page(String tab) {
            int type;
            try {
                type = Math.min(Math.max(Integer.parseInt(tab), 1), 3);
            } catch (NumberFormatException e) {
                type = 2;
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><meta charset=utf-8><meta name=viewport content=\"width=device-width\"><p>");
            for (int i = 0; i < TABS.length; i++) html.append("<a href=\"/?tab=").append(i + 1).append("\">").append(TABS[i]).append("</a> ");
            html.append("<h3>").append(TABS[type - 1]).append("</h3><form method=post action=/action><input type=hidden name=type value=").append(type)
                    .append("><input name=url placeholder=URL size=40>");
            if (type == 1) html.append("<input name=name placeholder=名称>");
            return html.append("<button>提交</button></form>").toString();
        }
    }
}
