/*
 * Holds three untyped slots, source, lock and state, whose meaning is set by whichever constructor
 * built the instance. Most instance methods cast these slots to the types that constructor stored,
 * so a method only works on an instance built by the matching constructor. The layouts cover an
 * AES-CMAC key with its subkeys, a styled TypedArray with its Context, a list layout snapshot for
 * scroll queries, a per-thread value cache, connectivity tracking, decode-option shaping, a
 * pending-part text builder, activity state dispatch and keyed caches. Network holders share a
 * NetworkStatusHolder: updateNetworkState writes its online flag and adjustOptions reads it, both
 * under that holder's monitor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ResourceHolder implements LazyLayoutInfo, ByteTransform, NetworkObserver, ScrollPositionSource {
    public static ResourceHolder instance;
    /**
     * First slot, final after construction; depending on the constructor it holds a key, a
     * Context, a ConnectivityManager, a map, a callback or a count source.
     */
    public final Object source;
    /**
     * Second slot; it is not final, so scroll queries can read a LayoutSnapshot placed here after
     * construction. For the CMAC key it holds subkey K1.
     */
    public Object lock;
    /**
     * Third slot, reassigned by several methods: the pending ScreenState2, the main thread's
     * cached value, the lazily created TypedValue, or the last posted update. For the CMAC key it
     * holds subkey K2.
     */
    public Object state;

    // Derives the two AES-CMAC subkeys from the encrypted zero block.
    public ResourceHolder(byte [] rawKey) {
        try {
            // Rejects unusable key lengths before the key spec is built.
            AesKeyValidator.validate(rawKey.length);

            this.source = new SecretKeySpec(rawKey, "AES");

            if(!FipsMode.isCompatible(1)) {
                CryptoErrors.fail("Can not use AES-CMAC in FIPS-mode.");

                throw null;
            }

            Cipher zeroByteCipher = (Cipher)CryptoEngines.cipher.factory.create("AES/ECB/NoPadding");

            // Mode 1 is Cipher.ENCRYPT_MODE, so the doFinal below yields the encryption of an
            // all-zero 16-byte block.
            zeroByteCipher.init(1, (Key)this.source);

            // K1 is the zero-block encryption doubled, and K2 is K1 doubled; transform xors K1
            // into a full final block and K2 into a padded one.
            this.lock = ColorMatrices.doubleBlock(zeroByteCipher.doFinal(new byte[16]));

            this.state = ColorMatrices.doubleBlock((byte [])this.lock);
        }
        catch(Throwable thrown) {
            // Rethrows checked crypto exceptions unwrapped, so callers see the original exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    public static ResourceHolder fromAttributes(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] styleableRes) {
        // The TypedArray from obtainStyledAttributes stays in lock until recycleAttributes is
        // called; the attribute getters below read it until then.
        return new ResourceHolder(context, context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes));
    }

    public ResourceHolder(byte b) {
        switch(b) {
            case 14: {
                // Per-thread cache layout: source holds the thread map behind an AtomicReference,
                // and lock is the monitor that writers synchronize on.
                this.source = new AtomicReference(UiHelpers.emptyMap);
                this.lock = new Object();
                return;
            }
            case 19: {
                this.source = new WeakHashMap();
                this.lock = new WeakHashMap();
                this.state = new WeakHashMap();
                return;
            }
            default: {
                long[] emptyLongs = EmptyArrays.longs;
                this.source = new SecondaryCache();
            }
        }
    }

    /**
     * Text builder layout: lock keeps the parts to replay, and state is the pending ScreenState2
     * that is handed to the callback.
     */
    public ResourceHolder(BodyParser callback) {
        super();
        this.source = callback;
        this.lock = new ArrayList();
        this.state = new ScreenState2();
    }

    public ResourceHolder(SystemForegroundService notificationManager) {
        super();
        this.source = new ForegroundNotifier(notificationManager, true);
        // The Handler is bound to the main looper, so scheduleUpdate runs its updates on the main
        // thread.
        this.lock = new Handler(Looper.getMainLooper());
    }

    public ResourceHolder(CountSource sizeState) {
        super();
        // Scroll query layout; lock must receive a LayoutSnapshot before any method that calls
        // requireLayoutInfo.
        this.source = sizeState;
    }

    public ResourceHolder(StateSeed initialState, List disabledItemsSet, ResourceHolder mutableStateChild) {
        super();
        this.source = initialState;
        this.lock = disabledItemsSet;
        this.state = mutableStateChild;
    }

    public ResourceHolder(Context context, LocationManager locationManager) {
        super();
        this.state = new LocationCache();
        this.source = context;
        this.lock = locationManager;
    }

    public ResourceHolder(ConnectivityManager connectivityManager, NetworkStatusHolder target) {
        super();
        this.source = connectivityManager;
        this.lock = target;
        // The callback is registered right away and stays registered until shutdown unregisters
        // it.
        ConnectivityCallback callback = new ConnectivityCallback((byte)2, this);
        this.state = callback;
        // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET, so only networks offering
        // internet access are reported to the callback.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), callback);
    }

    public ResourceHolder(LoaderHandle requestManager, NetworkStatusHolder target) {
        super();
        this.source = requestManager;
        this.lock = target;
        // Picks the hardware bitmap policy: a blocked device always refuses, SDK 26 and 27 get the
        // limited policy, and every other version always allows.
        Object policy = DeviceFlags.hardwareBlocked ? new FixedHardwarePolicy(false) : (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 ? new LimitedHardwarePolicy((byte)20) : new FixedHardwarePolicy(true));
        this.state = policy;
    }

    public ResourceHolder(ConcurrentMap cache, CacheKeyFactory keyFactory, EntryParser parser, Class parserClass) {
        super();
        this.source = cache;
        this.lock = keyFactory;
        this.state = parser;
    }

    public ResourceHolder(BoneSet visitedBones, BoneImports importedBones) {
        super();
        this.source = visitedBones;
        this.lock = importedBones;
        // Starts with an empty concurrent map for entries gathered from the two bone sets.
        this.state = new ConcurrentHashMap();
    }

    public ResourceHolder(Object mutableStateFactory, Object policy, Object defaultMutableState) {
        super();
        this.source = mutableStateFactory;
        this.lock = policy;
        this.state = defaultMutableState;
    }

    public ResourceHolder(StateCollector collector) {
        super();
        this.source = collector;
        this.lock = new ReentrantLock();
        // lock guards the WeakHashMap in state; its weak keys keep no activity alive.
        this.state = new WeakHashMap();
    }

    public ResourceHolder(Context context, TypedArray typedArray) {
        super();
        this.source = context;
        this.lock = typedArray;
    }

    public ResourceHolder(MutableValue sizeState, ResourceHolder internalPagingSourceFactory) {
        super();
        this.source = sizeState;
        this.lock = internalPagingSourceFactory;
        // Records the value seen at construction; hasChanged compares later values against it by
        // identity.
        this.state = sizeState.getValue();
    }

    public ResourceHolder(WrappedSource wrapped) {
        super();
        this.source = new Counter(0);
        this.lock = new StateFlag((byte)1);
        // The SwitchTask gets this instance, so it can reach the counter and flag stored here.
        this.state = new SwitchTask(this, wrapped, (byte)12);
    }

    // Takes the first "URL" part, flushes the pending parts and hands the URL on.
    public static void deliverUrl(ResourceHolder resourceHolder, BodyParser owner, BodyParser callback) {
        String url = null;
        // Iterates a snapshot of the part list rather than the list itself, and stops at the first
        // NamedPart whose name equals "URL" exactly, case-sensitive.
        Iterator iterator = ListUtilsKt.snapshot(((ArrayList)resourceHolder.lock)).iterator();
        while(iterator.hasNext()) {
            Part part = (Part)iterator.next();
            if(part instanceof NamedPart) {
                NamedPart namedPart = (NamedPart)part;
                if(namedPart.name.equals("URL")) {
                    url = namedPart.value;
                    break;
                }
            }
        }

        // The pending text is closed off and rebuilt before the callback runs, so the callback
        // sees the state after the flush.
        UiHelpers.ensureBlankLine(((ScreenState2)resourceHolder.state));
        resourceHolder.rebuildRequestList();

        // A null, empty or blank URL yields a null event rather than skipping the callback.
        callback.invoke((url != null && !TextChecks.isBlank(url) ? new UrlEvent(owner, url, ((byte)1)) : null));
    }

    public static FailureResult createErrorResult(LoadRequest request, Throwable throwable) {
        Drawable drawable;
        if(throwable instanceof MissingDataException) {
            DrawableSource errorSource = request.errorSource;
            DrawableSource defaultSource = RequestDrawables.defaultSource;
            Integer errorResId = request.errorResId;
            // Both branches resolve the error drawable from the request's errorResId.
            drawable = RequestDrawables.resolve(request, errorResId);
        }
        else {
            Integer errorResId = request.errorResId;
            drawable = RequestDrawables.resolve(request, errorResId);
        }

        return new FailureResult(drawable, request, throwable);
    }

    public final void flushRequests() {
        UiHelpers.ensureBlankLine(((ScreenState2)this.state));
    }

    public static boolean isHardwareConfigAllowed(LoadRequest request, Bitmap.Config requestedConfig) {
        // Configs other than HARDWARE are always allowed; a HARDWARE config needs
        // request.allowHardware.
        if(requestedConfig == Bitmap.Config.HARDWARE) {
            if(request.allowHardware) {
                RequestTarget target = request.target;
                if(!(target instanceof ShapeableDrawableTarget)) {
                    return true;
                }

                View view = ((ShapeableDrawableTarget)target).imageView;
                // A detached view is allowed, because its acceleration is not known yet. Only a
                // view that is attached and not hardware accelerated is refused.
                if(view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final void getMaxScrollOffset(int[] numbers) {
        if(this.requireLayoutInfo().visibleItems.isEmpty()) {
            numbers[0] = 0;
            return;
        }

        // Distance from the last visible item's trailing edge to the viewport end. Example:
        // spacing 8, afterPadding 16, last offset 900, endOffset 1000 gives |8+16+900-1000| = 76.
        numbers[0] = Math.abs(this.requireLayoutInfo().spacing + this.requireLayoutInfo().afterPadding + ((ItemInfo)ListUtilsKt.last(this.requireLayoutInfo().visibleItems)).offset - this.requireLayoutInfo().endOffset);
    }

    @Override
    public final void getMinOffset(int[] numbers) {
        numbers[0] = this.getFirstVisibleIndex();
    }

    @Override
    public final int getSpanSize(int index) {
        // The index is ignored; every item reports the layout spacing.
        return this.requireLayoutInfo().spacing;
    }

    @Override
    public final int getLastVisibleIndex() {
        if(this.requireLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }

        // The sum is done in long so a large shift cannot overflow int. Example: last index 48,
        // shift 5, 50 items gives 53, clamped to 49.
        long lastIndex = ((long)((ItemInfo)ListUtilsKt.last(this.requireLayoutInfo().visibleItems)).index) + ((long)this.requireLayoutInfo().indexShift);
        long maxIndex = ((long)this.getItemCount()) - 1L;
        if(lastIndex > maxIndex) {
            lastIndex = maxIndex;
        }

        return (int)lastIndex;
    }

    @Override
    public final void getMinScrollOffset(int[] numbers) {
        if(this.requireLayoutInfo().visibleItems.isEmpty()) {
            numbers[0] = 0;
            return;
        }

        int offset = ((ItemInfo)ListUtilsKt.first(this.requireLayoutInfo().visibleItems)).offset + -this.requireLayoutInfo().startOffset;
        // A positive gap means the first item starts past the start offset, which reports 0.
        // Example: first offset -30, startOffset 0 gives 30; first offset 10 gives 0.
        numbers[0] = Math.abs(offset > 0 ? 0 : offset);
    }

    @Override
    public final Object getItemKey(int index) {
        // The index runs over leading, visible and trailing items in that order. Example: 2
        // leading and 5 visible items send index 4 to visible[2] and index 8 to trailing[1].
        int leadingCount = this.requireLayoutInfo().leadingItems.size();
        int visibleCount = this.requireLayoutInfo().visibleItems.size();
        if(index < leadingCount) {
            return ((ItemInfo)this.requireLayoutInfo().leadingItems.get(index)).key;
        }

        if(index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ItemInfo)this.requireLayoutInfo().visibleItems.get(index - leadingCount)).key;
        }

        return index >= leadingCount + visibleCount ? ((ItemInfo)this.requireLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).key : ItemKeys.NONE;
    }

    @Override
    public final int getItemPosition(int index) {
        return index;
    }

    @Override
    public final void getMaxIndex(int[] numbers) {
        numbers[0] = this.getLastVisibleIndex();
    }

    @Override
    public final int getItemCount() {
        // The count comes from the CountSource in source, not from the snapshot, so it can exceed
        // the visible items.
        return ((Number)((CountSource)this.source).current()).intValue();
    }

    @Override
    public final int getSpanCount() {
        return LayoutMath.spanCount(this.requireLayoutInfo());
    }

    @Override
    public final int getFirstVisibleIndex() {
        if(this.requireLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }

        // Example: first index 3 with shift 5 gives -2, clamped to 0. An empty visible list gives
        // -1 instead.
        long firstIndex = ((long)((ItemInfo)ListUtilsKt.first(this.requireLayoutInfo().visibleItems)).index) - ((long)this.requireLayoutInfo().indexShift);
        if(firstIndex < 0L) {
            firstIndex = 0L;
        }

        return (int)firstIndex;
    }

    @Override
    public final int getItemIndex(int index) {
        // Same leading, visible, trailing mapping as getItemKey, but returns each item's stored
        // index.
        int leadingCount = this.requireLayoutInfo().leadingItems.size();
        int visibleCount = this.requireLayoutInfo().visibleItems.size();
        if(index < leadingCount) {
            return ((ItemInfo)this.requireLayoutInfo().leadingItems.get(index)).index;
        }

        if(index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ItemInfo)this.requireLayoutInfo().visibleItems.get(index - leadingCount)).index;
        }

        return index >= leadingCount + visibleCount ? ((ItemInfo)this.requireLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).index : -1;
    }

    @Override
    public final int getTotalCount() {
        int leadingCount = this.requireLayoutInfo().leadingItems.size();
        int visibleCount = this.requireLayoutInfo().visibleItems.size();
        return this.requireLayoutInfo().trailingItems.size() + (visibleCount + leadingCount);
    }

    @Override
    public final LoadStatus getLoadState() {
        return this.requireLayoutInfo().loadStatus;
    }

    @Override
    public final int getLastIndex() {
        // With no visible items this returns -1 even when the count source is non-zero.
        return this.requireLayoutInfo().visibleItems.isEmpty() ? -1 : this.getItemCount() - 1;
    }

    // Value for the current thread; the main thread keeps its value in a field.
    public Object getCachedValue() {
        long threadId = ThreadIds.current();
        if(threadId == MainThreadId.value) {
            return this.state;
        }

        // Other threads read the current map snapshot without taking lock; only the writers below
        // synchronize on it.
        ThreadMap map = (ThreadMap)((AtomicReference)this.source).get();
        int index = map.indexOf(threadId);
        if(index >= 0) {
            return map.values[index];
        }

        return null;
    }

    public Object takeCachedValue() {
        long threadId = ThreadIds.current();
        if(threadId == MainThreadId.value) {
            // The main thread reads and clears its field without locking.
            Object value = this.state;
            this.state = null;
            return value;
        }

        Object value;
        synchronized(this.lock) {
            ThreadMap map = (ThreadMap)((AtomicReference)this.source).get();
            int index = map.indexOf(threadId);
            value = index >= 0 ? map.values[index] : null;
            int slot = map.indexOf(threadId);
            boolean cleared;
            // An existing slot is nulled in place; a thread with no slot gets a new map holding a
            // null entry, published through the AtomicReference.
            if(slot < 0) {
                cleared = false;
            }
            else {
                map.values[slot] = null;
                cleared = true;
            }

            if(!cleared) {
                ((AtomicReference)this.source).set(map.with(threadId, null));
            }
        }

        return value;
    }

    public void setCachedValue(Object value) {
        long threadId = ThreadIds.current();
        if(threadId == MainThreadId.value) {
            this.state = value;
            return;
        }

        synchronized(this.lock) {
            ThreadMap map = (ThreadMap)((AtomicReference)this.source).get();
            int index = map.indexOf(threadId);
            boolean stored;
            // An existing slot is overwritten in place; otherwise map.with builds a map that
            // includes this thread, and set publishes it to readers.
            if(index < 0) {
                stored = false;
            }
            else {
                map.values[index] = value;
                stored = true;
            }

            if(!stored) {
                ((AtomicReference)this.source).set(map.with(threadId, value));
                return;
            }
        }
    }

    @Override
    public final boolean hasItems() {
        return !this.requireLayoutInfo().visibleItems.isEmpty();
    }

    @Override
    public boolean hasActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.source;
        // Online when any network reports capability 12, NET_CAPABILITY_INTERNET; a network whose
        // capabilities come back null counts as offline.
        for(Network network: connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if(capabilities != null && capabilities.hasCapability(12)) {
                return true;
            }
        }

        return false;
    }

    public ColorStateList getColorStateListAttr(int i) {
        TypedArray typedArray = (TypedArray)this.lock;
        // Prefers loading by resource id, and falls back to the TypedArray's own value when there
        // is no value, the id is 0 or the loader returns null.
        if(typedArray.hasValue(i)) {
            int id = typedArray.getResourceId(i, 0);
            if(id != 0) {
                ColorStateList list = ProgressLambda.loadColorStateList(((Context)this.source), id);
                if(list != null) {
                    return list;
                }
            }
        }

        return typedArray.getColorStateList(i);
    }

    public Drawable getDrawableAttr(int attr) {
        TypedArray typedArray = (TypedArray)this.lock;
        // A non-zero resource id goes through the theme-aware loader; otherwise the TypedArray
        // decodes the value itself.
        if(typedArray.hasValue(attr)) {
            int id = typedArray.getResourceId(attr, 0);
            if(id != 0) {
                return UiUtils2.getThemeDrawable(((Context)this.source), id);
            }
        }

        return typedArray.getDrawable(attr);
    }

    public Drawable getDrawableFromResource(int resourceId) {
        // The argument is used as an attribute index into the TypedArray; null is returned when it
        // has no resource id.
        if(((TypedArray)this.lock).hasValue(resourceId)) {
            int id = ((TypedArray)this.lock).getResourceId(resourceId, 0);
            if(id != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context)this.source;
                // The manager's resource lookup runs under the manager's monitor.
                synchronized(manager) {
                    return manager.resources.getDrawable(context, id, true);
                }
            }
        }

        return null;
    }

    // True when nothing is pending or the last pending character is whitespace.
    public boolean isBlankInput() {
        ArrayList chars = ((ScreenState2)this.state).chars;
        if(chars.isEmpty()) {
            return true;
        }

        Character last = (Character)ListUtilsKt.lastOrNull(chars);
        if(last != null) {
            char ch = (char)last;
            // Code point 160 is tested next to what isWhitespace accepts.
            if(ColorMatrices.isWhitespace(ch) || ch == 160) {
                return true;
            }
        }

        return false;
    }

    public final Typeface getFontAttr(int index, int style, FontCallback callback) {
        // Returns null for a missing resource id or a restricted Context, and no TypedValue is
        // made when the id is missing.
        int resourceId = ((TypedArray)this.lock).getResourceId(index, 0);
        if(resourceId != 0) {
            TypedValue value = (TypedValue)this.state;
            // One TypedValue is created on first use and reused for every later font lookup.
            if(value == null) {
                value = new TypedValue();
                this.state = value;
            }

            Context context = (Context)this.source;
            ThreadLocal fontCache = FontLoader.cache;
            if(!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }

        return null;
    }

    public final LayoutSnapshot requireLayoutInfo() {
        LayoutSnapshot layoutInfo = (LayoutSnapshot)this.lock;
        if(layoutInfo == null) {
            // throwUninitialized is expected to throw; the throw after it only ends the path for
            // the compiler.
            ColorUtils.throwUninitialized("layoutInfo");
            throw null;
        }

        return layoutInfo;
    }

    public List findByKey(byte[] key) {
        // The bytes are wrapped because byte arrays compare by identity in Java; a miss returns
        // the shared immutable empty list.
        List list = (List)((ConcurrentMap)this.source).get(new ByteKey(key));
        return list != null ? list : Collections.EMPTY_LIST;
    }

    // Runs the previously scheduled update before posting the new one.
    public void scheduleUpdate(Action action) {
        PendingUpdate previous = (PendingUpdate)this.state;
        if(previous != null) {
            // The previous update runs on the caller's thread here, before the new one is posted.
            previous.run();
        }

        PendingUpdate update = new PendingUpdate(((ForegroundNotifier)this.source), action);
        this.state = update;
        ((Handler)this.lock).postAtFrontOfQueue(update);
    }

    @Override
    public List loadPageItems(int pageSize, BodyParser l) {
        // Prefetch uses the current snapshot's constraints, so the snapshot and the prefetcher in
        // state must both be set.
        long constraints = this.requireLayoutInfo().constraints;
        PagePrefetcher prefetcher = (PagePrefetcher)this.state;
        if(prefetcher == null) {
            ColorUtils.throwUninitialized("state");
            throw null;
        }

        return ListResults.toList(prefetcher.schedule(pageSize, constraints, true, new PrefetchCallback(l, this, (byte)13)));
    }

    public void onActivityState(Activity activity, WindowState newState) {
        WeakHashMap states = (WeakHashMap)this.state;
        ReentrantLock stateLock = (ReentrantLock)this.lock;
        // Only the map compare and update run under the lock; consumers are called after it is
        // released.
        stateLock.lock();
        try {
            // An equal state for the same activity returns early, so consumers are notified only
            // on a change.
            if(newState.equals(((WindowState)states.get(activity)))) {
                return;
            }

            states.put(activity, newState);
        }
        finally {
            stateLock.unlock();
        }

        Iterator it = ((CallbackRegistry)((StateCollector)this.source).registry).entries.iterator();
        while(it.hasNext()) {
            CallbackEntry entry = (CallbackEntry)it.next();
            if(!entry.activity.equals(activity)) {
                continue;
            }

            // Each entry for this activity records the new state before its consumer receives it.
            entry.lastState = newState;
            entry.consumer.accept(newState);
        }
    }

    // Disables the network cache policy while offline and drops unsupported hardware bitmaps.
    public DecodeOptions adjustOptions(DecodeOptions options) {
        Bitmap.Config config = options.config;
        CachingPolicy networkPolicy = options.networkCachePolicy;
        Bitmap.Config hardware = Bitmap.Config.HARDWARE;
        boolean z = true;
        boolean configChanged;
        // A HARDWARE config the checker refuses becomes ARGB_8888 and marks the options as
        // changed.
        if(config == hardware && !((HardwareBitmapChecker)this.state).isAllowed()) {
            config = Bitmap.Config.ARGB_8888;
            configChanged = true;
        }
        else {
            configChanged = false;
        }

        if(options.networkCachePolicy.enabled) {
            NetworkStatusHolder holder = (NetworkStatusHolder)this.lock;
            boolean online;
            synchronized(holder) {
                // The observer is ensured under the holder's monitor before online is read, so the
                // flag comes from a registered observer.
                holder.ensureNetworkObserver();
                online = holder.online;
            }

            if(!online) {
                networkPolicy = CachingPolicy.DISABLED;
            }
            else {
                z = configChanged;
            }
        }
        else {
            z = configChanged;
        }

        // z is true when the network policy was disabled or the config was replaced; otherwise the
        // same instance is returned without copying.
        if(z) {
            Context context = options.context;
            ColorSpace colorSpace = options.colorSpace;
            TargetSize size = options.size;
            ScaleMode scale = options.scale;
            boolean allowInexactSize = options.allowInexactSize;
            boolean allowRgb565 = options.allowRgb565;
            boolean premultipliedAlpha = options.premultipliedAlpha;
            String diskCacheKey = options.diskCacheKey;
            HeaderMap headers = options.headers;
            TagMap tags = options.tags;
            ParameterMap parameters = options.parameters;
            CachingPolicy memoryCachePolicy = options.memoryCachePolicy;
            CachingPolicy diskCachePolicy = options.diskCachePolicy;
            // Every field is copied as is except config and the network policy.
            return new DecodeOptions(context, config, colorSpace, size, scale, allowInexactSize, allowRgb565, premultipliedAlpha, diskCacheKey, headers, tags, parameters, memoryCachePolicy, diskCachePolicy, networkPolicy);
        }

        return options;
    }

    public void recycleAttributes() {
        ((TypedArray)this.lock).recycle();
    }

    public boolean hasChanged() {
        // Unchanged needs the current value to be the very same object recorded at construction,
        // and the parent chain in lock to be unchanged too.
        if(((ValueSource)this.source).getValue() == this.state) {
            ResourceHolder parent = (ResourceHolder)this.lock;
            if(parent == null || !parent.hasChanged()) {
                return false;
            }
        }

        return true;
    }

    public DecodeOptions createOptions(LoadRequest params, TargetSize sizeResolver) {
        Bitmap.Config config = params.bitmapConfig;
        // HARDWARE falls back to ARGB_8888 when the request refuses it or the checker rejects the
        // target size.
        if(config == Bitmap.Config.HARDWARE && (!ResourceHolder.isHardwareConfigAllowed(params, config) || !((HardwareBitmapChecker)this.state).allowsSize(sizeResolver))) {
            config = Bitmap.Config.ARGB_8888;
        }

        // If either dimension is undefined the scale is forced to FIT, whatever the request asked.
        ScaleMode scale = sizeResolver.width.equals(UndefinedDimension.INSTANCE) || sizeResolver.height.equals(UndefinedDimension.INSTANCE) ? ScaleMode.FIT : params.scale;
        // RGB_565 is only allowed when the config is not ALPHA_8. Color space and disk cache key
        // are left null, and premultiplied alpha is always on.
        return new DecodeOptions(params.context, config, null, sizeResolver, scale, RequestDrawables.allowsInexactSize(params), params.allowRgb565 && config != Bitmap.Config.ALPHA_8, true, null, params.headers, params.tags, params.parameters, params.memoryCachePolicy, params.diskCachePolicy, params.networkCachePolicy);
    }

    public void rebuildRequestList() {
        if(!((ScreenState2)this.state).chars.isEmpty()) {
            ((BodyParser)this.source).invoke(((ScreenState2)this.state));
            this.state = new ScreenState2();
            for(Part part: ((ArrayList<Part>)this.lock)) {
                if(part != null) {
                    if(part instanceof SegmentPart) {
                        ((ScreenState2)this.state).builder.pushSegment(((SegmentPart)part).segment);
                        continue;
                    }

                    if(part instanceof NamedPart) {
                        ((ScreenState2)this.state).builder.pushTag(((NamedPart)part).name, ((NamedPart)part).value);
                        continue;
                    }

                    if(part instanceof ValuePart) {
                        ((ScreenState2)this.state).add(((ValuePart)part).value);
                        continue;
                    }
                }

                // A null part or one of an unknown type stops the replay, leaving later parts
                // unapplied.
                FontLog.unexpectedType();
                return;
            }
        }
    }

    public void removeListener() {
        SecondaryCache cache = (SecondaryCache)this.source;
        String f = (String)this.lock;
        List list = (List)cache.get(f);
        if(list != null) {
            // Removes the listener in state from the list stored under the key in lock.
            list.remove(((Listener)this.state));
        }

        // The list is written back only while it still has entries.
        if(list != null && !list.isEmpty()) {
            cache.put(f, list);
        }
    }

    public void removeAt(int index) {
        ((ScreenState2)this.state).builder.pop(index);
    }

    // AES-CMAC over the input, truncated to outputLength bytes.
    @Override
    public byte[] transform(int outputLength, byte[] array1) {
        try {
            // A negative outputLength is not caught here; Arrays.copyOf throws for it at the end.
            if(outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
            }

            if(FipsMode.isCompatible(1)) {
                Cipher cipher = (Cipher)CryptoEngines.cipher.factory.create("AES/ECB/NoPadding");
                cipher.init(1, (SecretKeySpec)this.source);

                // At least one block is always processed. Example: 20 bytes give 2 rounds, 32
                // bytes give 2, 0 bytes give 1.
                int numRounds = Math.max(1, (int)Math.ceil(((double)array1.length) / 16.0));
                byte[] k1;
                if(numRounds * 16 == array1.length) {
                    // A complete final block, such as bytes 16 to 31 of a 32-byte input, is xored
                    // with K1 from lock.
                    k1 = DefaultValues.xorRange((numRounds - 1) * 16, 0, 16, array1, ((byte[])this.lock));
                }
                else {
                    byte[] tail = Arrays.copyOfRange(array1, (numRounds - 1) * 16, array1.length);
                    if(tail.length >= 16) {
                        FontLog.invalidArgument("x must be smaller than a block.");
                        return null;
                    }

                    byte[] padded = Arrays.copyOf(tail, 16);
                    // The partial tail is padded with byte 0x80 and then zeros, then xored with
                    // K2. Example: a 20-byte input pads 4 tail bytes and puts 0x80 at index 4.
                    padded[tail.length] = -128;
                    k1 = DefaultValues.xor(padded, ((byte[])this.state));
                }

                byte[] tmp = new byte[16];
                for(int round = 0; round < numRounds - 1; ++round) {
                    // CBC chaining over every block but the last, starting from a zero block.
                    tmp = cipher.doFinal(DefaultValues.xorRange(0, round * 16, 16, tmp, array1));
                }

                // The last block, already xored with its subkey, is chained and encrypted, and the
                // tag is cut to outputLength bytes.
                return Arrays.copyOf(cipher.doFinal(DefaultValues.xor(k1, tmp)), outputLength);
            }

            CryptoErrors.fail("Can not use AES-CMAC in FIPS-mode.");
            return null;
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void shutdown() {
        ((ConnectivityManager)this.source).unregisterNetworkCallback(((ConnectivityCallback)this.state));
    }

    public void updateNetworkState(Network network, boolean isAvailable) {
        boolean isAnyConnected = false;
        for(Network candidate: ((ConnectivityManager)this.source).getAllNetworks()) {
            boolean connected;
            // The changed network's status comes from the argument instead of a capability query;
            // other networks count when they report capability 12.
            if(ColorUtils.areEqual(candidate, network)) {
                connected = isAvailable;
            }
            else {
                NetworkCapabilities capabilities = ((ConnectivityManager)this.source).getNetworkCapabilities(candidate);
                connected = capabilities != null && capabilities.hasCapability(12);
            }

            if(connected) {
                isAnyConnected = true;
                break;
            }
        }

        NetworkStatusHolder durationTimes = (NetworkStatusHolder)this.lock;
        synchronized(durationTimes) {
            // The flag is stored only while the loader is still referenced; otherwise the holder
            // is released.
            if(((LoaderHandle)durationTimes.loaderRef.get()) != null) {
                durationTimes.online = isAnyConnected;
            }
            else {
                durationTimes.release();
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave methods that do not declare it; the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
