package server;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The app's local server: where phones on the same network reach it (push page, QR codes). */
public final class Server {
    public static final int PORT = 9898;

    public static final class Holder {
        public static final Server INSTANCE = new Server();
    }

    /** The page of the given tab (e.g. 3 for live) on this device's server. */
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
}
