/*
 * Extends NodeBase with an attached flag, an owner and a start time.
 */
package unnamed;

public final class TimedNode extends NodeBase {

    public boolean attached;

    public NodeOwner owner;

    public long startTime;
}
