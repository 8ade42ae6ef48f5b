/*
 * Callback contract through which a session is started, attached to an owner, exchanges messages
 * and is closed.
 */
package unnamed;

public interface SessionCallbacks {
    void receive(SessionMessage sessionMessage);

    void send(Object obj);

    void close();

    SessionResult start(SessionHandle sessionHandle);

    void attach(SessionHandle sessionHandle, SessionOwner sessionOwner);
}
