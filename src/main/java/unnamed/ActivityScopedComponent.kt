/*
 * Gives ScopedComponent an open subclass registered under the "activity" scope name.
 */
package unnamed

@ScopeName("activity")
public open class ActivityScopedComponent : ScopedComponent()
