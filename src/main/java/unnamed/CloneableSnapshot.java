/*
 * Final SnapshotBase over a q22 state: getState returns the inherited field i, and clone returns
 * whatever duplicate() produces.
 */
package unnamed;

public final class CloneableSnapshot extends SnapshotBase implements Copyable {
    @Override
    public final q22 getState() {
        return this.i;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CloneableSnapshot(q22 mutableState) {
        super(mutableState);
    }
}
