/*
 * A Compose modifier element that builds a Builder node holding its key with invalidateOnUpdate
 * set, and copies the key into an existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class TargetElement(val key: Owner) : ModifierNodeElement<Builder>() {
    override fun create(): Builder {
        val node = Builder(0)
        node.key = key
        node.invalidateOnUpdate = true
        return node
    }

    override fun update(node: Builder) {
        node.key = key
        node.invalidateOnUpdate = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val that = other as? TargetElement
        // Keys are compared by identity, so a distinct but equal Owner counts as a change and
        // leads to update.
        return that != null && key === that.key
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + true.hashCode()
    }
}
