/*
 * Single-method contract mapping an int mode and input bytes to output bytes.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int mode, byte[] input);
}
