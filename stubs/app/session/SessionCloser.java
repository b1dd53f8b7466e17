// Stand-in for a library session that stops its server, then finishes.
package app.session;

import app.server.ServerHandle;

public class SessionCloser {

    public ServerHandle server;
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
