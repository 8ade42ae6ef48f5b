/*
 * A single Provider2 type that packs many small deferred actions: each instance stores a kind byte
 * and a payload object, and call() switches on the kind, casts the payload to the type that branch
 * expects and runs it. Most branches return Unit.INSTANCE after a side effect, while others return
 * a computed value such as a Bundle, a SheetState, a BigInteger or a compiled deep-link pattern
 * set. Instances share no state with each other; the only state touched is on the payload. Any
 * throwable raised in a branch leaves call() unchanged through sneakyThrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.BaseInputConnection;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class DispatchTask2 implements Provider2 {
    /**
     * Selects the switch branch in call(). It is set once in a constructor, and any value outside
     * 0 to 28 falls to the default branch.
     */
    public final byte kind;
    /**
     * The object the chosen branch works on; its runtime type must match the cast in that branch
     * or call() fails with a ClassCastException.
     */
    public final java.lang.Object payload;

    /**
     * Fixes the kind at 28, so call() builds a new SheetState from initialValue; the token
     * argument is not stored.
     */
    public DispatchTask2(SheetValue initialValue, Token token) {
        this.kind = (byte) 28;
        this.payload = initialValue;
    }

    @Override
    public final java.lang.Object call() {
        // The catch below rethrows checked exceptions from the reflective loads in branch 1
        // without declaring or wrapping them.
        try {
            switch (kind) {
                case 0: {
                    ((Runnable) payload).run();
                    return Unit.INSTANCE;
                }
                case 1: {
                    ExtensionsHolder holder = (ExtensionsHolder) payload;
                    ClassLoader classLoader = holder.classLoader;
                    // Loads both classes through the holder's loader; a missing class or method
                    // throws and leaves call() through sneakyThrow.
                    Class<?> providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getMethod = providerClass.getDeclaredMethod("getWindowExtensions");
                    Class<?> interfaceClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when getWindowExtensions is declared directly on the provider
                    // class, returns exactly the WindowExtensions interface and is public.
                    boolean isValid = getMethod.getReturnType().equals(interfaceClass) && Modifier.isPublic(getMethod.getModifiers());
                    return Boolean.valueOf(isValid);
                }
                case 2: {
                    Receiver receiver = (Receiver) payload;
                    Transformer2 transformer = ((Receiver) payload).transformer;
                    java.lang.Object inputValue = receiver.value;
                    // A null value is logged and yields null instead of calling the transformer.
                    if (inputValue != null) {
                        return transformer.transform(receiver, inputValue);
                    }
                    FontLog.log("Value should be initialized");
                    return null;
                }
                case 3: {
                    BundleHolder holder = (BundleHolder) payload;
                    BundleWriter bundleWriter = holder.writer;
                    if (bundleWriter != null) {
                        // Starts from an empty bundle so that a writer which adds nothing makes
                        // this branch return null rather than an empty Bundle.
                        Bundle bundle = SortDropdown.bundleOf(new ResultPair[0]);
                        bundleWriter.write(bundle);
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;
                }
                case 4: {
                    EventSource holder = (EventSourceHolder) payload;
                    // Posts a kind-0 PostEvent that carries the same holder onto the holder's own
                    // queue.
                    holder.queue().post(new PostEvent((byte) 0, holder));
                    return Unit.INSTANCE;
                }
                case 5: {
                    KoinScope koinScope = (KoinScope) payload;
                    Logger logger = koinScope.koin.logger;
                    String scopeId = koinScope.scopeId;
                    // Logs the closing scope as "|- (-) Scope - id:'<scopeId>'" at debug level
                    // before any teardown.
                    StringBuilder sb = new StringBuilder("|- (-) Scope - id:'");
                    sb.append(scopeId);
                    sb.append("'");
                    String message = sb.toString();
                    logger.log(LogLevel.DEBUG, message);
                    Iterator iterator = koinScope.instances.iterator();
                    // If any instance is still listed, the throwable built from the iterator is
                    // thrown and none of the teardown below runs.
                    if (iterator.hasNext()) {
                        throw RegexUtils.notEmpty(iterator);
                    }
                    koinScope.instances.clear();
                    // Marks the scope closed before dropping its thread-local cache and
                    // unregistering it from the registry.
                    koinScope.closed = true;
                    ThreadLocal threadLocal = koinScope.threadLocal;
                    if (threadLocal != null) {
                        // Only the calling thread's cache is cleared, since ThreadLocal.get
                        // returns the value for the current thread.
                        ScopeCache scopeCache = (ScopeCache) threadLocal.get();
                        if (scopeCache != null) {
                            scopeCache.clear();
                        }
                    }
                    koinScope.threadLocal = null;
                    koinScope.koin.registry.remove(koinScope);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Host host = (Host) payload;
                    Attachment attached = (Attachment) ColorUtils.attached(host, ContextKey.KEY);
                    host.attachment = attached;
                    // With no attachment found, both the attachment and bound fields end up null.
                    Bound bound = attached != null ? new Bound(attached.context, attached.density, attached.padding) : null;
                    host.bound = bound;
                    return Unit.INSTANCE;
                }
                case 7: {
                    Ticker ticker = (Ticker) payload;
                    Source source = ticker.source;
                    // Without a source the elapsed value resets to 0.
                    ticker.elapsed = source != null ? ((Number) source.flow.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Returns the payload itself unchanged.
                    return payload;
                }
                case 9: {
                    Labeled holder = (Labeled) payload;
                    return StringResources.resolve(holder, holder.label);
                }
                case 10: {
                    ShaderSource source = (ShaderSource) payload;
                    // Returns null when the packed size equals the constant on this line or is
                    // empty, so no shader is handed out for such a size.
                    if (((PackedSize) source.size.getValue()).value == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) source.size.getValue()).value)) {
                        return null;
                    }
                    long packed = ((PackedSize) source.size.getValue()).value;
                    return source.brush.shader;
                }
                case 11: {
                    Registry registry = (Registry) payload;
                    int i;
                    do {
                        // Each pass takes the lock; the dispatching flag stops a listener that
                        // calls back into this code on the same thread from starting a nested
                        // dispatch, because Java monitors are reentrant.
                        java.lang.Object lock = registry.lock;
                        synchronized (lock) {
                            if (!registry.dispatching) {
                                registry.dispatching = true;
                                try {
                                    EntryList list = registry.entries;
                                    java.lang.Object[] entries = list.items;
                                    int size = list.size;
                                    // Every entry's table is walked and then cleared, so each key
                                    // is delivered once per pass.
                                    for (int i2 = 0; i2 < size; i2++) {
                                        Entry entry = (Entry) entries[i2];
                                        SlotSet table = entry.table;
                                        Listener listener = entry.listener;
                                        java.lang.Object[] keys = table.slots;
                                        long[] ctrl = table.control;
                                        int len = ctrl.length - 2;
                                        // Walk the control bytes and notify the listener of every occupied slot
                                        if (len >= 0) {
                                            for (i = 0; ; i++) {
                                                long current = ctrl[i];
                                                // A control word that fails this mask test holds no
                                                // occupied slot and is skipped whole.
                                                if (((current & (~current << 7)) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                    // Gives 8 bytes for every word before the last and 7
                                                    // for the last: for i below len, i - len is
                                                    // negative, its complement is non-negative and the
                                                    // shift yields 0; for i equal to len, ~0 is -1 and
                                                    // the shift yields 1.
                                                    int bitCount = 8 - ((~(i - len)) >>> 31);
                                                    for (int j = 0; j < bitCount; j++) {
                                                        // A control byte below 128 marks an occupied slot;
                                                        // byte j of word i maps to slot i*8+j, for example
                                                        // word 2, byte 3 gives slot 19.
                                                        if (((current & 255) < 128)) {
                                                            listener.invoke(keys[(i << 3) + j]);
                                                        }
                                                        current >>= 8;
                                                    }
                                                    if (bitCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i == len) {
                                                    break;
                                                }
                                            }
                                        }
                                        table.clear();
                                    }
                                } finally {
                                    // Resetting in finally keeps a listener exception from leaving
                                    // the registry stuck in the dispatching state.
                                    registry.dispatching = false;
                                }
                            }
                        }
                    } while (registry.hasPending());
                    return Unit.INSTANCE;
                }
                case 12: {
                    Lookup lookup = (Lookup) payload;
                    java.lang.Object value = lookup.map.get(lookup.currentKey());
                    // The cast fails with a ClassCastException when the stored value is not a
                    // String.
                    return (String) value;
                }
                case 13: {
                    NodeHolder holder = (NodeHolder) payload;
                    Node node = holder.node();
                    ThemeTokens tokens = node.tokens;
                    int currentSize = ((EntryList) ((Holder3) tokens.children()).list).size;
                    // Work happens only when the children count differs from the node's recorded
                    // lastSize.
                    if (node.lastSize != currentSize) {
                        SecondaryCache cache = node.cache;
                        java.lang.Object[] slots = cache.values;
                        long[] ctrl = cache.control;
                        int len = ctrl.length - 2;
                        // Mark every occupied slot as stale
                        if (len >= 0) {
                            for (int i2 = 0; ; i2++) {
                                long current = ctrl[i2];
                                if (((current & (~current << 7)) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    // Same per-word byte count as in the dispatch branch: 8 bytes
                                    // per word, 7 in the last word at index len.
                                    int bitCount = 8 - ((~(i2 - len)) >>> 31);
                                    for (int j = 0; j < bitCount; j++) {
                                        if (((current & 255) < 128)) {
                                            ((Slot) slots[(i2 << 3) + j]).stale = true;
                                        }
                                        current >>= 8;
                                    }
                                    if (bitCount != 8) {
                                        break;
                                    }
                                }
                                if (i2 == len) {
                                    break;
                                }
                            }
                        }
                        // With pending tokens, invalidatePending is called only if the flags are
                        // not already dirty; without pending tokens, invalidate is called only
                        // while the tokens are not initialized.
                        if (tokens.pending != null) {
                            if (!tokens.flags.dirty) {
                                ThemeTokens.invalidatePending(tokens, false, 7);
                            }
                        } else if (!tokens.isInitialized()) {
                            ThemeTokens.invalidate(tokens, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    Session session = (Session) payload;
                    // Dropping the render job comes first, then semantics, measurement and draw
                    // are invalidated on the layout node; the branch returns TRUE.
                    session.renderJob = null;
                    NodeUtils.requireLayoutNode(session).invalidateSemantics();
                    NodeUtils.requireLayoutNode(session).invalidateMeasurement();
                    DrawUtils.invalidateDraw(session);
                    return Boolean.TRUE;
                }
                case 15: {
                    // Sends the PendingIntent held by the RemoteAction.
                    ResultKt.send(((RemoteAction) payload).getActionIntent());
                    return Unit.INSTANCE;
                }
                case 16: {
                    ModifierNode node = (FocusTarget) payload;
                    // A detached node reports Inactive without resolving its focus.
                    return node.attached ? FocusUtils.resolve(node) : FocusState.Inactive;
                }
                case 17: {
                    // Passes 24 and 16 as the first two arguments and the density payload's value
                    // as the third, and wraps the float result.
                    float dp = KeyMap_androidKt.lerp(24.0f, 16.0f, ((Density) payload).value());
                    return new FloatUtils(dp);
                }
                case 18: {
                    ViewHolder holder = (ViewHolder) payload;
                    android.view.View view = holder.view;
                    // The false argument makes this a connection that is not a full editor for the
                    // view.
                    return new BaseInputConnection(view, false);
                }
                case 19: {
                    // Wraps the packed long from the animatable without unpacking it.
                    long size = ((Animatable2) payload).packedValue();
                    return new SizeUtil(size);
                }
                case 20: {
                    Detachable detachable = (Detachable) payload;
                    // Same invalidation order as branch 14 after clearing the cached view.
                    detachable.cachedView = null;
                    NodeUtils.requireLayoutNode(detachable).invalidateSemantics();
                    NodeUtils.requireLayoutNode(detachable).invalidateMeasurement();
                    DrawUtils.invalidateDraw(detachable);
                    return Boolean.TRUE;
                }
                case 21: {
                    Toggler toggler = (Toggler) payload;
                    // Visible is set to the opposite of enabled.
                    toggler.visible.set(!toggler.enabled);
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Builds the URI, query and fragment patterns of a deep link
                    MatchOption option = MatchOption.IGNORE_CASE;
                    DeepLinkPattern pattern = (DeepLinkPattern) payload;
                    // Shared across the path, query and fragment so that a placeholder name used
                    // twice anywhere in the pattern is caught.
                    Set<String> placeholderNames = new LinkedHashSet<>();
                    Uri uri = pattern.uri;
                    StringBuilder sb2 = new StringBuilder("^");
                    List<String> pathSegments = uri.getPathSegments();
                    ArrayList filteredSegments = new ArrayList(pathSegments.size());
                    for (java.lang.Object obj : pathSegments) {
                        // Empty path segments are dropped, so a doubled slash adds no empty
                        // segment to the pattern.
                        if (((String) obj).length() > 0) {
                            filteredSegments.add(obj);
                        }
                    }
                    String scheme = uri.getScheme();
                    // A missing scheme or plain http accepts both http and https, https accepts
                    // only https, and any other scheme must match literally.
                    if (scheme == null) {
                        sb2.append("http[s]?://");
                    } else if (scheme.equalsIgnoreCase("https")) {
                        sb2.append("https://");
                    } else if (scheme.equalsIgnoreCase("http")) {
                        sb2.append("http[s]?://");
                    } else {
                        sb2.append(Pattern.quote(scheme)).append("://");
                    }
                    String authority = uri.getAuthority();
                    if (authority != null) {
                        sb2.append(Pattern.quote(authority));
                        // The slash after the authority is added only when at least one path
                        // segment follows.
                        if (!filteredSegments.isEmpty()) {
                            sb2.append("/");
                        }
                    }
                    ArrayList paramNames = new ArrayList();
                    int segmentCount = filteredSegments.size();
                    for (int i2 = 0; i2 < segmentCount; i2++) {
                        DeepLinkSegments.appendSegment(uri, (String) filteredSegments.get(i2), paramNames, sb2, placeholderNames);
                        // Segments are joined by one slash, with none after the last.
                        if (i2 != filteredSegments.size() - 1) {
                            sb2.append("/");
                        }
                    }
                    String uriText = uri.toString();
                    String beforeQuery = StringsKt.substringBefore(uriText, '?', uriText);
                    String str = StringsKt.substringBefore(beforeQuery, '#', beforeQuery);
                    // A trailing slash in the URI before any query or fragment is kept as a
                    // required slash.
                    if (StringOps.endsWith(str, "/", false)) {
                        sb2.append("/");
                    }
                    // Lets the match end here or continue with any query or fragment text.
                    sb2.append("($|(\\?(.)*)|(#(.)*))");
                    String patternString = sb2.toString();
                    // Pattern.quote wraps literals in \Q...\E, so a ".*" inside would match only
                    // literally; replacing it with \E.*\Q closes the quote around it, turning
                    // \Qa.*b\E into \Qa\E.*\Qb\E so the wildcard works.
                    if (StringsKt.contains(patternString, "\\Q", false) && StringsKt.contains(patternString, "\\E", false)) {
                        patternString = StringOps.replaceLiteral(patternString, ".*", "\\E.*\\Q");
                    } else if (StringsKt.contains(patternString, "\\.\\*", false)) {
                        // Without quoting, an escaped dot-star is turned back into a real
                        // wildcard.
                        patternString = StringOps.replaceLiteral(patternString, "\\.\\*", ".*");
                    }
                    Pattern2 uriPattern = new Pattern2(patternString, option);
                    ResultPair resultPair = new ResultPair(uriPattern, paramNames);
                    ParamMapBuilder paramMapBuilder = new ParamMapBuilder();
                    String existingParamName = null;
                    Iterator<String> queryNamesIter = uri.getQueryParameterNames().iterator();
                    while (queryNamesIter.hasNext()) {
                        String paramName = queryNamesIter.next();
                        List<String> paramValues = uri.getQueryParameters(paramName);
                        // A name that appears with more than one value fails the precondition and
                        // the branch returns null.
                        if (paramValues.size() > 1) {
                            Preconditions.fail("Query parameter [", paramName, "] must only be present once in the pattern [", uri, "].");
                            return null;
                        }
                        String firstValue = (String) ListUtils.firstOrNull(paramValues);
                        if (firstValue == null) {
                            firstValue = "";
                        }
                        ParamPattern paramPattern = new ParamPattern();
                        List<String> placeholderNamesList = paramPattern.names;
                        Pattern2 nameCharSet = ParamDefaults.codec;
                        // True when the whole parameter name matches ParamDefaults.codec; at most
                        // one such name is allowed per pattern.
                        boolean isSimpleName = nameCharSet.matches(paramName);
                        boolean isEmpty = firstValue.equals("");
                        if (isSimpleName) {
                            if (existingParamName != null) {
                                FontLog.reject(RegexUtils.appendAndBuild(new StringBuilder("DeepLink pattern [").append(uri)
                                        .append("] already has unnamed query parameter ").append(existingParamName)
                                        .append(". Cannot add unnamed query parameter "), paramName, "."));
                                return null;
                            }
                            existingParamName = paramName;
                        }
                        // For such a name, or an empty value, the parameter is marked unnamed and
                        // the name itself is parsed in place of the value.
                        if (isSimpleName || isEmpty) {
                            paramPattern.unnamed = true;
                            firstValue = paramName;
                        }
                        // The value is split around matches of ParamDefaults.codec; the text
                        // between matches is quoted literally.
                        List literalParts = nameCharSet.split(firstValue);
                        ArrayList quotedLiterals = new ArrayList(CollectionsKt.collectionSizeOrDefault(literalParts, 10));
                        Iterator<java.lang.Object> itor = literalParts.iterator();
                        while (itor.hasNext()) {
                            String part = (String) itor.next();
                            String quoted = Pattern.quote(part);
                            quotedLiterals.add(quoted);
                        }
                        List subs = RegexGroups.toList(Pattern2.findGroups(ParamDefaults.codec, (CharSequence) firstValue));
                        StringBuilder fragmentSb = new StringBuilder();
                        int i = 0;
                        int literalCount = quotedLiterals.size();
                        // Each literal is followed by an optional lazy capture group when a match
                        // follows it; for two literals A and B around one match this gives
                        // \QA\E([\s\S]+?)?\QB\E$, recording group 1 of that match as the
                        // placeholder name.
                        while (i < literalCount) {
                            fragmentSb.append((String) quotedLiterals.get(i));
                            if (i < subs.size()) {
                                fragmentSb.append("([\\s\\S]+?)?");
                                Subscription groupSubscription = (Subscription) subs.get(i);
                                GroupCollection match = groupSubscription.groups;
                                Group fragmentGroup = match.get(1);
                                placeholderNamesList.add(fragmentGroup.value);
                            }
                            i++;
                        }
                        fragmentSb.append("$");
                        String regexPattern = fragmentSb.toString();
                        if (StringsKt.contains(regexPattern, "\\Q", false) && StringsKt.contains(regexPattern, "\\E", false)) {
                            regexPattern = StringOps.replaceLiteral(regexPattern, ".*", "\\E.*\\Q");
                        } else if (StringsKt.contains(regexPattern, "\\.\\*", false)) {
                            regexPattern = StringOps.replaceLiteral(regexPattern, "\\.\\*", ".*");
                        }
                        paramPattern.regex = regexPattern;
                        // With no placeholder found, a wildcard becomes a capture group named
                        // after the parameter, or, for an empty value, the whole regex is wrapped
                        // as one group named after it.
                        if (placeholderNamesList.isEmpty()) {
                            String currentRegex = paramPattern.regex;
                            if (currentRegex != null && StringsKt.contains(currentRegex, ".*", false)) {
                                String currentRegex2 = paramPattern.regex;
                                paramPattern.regex = currentRegex2 != null ? StringOps.replaceLiteral(currentRegex2, ".*", "(.*)") : null;
                                placeholderNamesList.add(paramName);
                            } else if (isEmpty) {
                                String currentRegex3 = paramPattern.regex;
                                paramPattern.regex = RegexUtils.concat("(", currentRegex3 != null ? StringsKt.removeSuffix(currentRegex3, "$") : null, ")$");
                                placeholderNamesList.add(paramName);
                            }
                        }
                        int placeholderCount = placeholderNamesList.size();
                        for (int i3 = 0; i3 < placeholderCount; i3++) {
                            String placeholderName = placeholderNamesList.get(i3);
                            // A name already in the shared set fails the precondition and the
                            // branch returns null.
                            if (!placeholderNames.add(placeholderName)) {
                                Preconditions.fail("Duplicate placeholder name [", placeholderName, "] found in query of [", uri, "].");
                                return null;
                            }
                        }
                        paramMapBuilder.put(paramName, paramPattern);
                    }
                    ParamMapBuilder paramMap = paramMapBuilder.build();
                    String fragment = uri.getFragment();
                    ResultPair fragmentResult = null;
                    if (fragment != null) {
                        StringBuilder fragSb = new StringBuilder();
                        ArrayList fragParams = new ArrayList();
                        // The fragment gets its own parameter list but uses the same placeholder
                        // set, and no anchors or suffix are added here.
                        DeepLinkSegments.appendSegment(uri, fragment, fragParams, fragSb, placeholderNames);
                        String fragRegex = fragSb.toString();
                        if (StringsKt.contains(fragRegex, "\\Q", false) && StringsKt.contains(fragRegex, "\\E", false)) {
                            fragRegex = StringOps.replaceLiteral(fragRegex, ".*", "\\E.*\\Q");
                        } else if (StringsKt.contains(fragRegex, "\\.\\*", false)) {
                            fragRegex = StringOps.replaceLiteral(fragRegex, "\\.\\*", ".*");
                        }
                        Pattern2 fragPattern = new Pattern2(fragRegex, option);
                        fragmentResult = new ResultPair(fragPattern, fragParams);
                    }
                    // The fragment pair is null when the URI has no fragment.
                    return new DeepLink(resultPair, paramMap, fragmentResult);
                }
                case 23: {
                    StateHolder holder = (StateHolder) payload;
                    Unit unit = Unit.INSTANCE;
                    // Stores Unit in the state so observers see a new write, then returns the same
                    // Unit.
                    holder.state.setValue(unit);
                    return unit;
                }
                case 24: {
                    Counter counter = (Counter) payload;
                    // Builds ((high << 32) | mid) << 32 | low; for example high 1, mid 0, low 2
                    // gives 2^64 + 2.
                    return BigInteger.valueOf(counter.high).shiftLeft(32).or(BigInteger.valueOf(counter.mid)).shiftLeft(32).or(BigInteger.valueOf(counter.low));
                }
                case 25: {
                    ((MutableToggle) payload).set(true);
                    return Unit.INSTANCE;
                }
                case 26: {
                    ((LambdaCallback) payload).result.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 27: {
                    // Expanded only when progress is exactly 1.0f; any other value, including
                    // values near 1, gives Collapsed.
                    return ((Number) ((SheetState) payload).progress.current()).floatValue() == 1.0f ? SheetValue.Expanded : SheetValue.Collapsed;
                }
                case 28: {
                    SheetValue initialValue = (SheetValue) payload;
                    // Reached through the SheetValue constructor, which fixes the kind at 28.
                    return new SheetState(initialValue);
                }
                default: {
                    // Any kind outside 0 to 28 lands here, so the payload must be a Task.
                    ActionDispatcher.run((Task) payload);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; it only gives the catch
            // block no path that falls through.
            throw sneakyThrow(t);
        }
    }

    /**
     * The kind picks the branch in call(), and the payload must be of the type that branch casts
     * to.
     */
    public DispatchTask2(byte kind, java.lang.Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
