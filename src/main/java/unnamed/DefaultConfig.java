/*
 * Provides one shared ConfigLocal built from ConfigDefaults.INSTANCE and byte 0.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ConfigLocal DEFAULT_CONFIG = new ConfigLocal(ConfigDefaults.INSTANCE, (byte) 0);
}
