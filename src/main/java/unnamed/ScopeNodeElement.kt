/*
 * Creates a ScopeNode and copies this element's scope and action into it, both on creation and on
 * each update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ScopeNodeElement(
    val scope: NodeScope,
    val action: Function2<*, *, *>,
    val key: Any,
) : ModifierNodeElement<ScopeNode>() {
    override fun create(): ScopeNode = ScopeNode().apply {
        this.scope = this@ScopeNodeElement.scope
        this.action = this@ScopeNodeElement.action
    }

    override fun update(node: ScopeNode) {
        node.scope = this.scope
        node.action = this.action
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null) return false
        if (other !is ScopeNodeElement) return false
        // Scope is compared by identity and key by equals, while action takes no part in equality,
        // so elements differing only in action compare equal.
        if (scope !== other.scope) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int =
        key.hashCode() + Hashing.combine(scope.hashCode() * 31, 31, false)
}
