// Library bodies moved out of CapturingFunction (a merged class): no app code reaches them; kept out of the build.
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Skeleton holding the library cases of CapturingFunction.invoke and its font helper, with their
 * lines unchanged. The tag, first and second fields mirror CapturingFunction's.
 */
final class CapturingFunctionLibraryParts {
    /**
     * Selects which branch of invoke runs. It is set once by the constructor and never changed,
     * and each branch casts first and second to its own types, so a tag paired with operands of
     * other types fails with ClassCastException on the first cast.
     */
    final byte tag;
    /**
     * First and second are untyped operands whose meaning depends entirely on tag; some branches
     * use only first, and the typeface branch reads both as the font context and the request.
     */
    final Object first;
    final Object second;

    /**
     * Arguments arrive as (first, second, tag) but are stored by name, so the order of the
     * parameters does not matter to the fields; the references are kept as given.
     */
    CapturingFunctionLibraryParts(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on tag with o as the per-call argument. Tags 3, 8, 0, 4, 7, 13, 16, 24, 26 and
     * the default branch ignore o, while the others cast it to a layout, draw or drag type. Any
     * tag without its own case, such as 2 or 15, falls into the default listener-registration
     * branch rather than failing.
     */
    Object invoke(Object o) {
        switch (tag) {
            // Builds a new MappedFlow over the source each call, with handler wrapped in an
            // ActionLambda of kind 2; nothing is subscribed or run here.
            case 3:
                {
                    Source source = (Source) this.first;
                    SourceHandler handler = (SourceHandler) this.second;
                    return new MappedFlow(source, new ActionLambda((byte) 2, handler));
                }
            // The key is observed before the Wrapper is built, so the returned Wrapper of kind 0
            // always refers to a key that is already being observed.
            case 8:
                {
                    Observer observer = (Observer) this.first;
                    ObserverKey key = (ObserverKey) this.second;
                    observer.observe(key);
                    return new Wrapper(observer, key, (byte) 0);
                }
            // Resolves a screen for o. The registry entry is found by the formatted class of o,
            // and the parameters for o are computed at most once and cached in paramStates.
            // Without an entry, ScreenErrors.unknown is called and null is returned if that call
            // comes back.
            case 18:
                {
                    ScreenRegistry screenRegistry = (ScreenRegistry) this.first;
                    LinkedHashMap paramStates = (LinkedHashMap) this.second;
                    LinkedHashMap screens = screenRegistry.screens;
                    Class keyClass = o.getClass();
                    // Lookup is by the class of o, not o itself, so two different instances of the
                    // same class share one ScreenEntry while still getting separate parameter maps
                    // below.
                    Object found = screens.get(TagFormatter.DEFAULT.format(keyClass));
                    ScreenEntry entry;
                    // A value stored under that name that is not a ScreenEntry is handled exactly
                    // like a missing entry.
                    if (found instanceof ScreenEntry) {
                        entry = (ScreenEntry) found;
                    } else {
                        entry = null;
                    }
                    screenRegistry.screenKeys.get(o);
                    Object givenParams = paramStates.get(o);
                    // Only a missing map triggers the factory, and the factory is never called
                    // when entry is null because of the short-circuit. When the factory returns
                    // null, EmptyParams.INSTANCE is cached instead, so later calls for the same o
                    // reuse it and do not ask the factory again.
                    if (givenParams == null) {
                        if (entry == null || (givenParams = (Map) entry.factory.invoke(o)) == null) {
                            givenParams = EmptyParams.INSTANCE;
                        }
                        paramStates.put(o, givenParams);
                    }
                    Map params = (Map) givenParams;
                    ScreenState screenState;
                    if (entry != null) {
                        screenState = new ScreenState(o, entry.provider.invoke(o), params, entry.extra);
                    } else {
                        ScreenErrors.unknown(o, "Unknown screen ");
                        screenState = null;
                    }
                    return screenState;
                }
            // Hands the captured job to the registry; the same shape as tag 24, which passes an
            // Updater instead.
            case 0:
                {
                    CompletionRegistry registry = (CompletionRegistry) this.first;
                    PendingJob job = (PendingJob) this.second;
                    registry.handle(job);
                    return UnitValue.INSTANCE;
                }
            // Turns a drag into a scroll delta along the node's axis. The packed offset is scaled
            // by -1.0 when isRtlHorizontal() is true, otherwise by 1.0, and then one 32-bit half
            // is read back as a float.
            case 1:
                {
                    ContentNode contentNode = (ContentNode) this.first;
                    ValueSink sink = (ValueSink) this.second;
                    long packed = ((DragEvent) o).packedOffset;
                    long offset;
                    if (contentNode.isRtlHorizontal()) {
                        offset = OffsetMath.scale(packed, -1.0F);
                    } else {
                        offset = OffsetMath.scale(packed, 1.0F);
                    }
                    // The packed long holds two float bit patterns. A vertical orientation keeps
                    // the low 32 bits through the mask, and any other orientation keeps the high
                    // 32 bits through the shift. The int cast then drops the rest before
                    // Float.intBitsToFloat reinterprets the bits rather than converting the
                    // number.
                    float delta = Float.intBitsToFloat((int) (contentNode.orientation == ScrollOrientation.Vertical ? offset & 0xffffffffL
                            : offset >> 32));
                    // Whatever scope.scrollDelta returns for the delta is what the sink receives;
                    // nothing is emitted before that call returns.
                    ValueSink.emit(sink, contentNode.scope.scrollDelta(delta));
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    // The provider is stored before updatePosition runs, so the update is computed
                    // with the new provider. The returned EmptyDisposable of kind 0 is a fresh
                    // object on each call.
                    PopupHost popupHost = (PopupHost) this.first;
                    PopupPositioner provider = (PopupPositioner) this.second;
                    popupHost.setPositionProvider(provider);
                    popupHost.updatePosition();
                    return new EmptyDisposable((byte) 0);
                }
            case 5:
                {
                    // Chains o first and focusable after it, so the focusable modifier comes last
                    // in the chain that is applied to the theme tokens.
                    ThemeTokens themeTokens = (ThemeTokens) this.first;
                    ChainableModifier focusable = (ChainableModifier) this.second;
                    themeTokens.apply(((ChainableModifier) o).then(focusable));
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    // Places the item at its origin while tracking its offset inside the lookahead
                    // host. Nothing is placed when the scope has no coordinates yet.
                    LayoutController layoutController = (LayoutController) this.first;
                    AnimationState animation = layoutController.animation;
                    PlacedItem placeable = (PlacedItem) this.second;
                    PlacementContext scope = (PlacementContext) o;
                    if (scope.getCoordinates() != null) {
                        LayoutNodeHost host = layoutController.lookahead.host;
                        LayoutPoint local = host.toLocal(scope);
                        LayoutPoint coordinates = scope.getCoordinates();
                        long packed = Vectors.pack(host.offsetBetween(local, coordinates));
                        MutableLongBox current = (MutableLongBox) animation.current;
                        // Only a changed offset moves the animation. The target is set from
                        // started's current value when started is not Unspecified.OFFSET,
                        // otherwise from the new packed offset. It is written before current is
                        // overwritten, so started is read while current still holds the previous
                        // offset.
                        if (!SizeUtil.sameSize(current.value, packed)) {
                            ((MutableLongBox) animation.target).value = !((AnimatedOffset) animation.started).equals(Unspecified.OFFSET) ? ((AnimatedOffset) animation.started).current() : packed;
                            current.value = packed;
                        }
                        // With animation turned off, the value is forced to 1.0F on every pass
                        // that reaches this point, whether or not the offset changed.
                        if (!layoutController.animated) {
                            animation.setValue(1.0F);
                        }
                        scope.placeWithLayer(placeable, 0, 0, 0.0F);
                    }
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    // Releases the held mutex and completes the pending job with unit. Each field
                    // is cleared after it is used, so a second call finds both null and does
                    // nothing.
                    TransitionHandler transitionHandler = (TransitionHandler) this.first;
                    SessionState sessionState = (SessionState) this.second;
                    UnitValue unit = UnitValue.INSTANCE;
                    LockHandle mutex = transitionHandler.mutex;
                    if (mutex != null) {
                        mutex.unlock();
                    }
                    transitionHandler.mutex = null;
                    PendingResult lastJob = sessionState.lastJob;
                    if (lastJob != null) {
                        lastJob.complete(unit);
                    }
                    sessionState.lastJob = null;
                    return unit;
                }
            // Places a label over the content's corner. A label wider than 6 dp in pixels counts
            // as wide and gets insets of 12 and 14 instead of 6 and 6. Example, with roundToPx
            // returning its argument: label width 20, content width 100, intrinsic max 90 gives x
            // = min(100 - 12, 90 - 20) = 70. A label offset of 4 gives y = max(14 - 4, intrinsic
            // min).
            case 9:
                {
                    PlacedItem label = (PlacedItem) this.first;
                    PlacedItem content = (PlacedItem) this.second;
                    PlacementContext scope = (PlacementContext) o;
                    int width = label.width;
                    float f = 6.0F;
                    int wide;
                    if (width > scope.roundToPx(6.0F)) {
                        wide = 1;
                    } else {
                        wide = 0;
                    }
                    float horizontalInset = wide != 0 ? 12.0F : 6.0F;
                    float verticalInset = wide != 0 ? 14.0F : f;
                    // The content is placed at the origin before the label, so the label's
                    // position is computed against content that is already placed.
                    PlacementContext.place(scope, content, 0, 0);
                    int x = Math.min(content.width - scope.roundToPx(horizontalInset), (int) scope.getIntrinsic(AlignmentLines.intrinsicMax, Float.POSITIVE_INFINITY) - label.width);
                    int offset = -label.offset;
                    // The label offset is subtracted from the vertical inset, and the intrinsic
                    // minimum acts as a floor for y, just as the intrinsic maximum capped x.
                    PlacementContext.place(scope, label, x, Math.max(scope.roundToPx(verticalInset) + offset, (int) scope.getIntrinsic(AlignmentLines.intrinsicMin, Float.NEGATIVE_INFINITY)));
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    // Places inBox with the alignment carried by the captured layout params; o
                    // supplies the placement scope.
                    PlacedItem inBox = (PlacedItem) this.first;
                    LayoutParams whenUnspecified = (LayoutParams) this.second;
                    PlacementContext.layoutPlace((PlacementContext) o, inBox, whenUnspecified.alignment);
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    // Tags 11 and 12 make the same draw call. Tag 11 draws the outline captured
                    // when the function was built, while tag 12 reads drawHolder.outline on each
                    // draw, so a later change to the holder shows on the next frame. Both call
                    // begin() before drawing.
                    DrawOutline outline = (DrawOutline) this.first;
                    FrameHandler painter = (FrameHandler) this.second;
                    DrawContext drawContext = (DrawContext) o;
                    drawContext.begin();
                    DrawUtils.drawOnto(drawContext, outline, painter, 0.0F, null, 60);
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    DrawHolder drawHolder = (DrawHolder) this.first;
                    FrameHandler painter = (FrameHandler) this.second;
                    DrawContext drawContext = (DrawContext) o;
                    drawContext.begin();
                    DrawUtils.drawOnto(drawContext, drawHolder.outline, painter, 0.0F, null, 60);
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    // Removes this subscriber from the interactor's subscriptions; o is unused.
                    Interactor interactor = (Interactor) this.first;
                    Subscriber subscriber = (Subscriber) this.second;
                    interactor.subscriptions.unsubscribe(subscriber);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    // Draws the border only while the toggle is dragged or pressed; otherwise
                    // begin() runs and nothing is drawn.
                    ToggleState toggleState = (ToggleState) this.first;
                    FrameHandler handler = (FrameHandler) this.second;
                    DrawContext drawContext = (DrawContext) o;
                    drawContext.begin();
                    if ((Boolean) toggleState.dragged.getValue() || (Boolean) toggleState.pressed.getValue()) {
                        DrawUtils.drawBorder(drawContext, handler, 0L, 0L, 0.0F, null, 126);
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    // Resumes while holding the monitor of syncLock, so the resume never overlaps
                    // any other block synchronized on the same object.
                    SyncLock syncLock = (SyncLock) this.first;
                    Resumable resumable = (Resumable) this.second;
                    synchronized (syncLock) {
                        resumable.resume();
                    }
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    // Same as tag 0, with an Updater handed to the registry instead of a
                    // PendingJob.
                    CompletionRegistry registry = (CompletionRegistry) this.first;
                    Updater updater = (Updater) this.second;
                    registry.handle(updater);
                    return UnitValue.INSTANCE;
                }
            // The argument o becomes the callback for asynchronous results in the typeface lookup.
            case 25:
                return resolveTypeface(o);
            case 26:
                {
                    // Removes the captured callback from the runner's handler; o is unused.
                    Runner runner = (Runner) this.first;
                    Callback callback = (Callback) this.second;
                    runner.handler.removeCallbacks(callback);
                    return UnitValue.INSTANCE;
                }
            // Every tag without its own case lands here. It registers the listener and then marks
            // the host active, in that order, and returns a Wrapper of kind 1 that holds both.
            default:
                {
                    ListenerHost host = (ListenerHost) this.first;
                    HostListener listener = (HostListener) this.second;
                    host.registry.register(listener);
                    host.active.setValue(Boolean.TRUE);
                    return new Wrapper(host, listener, (byte) 1);
                }
        }
    }

    /**
     * Resolves a typeface in two stages. A font family has its entries narrowed by weight, and the
     * first match is loaded through a two-level cache or the platform loader, with
     * errorHandler.fallback covering misses. Any other request leaves result null and goes to the
     * typeface loader stage. A null result there ends in FontErrors.fail.
     */
    private final Object resolveTypeface(Object o) {
        FontLoaderContext context = (FontLoaderContext) this.first;
        FontRequestParams request = (FontRequestParams) this.second;
        ObjFunction onAsyncResult = (ObjFunction) o;
        FontCacheOwner cacheOwner = context.cacheOwner;
        PlatformFontLoader platformLoader = context.platformLoader;
        ErrorHandler errorHandler = context.errorHandler;
        FontRequest font = request.font;
        Object result;
        // Only a FontFamilyRequest takes the weight-matching path; every other request, null
        // included, goes straight to the loader stage with result still null.
        if (!(font instanceof FontFamilyRequest)) {
            result = null;
        } else {
            List entries = ((FontFamilyRequest) font).entries;
            FontWeightValue weight = request.weight;
            int variant = request.variant;
            ArrayList list = new ArrayList<>(entries.size());
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                Object entry = entries.get(i);
                // Exact-weight pass. The variant test does not depend on the entry, so any
                // non-zero variant leaves this list empty and sends the lookup on to the
                // nearest-weight search.
                if (ObjectChecks.areEqual(((FontEntry) entry).weight, weight) && variant == 0) {
                    list.add(entry);
                }
            }
            if (list.isEmpty()) {
                // With variant 0 every entry is copied, otherwise none is. Either way entries ends
                // up with the same members it started with.
                ArrayList sameVariant = new ArrayList<>(entries.size());
                int variantCount = entries.size();
                for (int i = 0; i < variantCount; i++) {
                    Object entry = entries.get(i);
                    if (variant == 0) {
                        sameVariant.add(entry);
                    }
                }
                if (!sameVariant.isEmpty()) {
                    entries = sameVariant;
                }
                // The request's position relative to the lower and upper thresholds decides which
                // way ties are broken: light requests prefer lighter fonts and heavy ones prefer
                // heavier fonts.
                int belowLower = weight.compareTo(FontWeightValue.LOWER_THRESHOLD);
                int requestedWeight = weight.weight;
                if (belowLower < 0) {
                    // Light weights: prefer the closest lighter match, then the closest heavier one
                    int count = entries.size();
                    FontWeightValue lighter = null;
                    FontWeightValue heavier = null;
                    // One scan keeps the heaviest weight below the request and the lightest weight
                    // at or above it. An exact match sets both and stops the scan. Example:
                    // weights 100, 400 and 700 with a request of 300 give lighter 100 and heavier
                    // 400.
                    for (int i = 0; i < count; i++) {
                        FontWeightValue candidate = ((FontEntry) entries.get(i)).weight;
                        int candidateWeight = candidate.weight;
                        if (ObjectChecks.compare(candidateWeight, requestedWeight) < 0) {
                            if (lighter == null || ObjectChecks.compare(candidateWeight, lighter.weight) > 0) {
                                lighter = candidate;
                            }
                        } else {
                            if (ObjectChecks.compare(candidateWeight, requestedWeight) <= 0) {
                                lighter = candidate;
                                heavier = lighter;
                                break;
                            }
                            if (heavier == null || ObjectChecks.compare(candidateWeight, heavier.weight) < 0) {
                                heavier = candidate;
                            }
                        }
                    }
                    // Falls back to the heavier candidate only when nothing lighter exists, so in
                    // the 100/400/700 example with a request of 300 this branch picks 100.
                    if (lighter == null) {
                        lighter = heavier;
                    }
                    // Collects every entry with the chosen weight, so several styles that share a
                    // weight are all kept. If entries is empty, both candidates stay null and so
                    // does the list.
                    list = new ArrayList<>(entries.size());
                    int matchCount = entries.size();
                    for (int i = 0; i < matchCount; i++) {
                        Object entry = entries.get(i);
                        if (ObjectChecks.areEqual(((FontEntry) entry).weight, lighter)) {
                            list.add(entry);
                        }
                    }
                } else {
                    FontWeightValue upper = FontWeightValue.UPPER_THRESHOLD;
                    if (weight.compareTo(upper) > 0) {
                        // Heavy weights: prefer the closest heavier match, then the closest lighter one
                        int count = entries.size();
                        FontWeightValue lighter = null;
                        FontWeightValue heavier = null;
                        // Same scan as the light branch, but heavier wins when it exists. In this
                        // branch, weights 100, 400 and 700 with a request of 600 give heavier 700,
                        // which is then chosen over lighter 400.
                        for (int i = 0; i < count; i++) {
                            FontWeightValue candidate = ((FontEntry) entries.get(i)).weight;
                            int candidateWeight = candidate.weight;
                            if (ObjectChecks.compare(candidateWeight, requestedWeight) < 0) {
                                if (lighter == null || ObjectChecks.compare(candidateWeight, lighter.weight) > 0) {
                                    lighter = candidate;
                                }
                            } else {
                                if (ObjectChecks.compare(candidateWeight, requestedWeight) <= 0) {
                                    lighter = candidate;
                                    heavier = lighter;
                                    break;
                                }
                                if (heavier == null || ObjectChecks.compare(candidateWeight, heavier.weight) < 0) {
                                    heavier = candidate;
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        list = new ArrayList<>(entries.size());
                        int matchCount = entries.size();
                        for (int i = 0; i < matchCount; i++) {
                            Object entry = entries.get(i);
                            if (ObjectChecks.areEqual(((FontEntry) entry).weight, lighter)) {
                                list.add(entry);
                            }
                        }
                    } else {
                        // Middle weights: look up to the upper threshold first, then above it
                        int count = entries.size();
                        FontWeightValue lighter = null;
                        FontWeightValue heavier = null;
                        for (int i = 0; i < count; i++) {
                            FontWeightValue candidate = ((FontEntry) entries.get(i)).weight;
                            if (ObjectChecks.compare(candidate.weight, upper.weight) <= 0) {
                                int candidateWeight = candidate.weight;
                                if (ObjectChecks.compare(candidateWeight, requestedWeight) < 0) {
                                    if (lighter == null || ObjectChecks.compare(candidateWeight, lighter.weight) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    if (ObjectChecks.compare(candidateWeight, requestedWeight) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || ObjectChecks.compare(candidateWeight, heavier.weight) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        list = new ArrayList<>(entries.size());
                        int matchCount = entries.size();
                        for (int i = 0; i < matchCount; i++) {
                            Object entry = entries.get(i);
                            if (ObjectChecks.areEqual(((FontEntry) entry).weight, lighter)) {
                                list.add(entry);
                            }
                        }
                        // An empty list means no entry lay at or below the upper threshold. A
                        // second scan then covers weights at or above it and prefers the closest
                        // one at or above the request, falling back to the closest one below. A
                        // weight exactly at the threshold is seen by both scans.
                        if (list.isEmpty()) {
                            FontWeightValue lowerBound = FontWeightValue.UPPER_THRESHOLD;
                            int aboveCount = entries.size();
                            FontWeightValue aboveLighter = null;
                            FontWeightValue aboveHeavier = null;
                            for (int i = 0; i < aboveCount; i++) {
                                FontWeightValue candidate = ((FontEntry) entries.get(i)).weight;
                                if (lowerBound == null || ObjectChecks.compare(candidate.weight, lowerBound.weight) >= 0) {
                                    int candidateWeight = candidate.weight;
                                    if (ObjectChecks.compare(candidateWeight, requestedWeight) < 0) {
                                        if (aboveLighter == null || ObjectChecks.compare(candidateWeight, aboveLighter.weight) > 0) {
                                            aboveLighter = candidate;
                                        }
                                    } else {
                                        if (ObjectChecks.compare(candidateWeight, requestedWeight) <= 0) {
                                            aboveLighter = candidate;
                                            aboveHeavier = aboveLighter;
                                            break;
                                        }
                                        if (aboveHeavier == null || ObjectChecks.compare(candidateWeight, aboveHeavier.weight) < 0) {
                                            aboveHeavier = candidate;
                                        }
                                    }
                                }
                            }
                            if (aboveHeavier != null) {
                                aboveLighter = aboveHeavier;
                            }
                            list = new ArrayList<>(entries.size());
                            int aboveMatchCount = entries.size();
                            for (int i = 0; i < aboveMatchCount; i++) {
                                Object entry = entries.get(i);
                                if (ObjectChecks.areEqual(((FontEntry) entry).weight, aboveLighter)) {
                                    list.add(entry);
                                }
                            }
                        }
                    }
                }
            }
            // Only the first matching entry is loaded. Both caches are read under store.lock, the
            // result cache before the permanent cache. A hit, even one whose stored result is
            // null, skips the platform loader entirely.
            FontStore store = cacheOwner.store;
            ResultPair resultPair;
            if (list.size() > 0) {
                FontEntry entry = (FontEntry) list.get(0);
                CacheLock lock = (CacheLock) store.lock;
                Object loaded;
                cached: {
                    synchronized (lock) {
                        CacheKey key = new CacheKey(entry);
                        CacheResult cacheResult = (CacheResult) ((LruResultCache) store.resultCache).get(key);
                        if (cacheResult == null) {
                            cacheResult = (CacheResult) ((PermanentResultCache) store.permanentCache).get(key);
                        }
                        if (cacheResult != null) {
                            loaded = cacheResult.result;
                            break cached;
                        }
                    }
                    // The blocking load runs outside the lock, so a slow load does not hold up
                    // other lookups. Two threads can therefore both load the same entry, and
                    // whichever write comes second replaces the other's.
                    try {
                        loaded = platformLoader.loadBlocking(entry);
                    } catch (Exception e) {
                        loaded = errorHandler.fallback(request);
                    }
                    CacheKey key = new CacheKey(entry);
                    synchronized ((CacheLock) store.lock) {
                        // A null load is recorded in the permanent cache, so later lookups of this
                        // entry skip the loader. A non-null value goes into the result cache, and
                        // that includes a fallback returned after an exception.
                        if (loaded == null) {
                            ((PermanentResultCache) store.permanentCache).put(key, new CacheResult(null));
                        } else {
                            ((LruResultCache) store.resultCache).put(key, new CacheResult(loaded));
                        }
                    }
                }
                // A null from either cache or loader is replaced by the fallback. Synthesis then
                // receives the requested weight and variant alongside the chosen entry, whose
                // weight can differ from the request.
                Object typeface = loaded == null ? errorHandler.fallback(request) : loaded;
                Object synthesized = FontSynthesis.apply(request.synthesis, typeface, entry, request.weight, request.variant);
                resultPair = new ResultPair(null, synthesized);
            } else {
                // No entry matched, which happens for an empty family, so the fallback typeface is
                // used with no loading or caching.
                Object typeface = errorHandler.fallback(request);
                resultPair = new ResultPair(null, typeface);
            }
            List remaining = (List) resultPair.first;
            Object value = resultPair.second;
            // A null remaining list gives an immediate ResourceSuccess. Otherwise an AsyncFontLoad
            // starts undispatched in the cache owner's scope, and a DeferredFontResult wrapping it
            // is returned.
            if (remaining == null) {
                result = new ResourceSuccess(value, true);
            } else {
                AsyncFontLoad asyncLoad = new AsyncFontLoad(remaining, value, request, cacheOwner.store, onAsyncResult, platformLoader);
                CoroutineLauncher.launch(cacheOwner.scope, null, StartMode.UNDISPATCHED, new LaunchBlock(asyncLoad, null, (byte) 12), 1);
                result = new DeferredFontResult(asyncLoad);
            }
        }
        // Reached only with result still null, since the family path always assigns a result.
        if (result == null) {
            TypefaceLoader typefaceLoader = (TypefaceLoader) context.typefaces.loader;
            FontRequest fontRequest = request.font;
            int variant = request.variant;
            FontWeightValue weight = request.weight;
            resolved: {
                Typeface typeface;
                // A null request or a FontFallbackMarker loads the default typeface for the weight
                // and variant. A resource request is loaded from resources, a blob request uses
                // the Typeface held in its holder, and any other type leaves result null.
                if (fontRequest != null && !(fontRequest instanceof FontFallbackMarker)) {
                    if (fontRequest instanceof FontResourceRequest) {
                        typeface = typefaceLoader.loadFromResource((FontResourceRequest) fontRequest, weight, variant);
                    } else {
                        if (!(fontRequest instanceof FontBlobRequest)) {
                            result = null;
                            break resolved;
                        }
                        typeface = (Typeface) ((FontBlobRequest) fontRequest).holder.value;
                    }
                } else {
                    typeface = typefaceLoader.loadDefault(weight, variant);
                }
                result = new ResourceSuccess(typeface, true);
            }
            // When no typeface was resolved, FontErrors.fail is called, and null is returned if
            // that call comes back.
            if (result == null) {
                FontErrors.fail("Could not load font");
                result = null;
            }
        }
        return result;
    }
}
