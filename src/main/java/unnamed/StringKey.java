/*
 * Wraps a string with value equality: two keys match when their classes are identical and bh2.g
 * holds for their values. The hash mixes the string's hash, scaled by 961 through
 * PathBuilderFactory.h, with km5.Short's hash.
 */
package unnamed;

public final class StringKey {
	public final String value;

	public StringKey(String str) {
		this.value = str;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj != null && StringKey.class == obj.getClass()) {
				StringKey stringKey = (StringKey) obj;
				if (bh2.g(this.value, stringKey.value)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		String str = this.value;
		return PathBuilderFactory
				.h(str.hashCode() * 961, 31, false)
				+ km5.Short.hashCode();
	}
}
