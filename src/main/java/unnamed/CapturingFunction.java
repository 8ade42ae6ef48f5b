package unnamed;

import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One function type that covers many small lambdas. The tag picks the behaviour in invoke, and it
 * also fixes the runtime types of first, second and the argument. A tag paired with values of the
 * wrong types fails with ClassCastException when invoked.
 */
public final class CapturingFunction implements ObjFunction {
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * The parameter order (first, second, tag) differs from the field order. Callers pass the tag
     * last.
     */
    public CapturingFunction(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Resolves a font request to a load result. Family requests pick one entry by weight and load
     * it through the caches. Any other request goes straight to the typeface loader below. The
     * argument is only used by the asynchronous branch.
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
                // An entry counts as an exact match only if its weight equals the requested one
                // and the variant is 0. With any other variant this list stays empty and the
                // closest-weight search below runs.
                if (ObjectChecks.areEqual(((FontEntry) entry).weight, weight) && variant == 0) {
                    list.add(entry);
                }
            }
            if (list.isEmpty()) {
                ArrayList sameVariant = new ArrayList<>(entries.size());
                int variantCount = entries.size();
                for (int i = 0; i < variantCount; i++) {
                    Object entry = entries.get(i);
                    // Every entry is copied only when the variant is 0. Otherwise this list stays
                    // empty and the full entry list is kept.
                    if (variant == 0) {
                        sameVariant.add(entry);
                    }
                }
                if (!sameVariant.isEmpty()) {
                    entries = sameVariant;
                }
                // Three bands: below LOWER_THRESHOLD, above UPPER_THRESHOLD, and everything in
                // between, including both thresholds.
                int belowLower = weight.compareTo(FontWeightValue.LOWER_THRESHOLD);
                int requestedWeight = weight.weight;
                if (belowLower < 0) {
                    // Light weights: prefer the closest lighter match, then the closest heavier one
                    int count = entries.size();
                    FontWeightValue lighter = null;
                    FontWeightValue heavier = null;
                    for (int i = 0; i < count; i++) {
                        FontWeightValue candidate = ((FontEntry) entries.get(i)).weight;
                        int candidateWeight = candidate.weight;
                        // One pass tracks the closest weight below the request and the closest at
                        // or above it. Say the request is 200 and the entries are 100, 300 and
                        // 500. Lighter ends at 100 and heavier at 300.
                        if (ObjectChecks.compare(candidateWeight, requestedWeight) < 0) {
                            if (lighter == null || ObjectChecks.compare(candidateWeight, lighter.weight) > 0) {
                                lighter = candidate;
                            }
                        } else {
                            // Reaching here means the candidate is at least the request, so this
                            // test only passes on an exact weight. That weight wins outright and
                            // the scan stops.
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
                    // If nothing is lighter, the closest heavier weight is used. With no entries
                    // at all, both stay null.
                    if (lighter == null) {
                        lighter = heavier;
                    }
                    // All entries sharing the chosen weight are kept, in their original order.
                    // Only the first is loaded.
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
                        // This band inverts the preference: the closest heavier weight wins, and
                        // the closest lighter one is used only when none is heavier.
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
                            // Only weights at or below UPPER_THRESHOLD take part in this first
                            // pass. Heavier entries are left for the second pass.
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
                        // Runs only when no entry at or below UPPER_THRESHOLD matched. Candidates
                        // are then limited to weights at or above it, so an entry exactly at the
                        // threshold is seen by both passes.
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
            FontStore store = cacheOwner.store;
            ResultPair resultPair;
            // The first entry of the chosen weight is the only one loaded.
            if (list.size() > 0) {
                FontEntry entry = (FontEntry) list.get(0);
                CacheLock lock = (CacheLock) store.lock;
                Object loaded;
                cached: {
                    // Both cache lookups happen under the store lock. The fast result cache is
                    // checked before the permanent one.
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
                    // The blocking load runs outside the lock, so other lookups are not held up
                    // while a font loads.
                    try {
                        loaded = platformLoader.loadBlocking(entry);
                    } catch (Exception e) {
                        // A load that throws is replaced by the fallback. That fallback is then
                        // cached under this entry's key like a normal result.
                        loaded = errorHandler.fallback(request);
                    }
                    CacheKey key = new CacheKey(entry);
                    synchronized ((CacheLock) store.lock) {
                        // Null results go to the permanent cache and non-null ones to the result
                        // cache. Both use a key built from the same entry.
                        if (loaded == null) {
                            ((PermanentResultCache) store.permanentCache).put(key, new CacheResult(null));
                        } else {
                            ((LruResultCache) store.resultCache).put(key, new CacheResult(loaded));
                        }
                    }
                }
                Object typeface = loaded == null ? errorHandler.fallback(request) : loaded;
                // Synthesis is applied to the fallback typeface as well as to a loaded one.
                Object synthesized = FontSynthesis.apply(request.synthesis, typeface, entry, request.weight, request.variant);
                resultPair = new ResultPair(null, synthesized);
            } else {
                Object typeface = errorHandler.fallback(request);
                resultPair = new ResultPair(null, typeface);
            }
            List remaining = (List) resultPair.first;
            Object value = resultPair.second;
            if (remaining == null) {
                result = new ResourceSuccess(value, true);
            } else {
                // The async load starts undispatched, so it begins on the calling thread before
                // launch returns.
                AsyncFontLoad asyncLoad = new AsyncFontLoad(remaining, value, request, cacheOwner.store, onAsyncResult, platformLoader);
                CoroutineLauncher.launch(cacheOwner.scope, null, StartMode.UNDISPATCHED, new LaunchBlock(asyncLoad, null, (byte) 12), 1);
                result = new DeferredFontResult(asyncLoad);
            }
        }
        // Reached for requests that are not font families. A null request or the fallback marker
        // loads the default typeface. A resource request loads by weight and variant. A blob
        // request uses the typeface it already holds.
        if (result == null) {
            TypefaceLoader typefaceLoader = (TypefaceLoader) context.typefaces.loader;
            FontRequest fontRequest = request.font;
            int variant = request.variant;
            FontWeightValue weight = request.weight;
            resolved: {
                Typeface typeface;
                if (fontRequest != null && !(fontRequest instanceof FontFallbackMarker)) {
                    if (fontRequest instanceof FontResourceRequest) {
                        typeface = typefaceLoader.loadFromResource((FontResourceRequest) fontRequest, weight, variant);
                    } else {
                        // Any other request type leaves the result null and goes to the failure
                        // path.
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
            if (result == null) {
                // If fail returns instead of throwing, the method returns null.
                FontErrors.fail("Could not load font");
                result = null;
            }
        }
        return result;
    }

    @Override
    public final Object invoke(Object o) {
        // Every throwable, checked ones such as SQLException included, is rethrown unchanged and
        // without wrapping.
        try {
            switch (this.tag) {
                case 0:
                    {
                        CompletionRegistry registry = (CompletionRegistry) this.first;
                        PendingJob job = (PendingJob) this.second;
                        registry.handle(job);
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    {
                        ContentNode contentNode = (ContentNode) this.first;
                        ValueSink sink = (ValueSink) this.second;
                        long packed = ((DragEvent) o).packedOffset;
                        long offset;
                        // In horizontal right-to-left layouts the drag offset is negated so
                        // scrolling follows the reading direction.
                        if (contentNode.isRtlHorizontal()) {
                            offset = OffsetMath.scale(packed, -1.0F);
                        } else {
                            offset = OffsetMath.scale(packed, 1.0F);
                        }
                        // The packed offset holds the x float bits in the high 32 bits and the y
                        // float bits in the low 32 bits. Take a packed value built from 3.0f high
                        // and 5.0f low. A vertical orientation reads 5.0 and any other reads 3.0.
                        float delta = Float.intBitsToFloat((int) (contentNode.orientation == ScrollOrientation.Vertical ? offset & 0xffffffffL
                                : offset >> 32));
                        ValueSink.emit(sink, contentNode.scope.scrollDelta(delta));
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        Resources resources = (Resources) this.first;
                        ResourceMap resourceMap = (ResourceMap) this.second;
                        Item item = (Item) o;
                        Resource resource = (Resource) resourceMap.get(item.key);
                        // An item counts as ready only if its key has a resource and that resource
                        // is ready. A missing resource counts as not ready.
                        return CollectionUtils.buildItem(item, resources, resource != null && resource.ready);
                    }
                case 3:
                    {
                        Source source = (Source) this.first;
                        SourceHandler handler = (SourceHandler) this.second;
                        return new MappedFlow(source, new ActionLambda((byte) 2, handler));
                    }
                case 4:
                    {
                        PopupHost popupHost = (PopupHost) this.first;
                        PopupPositioner provider = (PopupPositioner) this.second;
                        // The provider is set before updatePosition so the new position is
                        // computed with it.
                        popupHost.setPositionProvider(provider);
                        popupHost.updatePosition();
                        return new EmptyDisposable((byte) 0);
                    }
                case 5:
                    {
                        ThemeTokens themeTokens = (ThemeTokens) this.first;
                        ChainableModifier focusable = (ChainableModifier) this.second;
                        themeTokens.apply(((ChainableModifier) o).then(focusable));
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        LayoutController layoutController = (LayoutController) this.first;
                        AnimationState animation = layoutController.animation;
                        PlacedItem placeable = (PlacedItem) this.second;
                        PlacementContext scope = (PlacementContext) o;
                        // Without coordinates the item is not placed and the animation is left
                        // unchanged.
                        if (scope.getCoordinates() != null) {
                            LayoutNodeHost host = layoutController.lookahead.host;
                            LayoutPoint local = host.toLocal(scope);
                            LayoutPoint coordinates = scope.getCoordinates();
                            long packed = Vectors.pack(host.offsetBetween(local, coordinates));
                            MutableLongBox current = (MutableLongBox) animation.current;
                            // The target changes only when the measured offset moves. If an
                            // animation has started, the target is set to its current value so the
                            // motion continues from where it is. Otherwise the target jumps to the
                            // new offset.
                            if (!SizeUtil.sameSize(current.value, packed)) {
                                ((MutableLongBox) animation.target).value = !((AnimatedOffset) animation.started).equals(Unspecified.OFFSET) ? ((AnimatedOffset) animation.started).current() : packed;
                                current.value = packed;
                            }
                            // Without animation the progress is forced to its end value of 1.0.
                            if (!layoutController.animated) {
                                animation.setValue(1.0F);
                            }
                            // Placement happens after the animation state is updated, so this pass
                            // sees the new values.
                            scope.placeWithLayer(placeable, 0, 0, 0.0F);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        TransitionHandler transitionHandler = (TransitionHandler) this.first;
                        SessionState sessionState = (SessionState) this.second;
                        UnitValue unit = UnitValue.INSTANCE;
                        LockHandle mutex = transitionHandler.mutex;
                        // Both fields are cleared after use, so a second call neither unlocks
                        // again nor completes the job twice.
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
                case 8:
                    {
                        Observer observer = (Observer) this.first;
                        ObserverKey key = (ObserverKey) this.second;
                        observer.observe(key);
                        return new Wrapper(observer, key, (byte) 0);
                    }
                case 9:
                    {
                        PlacedItem label = (PlacedItem) this.first;
                        PlacedItem content = (PlacedItem) this.second;
                        PlacementContext scope = (PlacementContext) o;
                        int width = label.width;
                        float f = 6.0F;
                        int wide;
                        // The label counts as wide when its width exceeds 6 rounded to pixels.
                        // Wide labels use insets of 12 and 14, others 6 and 6.
                        if (width > scope.roundToPx(6.0F)) {
                            wide = 1;
                        } else {
                            wide = 0;
                        }
                        float horizontalInset = wide != 0 ? 12.0F : 6.0F;
                        float verticalInset = wide != 0 ? 14.0F : f;
                        PlacementContext.place(scope, content, 0, 0);
                        // x is the smaller of the content width minus the inset and the intrinsic
                        // maximum minus the label width. Take a content width of 100, an inset
                        // rounding to 12 px, a label 20 wide and an intrinsic maximum of 90. That
                        // gives min(88, 70) = 70.
                        int x = Math.min(content.width - scope.roundToPx(horizontalInset), (int) scope.getIntrinsic(AlignmentLines.intrinsicMax, Float.POSITIVE_INFINITY) - label.width);
                        int offset = -label.offset;
                        // y is never above the intrinsic minimum. Otherwise it is the inset plus
                        // the negated label offset.
                        PlacementContext.place(scope, label, x, Math.max(scope.roundToPx(verticalInset) + offset, (int) scope.getIntrinsic(AlignmentLines.intrinsicMin, Float.NEGATIVE_INFINITY)));
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        PlacedItem inBox = (PlacedItem) this.first;
                        LayoutParams whenUnspecified = (LayoutParams) this.second;
                        PlacementContext.layoutPlace((PlacementContext) o, inBox, whenUnspecified.alignment);
                        return UnitValue.INSTANCE;
                    }
                case 11:
                    {
                        DrawOutline outline = (DrawOutline) this.first;
                        FrameHandler painter = (FrameHandler) this.second;
                        DrawContext drawContext = (DrawContext) o;
                        // begin runs before drawOnto so the outline is drawn over it.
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
                        Interactor interactor = (Interactor) this.first;
                        Subscriber subscriber = (Subscriber) this.second;
                        interactor.subscriptions.unsubscribe(subscriber);
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        ToggleState toggleState = (ToggleState) this.first;
                        FrameHandler handler = (FrameHandler) this.second;
                        DrawContext drawContext = (DrawContext) o;
                        drawContext.begin();
                        // The border is drawn only while the control is dragged or pressed.
                        // Otherwise nothing is drawn after begin.
                        if ((Boolean) toggleState.dragged.getValue() || (Boolean) toggleState.pressed.getValue()) {
                            DrawUtils.drawBorder(drawContext, handler, 0L, 0L, 0.0F, null, 126);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        Receiver receiver = (Receiver) this.first;
                        ReceivedEvent event = (ReceivedEvent) this.second;
                        DbConnection connection = (DbConnection) o;
                        receiver.inserter.insert(connection, event);
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        SyncLock syncLock = (SyncLock) this.first;
                        Resumable resumable = (Resumable) this.second;
                        // resume runs while holding syncLock, so it never overlaps other blocks
                        // synchronized on the same lock.
                        synchronized (syncLock) {
                            resumable.resume();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 17:
                    {
                        ResponseMapper mapper = (ResponseMapper) this.first;
                        ApiRequest request = (ApiRequest) this.second;
                        ApiResponse response = (ApiResponse) o;
                        return (ApiResponse) mapper.invoke(request, response);
                    }
                case 18:
                    {
                        ScreenRegistry screenRegistry = (ScreenRegistry) this.first;
                        LinkedHashMap paramStates = (LinkedHashMap) this.second;
                        LinkedHashMap screens = screenRegistry.screens;
                        Class keyClass = o.getClass();
                        Object found = screens.get(TagFormatter.DEFAULT.format(keyClass));
                        ScreenEntry entry;
                        if (found instanceof ScreenEntry) {
                            entry = (ScreenEntry) found;
                        } else {
                            entry = null;
                        }
                        screenRegistry.screenKeys.get(o);
                        Object givenParams = paramStates.get(o);
                        // Parameters are computed once per key and stored. A missing entry or a
                        // null factory result stores EmptyParams, and later calls reuse it without
                        // calling the factory again.
                        if (givenParams == null) {
                            if (entry == null || (givenParams = (Map) entry.factory.invoke(o)) == null) {
                                givenParams = EmptyParams.INSTANCE;
                            }
                            paramStates.put(o, givenParams);
                        }
                        Map params = (Map) givenParams;
                        ScreenState screenState;
                        // An unknown screen is reported, and null is returned if unknown returns.
                        if (entry != null) {
                            screenState = new ScreenState(o, entry.provider.invoke(o), params, entry.extra);
                        } else {
                            ScreenErrors.unknown(o, "Unknown screen ");
                            screenState = null;
                        }
                        return screenState;
                    }
                case 19:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        ArrayList articles = (ArrayList) this.second;
                        DbConnection connection = (DbConnection) o;
                        ArticleUpdater updater = feedRepository.articleUpdater;
                        // The statement is prepared once and reused for every article. Each step
                        // is followed by reset so the next bind starts clean.
                        SqlStatement statement = connection.prepare("UPDATE OR ABORT `Article` SET `uuid` = ?,`guid` = ?,`title` = ?,`plainTitle` = ?,`imageUrl` = ?,`enclosureLink` = ?,`plainSnippet` = ?,`description` = ?,`author` = ?,`pubDateV2` = ?,`link` = ?,`feedId` = ?,`firstSyncedTime` = ?,`primarySortTime` = ?,`categories` = ?,`pinned` = ?,`bookmarked` = ?,`isRead` = ? WHERE `uuid` = ?");
                        int changed;
                        try {
                            Iterator iterator = articles.iterator();
                            changed = 0;
                            while (iterator.hasNext()) {
                                Object article = iterator.next();
                                // Null elements are skipped and do not count toward the total.
                                if (article != null) {
                                    updater.bind(statement, article);
                                    statement.step();
                                    statement.reset();
                                    // The total is the sum of rows changed by each update, so an
                                    // article with no matching uuid adds 0.
                                    changed += SqlUtils.changes(connection);
                                }
                            }
                        } catch (Throwable e) {
                            // On failure the statement is closed with the original throwable
                            // before it propagates. On success it is closed once below.
                            try {
                                throw e;
                            } finally {
                                Closeables.closeFinally(statement, e);
                            }
                        }
                        Closeables.closeFinally(statement, null);
                        return changed;
                    }
                case 20:
                    {
                        FeedRepository feedRepository = (FeedRepository) this.first;
                        Article[] articles = (Article[]) this.second;
                        DbConnection connection = (DbConnection) o;
                        UpsertHelper upsert = feedRepository.articleUpsert;
                        // Articles are written in array order. A rethrown exception stops the loop
                        // and leaves the earlier writes in place.
                        for (Article article : articles) {
                            try {
                                ((EntityInserter) upsert.inserter).insert(connection, article);
                            } catch (SQLException e) {
                                String message = e.getMessage();
                                // An exception without a message cannot be classified and is
                                // rethrown as is.
                                if (message == null) {
                                    throw e;
                                }
                                // Fall back to an update only on unique-constraint conflicts
                                if (!TextSearch.contains(message, "unique", true) && !TextSearch.contains(message, "2067", false)
                                        && !TextSearch.contains(message, "1555", false)) {
                                    throw e;
                                }
                                ((ArticleUpdater) upsert.updater).update(connection, article);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 21:
                    {
                        String uuid = (String) this.first;
                        FeedRepository feedRepository = (FeedRepository) this.second;
                        DbConnection connection = (DbConnection) o;
                        // IS matches like = but also treats two NULLs as equal.
                        SqlStatement statement = connection.prepare("SELECT * FROM Article WHERE uuid IS ?");
                        Article article;
                        try {
                            statement.bindString(1, uuid);
                            // Column indexes are resolved by name before stepping, so the column
                            // order of SELECT * does not matter.
                            int uuidIndex = CursorUtils.getColumnIndex(statement, "uuid");
                            int guidIndex = CursorUtils.getColumnIndex(statement, "guid");
                            int titleIndex = CursorUtils.getColumnIndex(statement, "title");
                            int plainTitleIndex = CursorUtils.getColumnIndex(statement, "plainTitle");
                            int imageUrlIndex = CursorUtils.getColumnIndex(statement, "imageUrl");
                            int enclosureLinkIndex = CursorUtils.getColumnIndex(statement, "enclosureLink");
                            int plainSnippetIndex = CursorUtils.getColumnIndex(statement, "plainSnippet");
                            int descriptionIndex = CursorUtils.getColumnIndex(statement, "description");
                            int authorIndex = CursorUtils.getColumnIndex(statement, "author");
                            int pubDateIndex = CursorUtils.getColumnIndex(statement, "pubDateV2");
                            int linkIndex = CursorUtils.getColumnIndex(statement, "link");
                            int feedIdIndex = CursorUtils.getColumnIndex(statement, "feedId");
                            int firstSyncedTimeIndex = CursorUtils.getColumnIndex(statement, "firstSyncedTime");
                            int primarySortTimeIndex = CursorUtils.getColumnIndex(statement, "primarySortTime");
                            int categoriesIndex = CursorUtils.getColumnIndex(statement, "categories");
                            int pinnedIndex = CursorUtils.getColumnIndex(statement, "pinned");
                            int bookmarkedIndex = CursorUtils.getColumnIndex(statement, "bookmarked");
                            int isReadIndex = CursorUtils.getColumnIndex(statement, "isRead");
                            // Only the first row is read. With no row the result is null.
                            if (statement.step()) {
                                String text = statement.getText(uuidIndex);
                                String text2 = statement.getText(guidIndex);
                                String text3 = statement.getText(titleIndex);
                                String text4 = statement.getText(plainTitleIndex);
                                String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                                String enclosureLink = statement.isNull(enclosureLinkIndex) ? null : statement.getText(enclosureLinkIndex);
                                String plainSnippet = statement.getText(plainSnippetIndex);
                                String description = statement.getText(descriptionIndex);
                                String author = statement.isNull(authorIndex) ? null : statement.getText(authorIndex);
                                long pubDate = statement.getLong(pubDateIndex);
                                String link = statement.isNull(linkIndex) ? null : statement.getText(linkIndex);
                                long feedId = statement.getLong(feedIdIndex);
                                Long firstSynced = statement.isNull(firstSyncedTimeIndex) ? null : Long.valueOf(statement.getLong(firstSyncedTimeIndex));
                                Converters converters = feedRepository.converters;
                                TimeInstant firstSyncedTime = Converters.fromLong(firstSynced);
                                // A null stored time cannot become a non-null field, so reading it
                                // throws instead of building a partial article.
                                if (firstSyncedTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                TimeInstant primarySortTime = Converters.fromLong(statement.isNull(primarySortTimeIndex) ? null : Long.valueOf(statement.getLong(primarySortTimeIndex)));
                                if (primarySortTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                ArrayList categories = Converters.fromJson(statement.getText(categoriesIndex));
                                // Boolean columns are stored as integers, and any non-zero value
                                // reads as true.
                                boolean pinned = (int) statement.getLong(pinnedIndex) != 0;
                                boolean bookmarked = (int) statement.getLong(bookmarkedIndex) != 0;
                                boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                                article = new Article(text, text2, text3, text4, imageUrl, enclosureLink, plainSnippet, description, author, pubDate, link, feedId, firstSyncedTime, primarySortTime, categories, pinned, bookmarked, isRead);
                            } else {
                                article = null;
                            }
                        } finally {
                            statement.close();
                        }
                        return article;
                    }
                case 22:
                    {
                        String searchStringFromTagWOSpaces = (String) this.first;
                        FeedQuery feedQuery = (FeedQuery) this.second;
                        DbConnection connection = (DbConnection) o;
                        // The tag column is wrapped in commas so that a pattern like "%,tech,%"
                        // matches the stored tag "news,tech" as a whole item but not "technology".
                        SqlStatement statement = connection.prepare("SELECT * FROM feeds WHERE ',' || tag || ',' LIKE ?");
                        ArrayList feeds;
                        try {
                            statement.bindString(1, searchStringFromTagWOSpaces);
                            int idIndex = CursorUtils.getColumnIndex(statement, "id");
                            int titleIndex = CursorUtils.getColumnIndex(statement, "title");
                            int descriptionIndex = CursorUtils.getColumnIndex(statement, "description");
                            int urlIndex = CursorUtils.getColumnIndex(statement, "url");
                            int feedImageIndex = CursorUtils.getColumnIndex(statement, "feedImage");
                            int lastSyncIndex = CursorUtils.getColumnIndex(statement, "lastSync");
                            int alternateIdIndex = CursorUtils.getColumnIndex(statement, "alternateId");
                            int fullTextByDefaultIndex = CursorUtils.getColumnIndex(statement, "fullTextByDefault");
                            int tagIndex = CursorUtils.getColumnIndex(statement, "tag");
                            int currentlySyncingIndex = CursorUtils.getColumnIndex(statement, "currentlySyncing");
                            int isEnabledIndex = CursorUtils.getColumnIndex(statement, "isEnabled");
                            int sourceTypeIndex = CursorUtils.getColumnIndex(statement, "sourceType");
                            int requireLinkIndex = CursorUtils.getColumnIndex(statement, "requireLink");
                            int requireImageIndex = CursorUtils.getColumnIndex(statement, "requireImage");
                            int excludeRepliesIndex = CursorUtils.getColumnIndex(statement, "excludeReplies");
                            feeds = new ArrayList<>();
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String title = statement.getText(titleIndex);
                                String description = statement.getText(descriptionIndex);
                                String urlText = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                                Converters converters = feedQuery.converters;
                                URL url = Converters.toUrl(urlText);
                                // The url, feedImage and lastSync columns must convert to non-null
                                // values. One bad row throws and discards the feeds read so far.
                                if (url == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                URL feedImage = Converters.toUrl(statement.isNull(feedImageIndex) ? null : statement.getText(feedImageIndex));
                                if (feedImage == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.net.URL', but it was NULL.");
                                }
                                TimeInstant lastSync = Converters.fromLong(statement.isNull(lastSyncIndex) ? null : Long.valueOf(statement.getLong(lastSyncIndex)));
                                if (lastSync == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                boolean alternateId = (int) statement.getLong(alternateIdIndex) != 0;
                                boolean fullTextByDefault = (int) statement.getLong(fullTextByDefaultIndex) != 0;
                                String tag = statement.getText(tagIndex);
                                boolean currentlySyncing = (int) statement.getLong(currentlySyncingIndex) != 0;
                                boolean isEnabled = (int) statement.getLong(isEnabledIndex) != 0;
                                String sourceType = statement.getText(sourceTypeIndex);
                                boolean requireLink = (int) statement.getLong(requireLinkIndex) != 0;
                                boolean requireImage = (int) statement.getLong(requireImageIndex) != 0;
                                boolean excludeReplies = (int) statement.getLong(excludeRepliesIndex) != 0;
                                feeds.add(new Feed(id, title, description, url, feedImage, lastSync, alternateId, fullTextByDefault, tag, currentlySyncing, isEnabled, sourceType, requireLink, requireImage, excludeReplies));
                            }
                        } finally {
                            statement.close();
                        }
                        return feeds;
                    }
                case 23:
                    {
                        ArrayList tags = (ArrayList) this.first;
                        String item = (String) this.second;
                        // true adds the item and false removes one occurrence of it. Adding the
                        // same item twice leaves a duplicate.
                        if ((Boolean) o) {
                            tags.add(item);
                        } else {
                            tags.remove(item);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 24:
                    {
                        CompletionRegistry registry = (CompletionRegistry) this.first;
                        Updater updater = (Updater) this.second;
                        registry.handle(updater);
                        return UnitValue.INSTANCE;
                    }
                case 25:
                    return resolveTypeface(o);
                case 26:
                    {
                        Runner runner = (Runner) this.first;
                        Callback callback = (Callback) this.second;
                        runner.handler.removeCallbacks(callback);
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        Counter startCounter = (Counter) this.first;
                        Counter endCounter = (Counter) this.second;
                        Subscription subscription = (Subscription) o;
                        // -1 marks an unset start, so the start is taken only on the first call.
                        // The end is updated on every call and stored one past the current end, so
                        // it is exclusive.
                        if (startCounter.index == -1) {
                            startCounter.index = subscription.current().start;
                        }
                        endCounter.index = subscription.current().end + 1;
                        return "";
                    }
                case 28:
                    {
                        FlowStream stream = (FlowStream) this.first;
                        ObjFunction content = (ObjFunction) this.second;
                        CompositionState composition = (CompositionState) o;
                        FeedContentComposable feedContent = new FeedContentComposable(composition, content, (byte) 11);
                        FlowStream.launch$default(stream, null, new ComposableBlock(867437421, true, feedContent), 3);
                        return UnitValue.INSTANCE;
                    }
                default:
                    {
                        ListenerHost host = (ListenerHost) this.first;
                        HostListener listener = (HostListener) this.second;
                        // The listener is registered before active is set to true. The returned
                        // wrapper, tagged 1, holds both.
                        host.registry.register(listener);
                        host.active.setValue(Boolean.TRUE);
                        return new Wrapper(host, listener, (byte) 1);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown unchanged.
        // The declared return value is never produced. It only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
