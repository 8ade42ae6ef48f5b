// Library bodies of SwitchTask (a merged class: Compose, OkHttp HTTP/2, kotlinx serialization and
// datetime, coroutines...) that no app code reaches; moved here unchanged and kept out of the build.
package unnamed;

final class SwitchTaskLibraryParts {
    // Skeleton only: the fields mirror those of SwitchTask, whose opcode picked these bodies.
    byte opcode;
    Object receiver;
    Object payload;

    Object run() {
        switch (opcode) {
            // Opcodes 0 and 1 forward the payload (or its content) to the receiver and return
            // Unit.
            case 0:
                ((NodeConsumer) receiver).consumeNode((ModifierNode) payload);
                return Unit.a;
            case 1:
                ((BodyParser) receiver).accept(((ValueBox) payload).content);
                return Unit.a;
            case 2: {
                // A listener failure is logged at level 4 and the stream is closed with
                // PROTOCOL_ERROR. A failure during that close is swallowed, so this task always
                // returns normally.
                PeerConnection connection = (PeerConnection) receiver;
                PeerStream stream = (PeerStream) payload;
                try {
                    // lets the IOException catch compile when the callee declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformLog.current.log("Http2Connection.Listener failure for " + connection.name, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return Unit.a;
            }
            case 3: {
                ConnectionReader reader = (ConnectionReader) this.receiver;
                PeerSettings incoming = (PeerSettings) this.payload;
                ValueRef merged = new ValueRef();
                PeerConnection connection = (PeerConnection) reader.connection;
                PeerStream[] streams = null;
                long delta;
                synchronized (connection.writer) {
                    // The writer lock is taken before the connection lock, so both the new
                    // settings and the frame that announces them are ordered against other writes.
                    synchronized (connection) {
                        PeerSettings current = connection.peerSettings;
                        PeerSettings combined = new PeerSettings();
                        // The current settings are copied first and the incoming ones are copied
                        // over them, so an incoming value wins only for the ids set in its mask.
                        // Ids 0 to 9 are covered.
                        for (int i = 0; i < 10; i++) {
                            if (((current.mask >> i) & 1) != 0) {
                                combined.put(i, current.values[i]);
                            }
                        }
                        for (int i2 = 0; i2 < 10; i2++) {
                            if (((incoming.mask >> i2) & 1) != 0) {
                                combined.put(i2, incoming.values[i2]);
                            }
                        }
                        merged.value = combined;
                        delta = ((long) combined.windowSize()) - current.windowSize();
                        // Streams are snapshotted only when the window size changed and some
                        // exist. Their windows are adjusted after the locks are released.
                        if (!(delta == 0 || connection.streams.isEmpty())) {
                            streams = (PeerStream[]) connection.streams.values().toArray(new PeerStream[0]);
                        }
                        PeerSettings applied = (PeerSettings) merged.value;
                        applied.getClass();
                        connection.peerSettings = applied;
                        // The listener callback is queued as opcode 4 of this same task type
                        // rather than called here, so it runs on the connection's task queue.
                        TaskQueues.schedule(connection.taskQueue, connection.name + " onSettings", new SwitchTask(connection, merged, (byte) 4));
                    }
                    try {
                        connection.writer.applySettings((PeerSettings) merged.value);
                    } catch (IOException e3) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.fail(errorCode, errorCode, e3);
                    }
                }
                if (streams != null) {
                    int length = streams.length;
                    for (int i3 = 0; i3 < length; i3++) {
                        PeerStream stream = streams[i3];
                        synchronized (stream) {
                            // The window delta can be negative. For example, going from 65535 to
                            // 131070 adds 65535 to each stream. Waiting writers are woken only
                            // when the window grew.
                            stream.sendWindow += delta;
                            if (delta > 0) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.a;
            }
            case 4:
                ((PeerConnection) this.receiver).listener.onSettings((PeerConnection) this.receiver, (PeerSettings) ((ValueRef) this.payload).value);
                return Unit.a;
            case 5: {
                SerialDescriptor descriptor = (SerialDescriptor) this.receiver;
                JsonFormat format = (JsonFormat) this.payload;
                Map linkedHashMap = new LinkedHashMap();
                JsonSettings settings = format.settings;
                NamingChecks.check(format, descriptor);
                // Maps every alternative name to its element index, scanning indices from 0 up to
                // descriptor.e(). Only the first AlternativeNames among an element's g(i4) objects
                // is used.
                int count = descriptor.e();
                for (int i4 = 0; i4 < count; i4++) {
                    Iterable iter = descriptor.g(i4);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iter.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof AlternativeNames) {
                            arrayList.add(next);
                        }
                    }
                    AlternativeNames alternativeNames = (AlternativeNames) ListUtilsKt.firstOrNull((List) arrayList);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            int nameCount = names.length;
                            for (int i5 = 0; i5 < nameCount; i5++) {
                                String originTypeString = names[i5];
                                String originKindString = ColorUtils.areEqual(descriptor.k(), EnumKind.INSTANCE) ? "enum value" : "property";
                                // A repeated name throws, even when both uses come from the same
                                // element. For example, element 0 naming "a","b" and element 2
                                // naming "b" fails on "b", citing the f(2) and f(0) values.
                                if (linkedHashMap.containsKey(originTypeString)) {
                                    StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(originTypeString);
                                    sb.append("' for ");
                                    sb.append(originKindString);
                                    sb.append(' ');
                                    sb.append(descriptor.f(i4));
                                    sb.append(" is already one of the names for ");
                                    sb.append(originKindString);
                                    sb.append(' ');
                                    sb.append(descriptor.f(((Number) MapUtils.getValue(linkedHashMap, originTypeString)).intValue()));
                                    sb.append(" in ");
                                    sb.append(descriptor);
                                    throw new JsonFormatException(UiUtils.buildMessage(-1, sb.toString(), null, null, null), null);
                                }
                                linkedHashMap.put(originTypeString, Integer.valueOf(i4));
                            }
                        }
                    }
                }
                // An empty result is returned as the shared EmptyMap.i rather than the new map.
                return linkedHashMap.isEmpty() ? EmptyMap.i : linkedHashMap;
            }
            case 6: {
                ValueRef config = (ValueRef) this.payload;
                ThemeTokens tokens = (ThemeTokens) this.receiver;
                NodeChain container = tokens.nodes;
                // The head's childKindSet is checked first, so chains with no node of kind bit 8
                // are skipped entirely. Otherwise the nodes are visited from the tail through the
                // parent links.
                if ((((ModifierNode) container.head).childKindSet & 8) != 0) {
                    for (ModifierNode node = (TailNode) container.tail; node != null; node = node.parent) {
                        if ((node.kindSet & 8) != 0) {
                            ModifierNode current = node;
                            NodeVector pending = null;
                            while (current != null) {
                                if (current instanceof SemanticsSource) {
                                    SemanticsSource source = (SemanticsSource) current;
                                    // A clearing source replaces the config with a fresh one
                                    // before it applies itself. Sources visited later then write
                                    // into that fresh config.
                                    if (source.clearsDescendants()) {
                                        SemanticsConfig fresh = new SemanticsConfig();
                                        config.value = fresh;
                                        fresh.clearing = true;
                                    }
                                    if (source.mergesDescendants()) {
                                        SemanticsConfig existing = (SemanticsConfig) config.value;
                                        existing.merging = true;
                                    }
                                    source.applyTo((SemanticsReceiver) config.value);
                                } else if ((current.kindSet & 8) != 0 && (current instanceof DelegatingNode)) {
                                    int i7 = 0;
                                    // Matching delegates are counted. The first one becomes the
                                    // next node to visit; from the second on, the pending first
                                    // node and every later match are pushed onto the stack.
                                    for (ModifierNode delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            i7++;
                                            if (i7 == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited next without touching the stack
                                    if (i7 == 1) {
                                        continue;
                                    }
                                }
                                // Reached when a source was applied or no delegate matched.
                                // Traversal resumes from the stack and ends when the stack is
                                // empty or was never created.
                                current = Coroutines.popOrNull(pending);
                            }
                        }
                    }
                }
                return Unit.a;
            }
            case 7: {
                LayoutController controller = (LayoutController) this.payload;
                DeferredValue deferred = (DeferredValue) this.receiver;
                // The deferred input is read once and passed both to the result and to the tint
                // helper, so both use the same value.
                LayoutInput input = (LayoutInput) deferred.getValue();
                return new ResolvedLayout(controller, input, new ImageTintHelper((cf2) controller.state.source.getValue(), input));
            }
            case 8:
                return new DisposableCache((CacheOwner) this.receiver, EmptyMap.i, (TileAction) this.payload);
            case 9:
                ((InstanceSetupModel) this.receiver).resetState();
                ((Action) this.payload).run();
                return Unit.a;
            case 11: {
                ItemTracker tracker = (ItemTracker) receiver;
                // The action runs once for each item without a cache entry. For example, 5 items
                // and 3 entries give 2 runs, and zero or a negative difference gives none.
                int count = tracker.items.size() - tracker.cache.entries.size();
                for (int i = 0; i < count; i++) {
                    ((Action) payload).run();
                }
                return Unit.a;
            }
            case 12: {
                ResourceHolder resourceHolder = (ResourceHolder) receiver;
                CleanupTask cleanup = (CleanupTask) payload;
                // Cleanup runs only when the reference count is exactly zero.
                if (((RefCount) resourceHolder.source).get() == 0) {
                    cleanup.execute();
                }
                return Unit.a;
            }
            case 13:
                // Builds the text of a parse error from the digits found and the digits required;
                // it does not throw.
                return "Only found " + ((Counter) receiver).count + " digits in a row, but need to parse " + ((DigitSpec) payload).requiredDigits();
            case 14:
                // Builds a descriptor with no child descriptors. Opcode 20 does the same for the
                // polymorphic kind.
                return CursorUtils.buildDescriptor((String) receiver, StructureKinds.STRUCT, new SerialDescriptor[0], new ErrorHandler((byte) 21, (SerializerSource) payload));
            case 16:
                ((ContentSlot) this.receiver).content = (ComposableFunction) this.payload;
                return Unit.a;
            case 17: {
                HashSlots slots = (HashSlots) this.receiver;
                ElementSink sink = (ElementSink) this.payload;
                Object[] items = slots.elements;
                long[] groups = slots.metadata;
                // i2 is the index of the last group scanned, so the final metadata long is never
                // read. For example, 4 longs scan groups 0 to 2.
                int i2 = groups.length - 2;
                // each metadata long packs eight slot bytes; a byte below 0x80 marks an occupied slot
                if (i2 >= 0) {
                    int i3 = 0;
                    while (true) {
                        long j = groups[i3];
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // i4 is 8 for every group before i2 and 7 for group i2 itself, and a
                            // group shorter than 8 ends the scan. The slot in group 1 at position
                            // 3 maps to element 11.
                            int i4 = 8 - ((~(i3 - i2)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                if ((j & 255) < 128) {
                                    sink.offer(items[(i3 << 3) + i5]);
                                }

                                // The next slot's byte is shifted down to bits 0 to 7 for the test
                                // above.
                                j >>= 8;
                            }
                            if (i4 != 8) {
                                break;
                            }
                        }
                        if (i3 == i2) {
                            break;
                        }
                        i3++;
                    }
                }
                return Unit.a;
            }
            case 18:
                return ((Pattern2) this.receiver).match((CharSequence) this.payload);
            case 19:
                ((ValueRef) this.receiver).value = ((HostView) payload).provider.provide();
                return Unit.a;
            case 20:
                return CursorUtils.buildDescriptor((String) receiver, PolymorphicKinds.POLY, new SerialDescriptor[0], new VariantBuilder(((VariantSerializer) payload), (byte) 0));
            case 21:
                ((ValueRef) this.receiver).value = ColorUtils.resolve((KeySpec) payload, KeyFallback.INSTANCE);
                return Unit.a;
            case 22: {
                DayNightState dayNightState = (DayNightState) this.receiver;
                rr3 offsetState = (rr3) this.payload;
                long j = ((LongValue) offsetState.getValue()).packed;

                long j2 = 9205357640488583168L;
                Selection selectable = dayNightState.selection();
                if (selectable != null) {
                    SelectionHandle handle = dayNightState.draggingHandle();
                    // The start or end handle position is computed from the packed offset. When
                    // there is no selection or no dragged handle, the initial value is returned
                    // unchanged.
                    switch (handle == null ? -1 : nd5.$SwitchMap$unnamed$u42[handle.ordinal()]) {
                        case -1:
                            break;
                        case 1:
                            j2 = IconColors.handlePosition(dayNightState, j, selectable.start);
                            break;
                        case 2:
                            j2 = IconColors.handlePosition(dayNightState, j, selectable.end);
                            break;
                        case 3:
                            // A cursor handle is rejected through FontLog.fail, and null is
                            // returned from this branch.
                            FontLog.fail("SelectionContainer does not support cursor");
                            return null;
                        default:
                            FontLog.unreachable();
                            return null;
                    }
                }

                return new OffsetMath(j2);
            }
            case 23: {
                DispatchingLambda registerAndRequestListener = (DispatchingLambda) this.receiver;
                ConnectivityManager connManager = (ConnectivityManager) this.payload;
                // Removal and the check for the last listener happen under one lock. Only removing
                // the final listener unregisters the shared callback and clears the cached state
                // and the registered flag.
                synchronized (NetworkCallbacks.lock) {
                    Map map = NetworkCallbacks.listeners;
                    map.remove(registerAndRequestListener);
                    if (map.isEmpty()) {
                        WorkLogger.get().debug(LogTags.NETWORK, "NetworkRequestConstraintController unregister shared callback");
                        connManager.unregisterNetworkCallback(NetworkCallbacks.sharedCallback);
                        NetworkCallbacks.cachedState = null;
                        NetworkCallbacks.cachedNetwork = null;
                        NetworkCallbacks.registered = false;
                    }
                }
                return Unit.a;
            }
            case 24: {
                Map.Entry entry = (Map.Entry) this.receiver;
                ((rr3) payload).setValue(((String) entry.getKey()));
                return Unit.a;
            }
            case 25:
                ((BodyParser) this.receiver).accept((ResultItem) this.payload);
                return Unit.a;
            case 26:
                ((BodyParser) this.receiver).accept((Feed) this.payload);
                return Unit.a;
            case 27: {
                Session session = (Session) this.receiver;
                // The action runs only while the session has a current value.
                if (session.current != null) {
                    ((Action) this.payload).run();
                }
                return Unit.a;
            }
            case 28: {
                Context context3 = (Context) this.receiver;
                TextClassification textClassification = (TextClassification) this.payload;
                String text = textClassification.getText();
                // A null text maps to request code 0. Texts with equal hashes share a request
                // code, and FLAG_UPDATE_CURRENT then updates the existing PendingIntent's extras
                // instead of creating a new one.
                int requestCode = text != null ? text.hashCode() : 0;
                final PendingIntent activity = PendingIntent.getActivity(context3, requestCode, textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ResultChecks.consume(activity);
                return Unit.a;
            }

            default:
                // UNDISPATCHED starts the block immediately in the calling thread until its first
                // suspension, rather than scheduling it first.
                CoroutineBuildersKt.launch((CoroutineScope) receiver, null, StartMode.UNDISPATCHED, new SuspendBlock((BodyParser) payload, null, (byte) 25), 1);
                return Unit.a;
        }
    }
}
