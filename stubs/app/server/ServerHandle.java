// Stand-in for a library's local server handle; records that it was stopped.
package app.server;

public class ServerHandle {

    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
