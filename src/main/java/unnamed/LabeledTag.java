/*
 * LabelBase subclass that only passes its string and tag byte to the base.
 */
package unnamed;

public final class LabeledTag extends LabelBase {
    public LabeledTag(String str, byte tag) {
        super(str, tag);
    }
}
