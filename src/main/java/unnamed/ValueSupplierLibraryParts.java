// Library bodies moved out of ValueSupplier (a merged class): no app code reaches them; kept out of the build.
package unnamed;

import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import androidx.work.impl.WorkDatabase;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

// Skeleton only: the fields and locals mirror those of ValueSupplier, whose kind picked these cases
// (kinds 0-27 and the default).
final class ValueSupplierLibraryParts {
    /**
     * Selects which case of compute runs. Values 0 to 27 each have their own case, and any other
     * byte, negative ones included, goes to the default case.
     */
    byte kind;
    /**
     * The meaning of this field depends on kind, because each case casts it to a different type.
     * If the payload does not match the case that kind picks, a ClassCastException is thrown.
     * Cases 4 and 26 also throw NullPointerException on a null payload, through Class handling or
     * the array length.
     */
    Object payload;

    /**
     * Reads kind and payload once, switches on kind, casts payload to the type that case expects,
     * and returns what the case produces. Cases that run only for a side effect return the NoValue
     * instance. Checked exceptions propagate to the caller, such as the I/O and URI errors of case
     * 27 and whatever the default Callable throws.
     */
    Object compute() throws Exception {
            byte kind = this.kind;
            // Used only by case 24, as the fully opaque result once progress is complete.
            float opaque = 1.0F;
            String empty = "";
            // The shared result of the side-effect cases: 5, 6, 8, 11, 21, 23 and 25.
            NoValue unit = NoValue.INSTANCE;
            int groupIndex = 0;
            // A local copy of the field, so every case sees the value as it was when compute
            // started.
            Object payload = this.payload;
            // No case falls through into the next one. Each case returns, or throws, before the
            // following label.
            switch (kind) {
                case 0:
                    // The mapped value is read again on every call and never cached.
                    return ValueMapper.map(((ValueSource) payload).current());
                // The input method service is found through the Context of the host, which is
                // reached through the host field of a HostRef.
                case 1:
                    {
                        // The cast accepts whatever getSystemService returns, including null.
                        Object systemService = ((HostView) ((HostRef) payload).host).getContext()
                                .getSystemService("input_method");
                        // If the context returns a service of another type, the cast throws
                        // ClassCastException instead of returning it.
                        return (InputMethodManager) systemService;
                    }
                // Follows the same steps as case 1, but the view comes from a ViewRef and is cast
                // to a plain View.
                case 2:
                    {
                        Object systemService = ((View) ((ViewRef) payload).view).getContext()
                                .getSystemService("input_method");
                        return (InputMethodManager) systemService;
                    }
                case 3:
                    {
                        // The drag state is read through the holder on each call, so the result
                        // follows its current flags.
                        DragState state = ((DragHolder) payload).state;
                        // True when dragging is disabled, and also when it is enabled but already
                        // settled.
                        return !state.isEnabled() || state.isSettled();
                    }
                case 4:
                    // The Class payload is wrapped by SerialSupport.classRef each time. Nothing
                    // here keeps the result.
                    return SerialSupport.classRef((Class) payload);
                case 5:
                    {
                        // The expanded cell's value is cast to Boolean and unboxed, so a null
                        // value in the cell throws NullPointerException.
                        ExpandState expandState = (ExpandState) payload;
                        // The pending job is cancelled only while collapsed. The field keeps its
                        // reference afterwards.
                        if (!(Boolean) expandState.expanded.getValue()) {
                            // The job is copied into a local, so the null check and the cancel act
                            // on the same reference.
                            CancellableJob pendingJob = expandState.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel();
                            }
                        }
                        return unit;
                    }
                case 6:
                    {
                        // The task field is not cleared after cancelling, so a second call cancels
                        // the same handle again.
                        TaskHandle activeTask = ((ScrollController) payload).activeTask;
                        // When no task is active, this case does nothing and only returns the unit
                        // value.
                        if (activeTask != null) {
                            Tasks.cancel(activeTask);
                        }
                        return unit;
                    }
                case 7:
                    {
                        // A new connection is built on every call, over the view held by the host.
                        // The false argument marks it as not a full editor.
                        View view = ((TextInputHost) payload).view;
                        return new BaseInputConnection(view, false);
                    }
                case 8:
                    {
                        // The store is reached through the owner's ref field and cast. A value of
                        // another type throws ClassCastException before any flag is read.
                        ValuesStore store = (ValuesStore) ((StoreOwner) payload).ref.value;
                        // A released store is never entered. The entered flag is set only after
                        // enter() returns, so if enter throws, the flag stays false.
                        if (!store.released) {
                            // A second entry is reported through RuntimeChecks.fail before enter()
                            // would run again.
                            if (store.entered) {
                                RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            // If RuntimeChecks.fail returns normally, the code still goes on to
                            // call enter() a second time.
                            store.enter();
                            store.entered = true;
                        }
                        return unit;
                    }
                case 9:
                    // create is called on each compute, and its result is returned without being
                    // stored here.
                    return ((LazyFactory) payload).create();
                // The comparison uses !=, so it tests identity against the Hidden constant of the
                // current cell value.
                case 10:
                    // True for every sheet position except Hidden.
                    return (SheetPosition) ((StateCell) ((BottomSheetState) payload).swipeable.current)
                            .getValue() != SheetPosition.Hidden;
                case 11:
                    {
                        // The toggle is read before the checks, but it is reset only on the path
                        // that completes without throwing.
                        SelectionSession session = (SelectionSession) payload;
                        Toggle toggle = session.toggle;
                        if (session.enabled) {
                            // The listeners field is cast to ListenerSet, and it is checked only
                            // while the session is enabled. A disabled session goes straight to
                            // resetting the toggle.
                            ListenerSet listeners = (ListenerSet) session.holder.listeners;
                            if (!listeners.isEmpty()) {
                                Iterator iterator = listeners.iterator();
                                if (iterator.hasNext()) {
                                    // When enabled and a listener is found, the exception built by
                                    // CommonUtils.unexpected is thrown, and compute ends without a
                                    // result.
                                    throw CommonUtils.unexpected(iterator);
                                }
                            }
                        }
                        // Reached only when no exception was thrown above.
                        toggle.set(false);
                        return unit;
                    }
                // The alpha is read as a Number, so any boxed numeric type works. A null value
                // throws NullPointerException on floatValue.
                case 12:
                    // Only an alpha of exactly 1.0 counts as Visible. Any partial fade, such as
                    // 0.99, reports Hidden.
                    return ((Number) ((FadeState) payload).alpha.value()).floatValue() == 1.0F ? Visibility.Visible
                            : Visibility.Hidden;
                case 13:
                    // The held value is returned as it is. The holder keeps its reference.
                    return ((ValueHolder) payload).value;
                case 14:
                    // Delegates fully to the node. This case adds no checks of its own.
                    return ((OverlayNode) payload).snapshotValue();
                case 15:
                    // String.concat throws NullPointerException if the remaining text is null. A
                    // remaining text of "abc" gives "Unexpected end of input: yet to parse abc",
                    // with no quotes, unlike case 18.
                    return "Unexpected end of input: yet to parse ".concat(((InputCursor) payload).remainingText());
                case 16:
                    {
                        LineParser parser = (LineParser) payload;
                        // Each call builds a fresh cursor over the same parser.
                        return new ParseCursor(parser);
                    }
                case 17:
                    {
                        KeyedLookup lookup = (KeyedLookup) payload;
                        // The key and the map both come from the same payload, and the lookup
                        // result is returned unchanged.
                        return lookup.map.lookup(lookup.key);
                    }
                case 18:
                    {
                        ExpectedToken token = (ExpectedToken) payload;
                        // The text is placed after an opening single quote, with a closing single
                        // quote passed as the last argument.
                        return CommonUtils.appendAndBuild(new StringBuilder("Unexpected end of input: yet to parse '"),
                                token.text, '\'');
                    }
                case 19:
                    {
                        // The DescriptorLambda given to the builder carries this same serializer.
                        // A new descriptor is built on every call.
                        OpenPolymorphicSerializer serializer = (OpenPolymorphicSerializer) payload;
                        // The descriptor is an open polymorphic kind with no element descriptors.
                        // The base class is attached by the wrapper, not by the descriptor.
                        BuiltDescriptor descriptor = SerialSupport.buildDescriptor("kotlinx.serialization.Polymorphic",
                                PolyKind.OPEN, new Descriptor[0], new DescriptorLambda((byte) 28, serializer));
                        ClassRef baseClass = serializer.baseClass;
                        // The wrapper pairs the built descriptor with the serializer's baseClass
                        // field.
                        return new ContextualDescriptor(descriptor, baseClass);
                    }
                case 20:
                    // The static runFrame receives the scheduler, and its return value becomes the
                    // result of compute.
                    return FrameScheduler.runFrame((FrameScheduler) payload);
                case 21:
                    // Any result of flush is ignored, and the unit value is returned instead.
                    ApplyQueue.flush((ApplyQueue) payload);
                    return unit;
                case 22:
                    {
                        // produce is called on each compute, so the file is fetched anew every
                        // time. The result is cast to File.
                        File file = (File) ((FileProducer) payload).produce();
                        String name = file.getName();
                        File absoluteFile;
                        // The text after the last '.' must be exactly "preferences_pb".
                        // "app.preferences_pb" passes. "app.pb" fails, and so does a name with no
                        // dot, which yields the "" default.
                        if (TextUtils.substringAfterLast('.', name, "").equals("preferences_pb")) {
                            // A relative file is resolved against the current working directory,
                            // following java.io.File rules.
                            absoluteFile = file.getAbsoluteFile();
                        } else {
                            // If Failures.fail returns instead of throwing, this case yields null.
                            Failures.fail(file, " does not match required extension for Preferences file: preferences_pb",
                                    "File extension for file: ");
                            absoluteFile = null;
                        }
                        return absoluteFile;
                    }
                case 23:
                    {
                        // The performBlocking result is discarded. Any exception it throws leaves
                        // compute before the unit value is returned.
                        DbUtils.performBlocking(((WorkDatabase) payload).w().a, false, true, new DaoLambda((byte) 5));
                        return unit;
                    }
                // For example, a fraction of 0.5 gives 0.3, while 1.0 and 1.2 both give the opaque
                // 1.0.
                case 24:
                    // Stays at 0.3 until the fraction reaches 1.0, then becomes fully opaque. A
                    // NaN fraction also gives 0.3, because the comparison is false.
                    return !(((Progress) payload).fraction() >= 1.0F) ? 0.3F : opaque;
                case 25:
                    {
                        // The dispatcher is used directly, so pending and dispatch act on the same
                        // shared object.
                        PositionDispatcher dispatcher = (PositionDispatcher) payload;
                        // The pending field is cleared before dispatch, so anything stored into it
                        // during dispatch is kept.
                        dispatcher.pending = null;
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            dispatcher.dispatch();
                        } finally {
                            // Runs in finally so the trace section is closed even when dispatch
                            // throws.
                            Trace.endSection();
                        }
                        return unit;
                    }
                case 26:
                    {
                        // Two Arrays.copyOf calls are made. The first keeps the Provision element
                        // type, and the second produces the Object[] that ArrayUtils.asList
                        // receives.
                        Provision[] provisions = (Provision[]) payload;
                        // The resulting state list is built from copies, so later writes to the
                        // caller's array do not reach it. An empty array gives an empty list.
                        Provision[] copy = Arrays.copyOf(provisions, provisions.length);
                        Object[] elements = Arrays.copyOf(copy, copy.length);
                        StateList list = new StateList();
                        list.addAll(ArrayUtils.asList(elements));
                        // The StateList is handed to ListState directly. It is not copied again.
                        return new ListState<>(list);
                    }
                case 27:
                    {
                        // Builds the class path roots of the loader. Each file: directory becomes
                        // a pair of the base file system and the directory path. Each local jar
                        // holding a manifest becomes a pair of an archive file system, indexed
                        // from its zip central directory, and its root path. The result lists the
                        // directory roots first, then the jar roots.
                        ClasspathFileSystem fileSystem = (ClasspathFileSystem) payload;
                        ClassLoader classLoader = fileSystem.classLoader;
                        BaseFileSystem system = fileSystem.system;
                        // directory roots of the class path
                        Enumeration<URL> resources = classLoader.getResources("");
                        ArrayList directoryRoots = new ArrayList<>();
                        // Collections.list drains the enumeration into a list before the loop
                        // starts.
                        for (URL url : Collections.list(resources)) {
                            ValuePair root;
                            // Only file: URLs become directory roots. Every other protocol is
                            // skipped.
                            if (!NodeBase.equalObjects(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String separator = FsPath.SEPARATOR;
                                // toURI can throw URISyntaxException, which propagates. new
                                // File(uri) rejects URIs that do not name a file path.
                                URI uri = url.toURI();
                                FsPath path = FsPaths.of(new File(uri));
                                // A directory root pairs the underlying file system with the
                                // directory's own path.
                                root = new ValuePair(system, path);
                            }
                            if (root != null) {
                                directoryRoots.add(root);
                            }
                        }
                        // jar roots of the class path, found through their manifests
                        Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                        ArrayList jarRoots = new ArrayList<>();
                        for (URL url : Collections.list(manifests)) {
                            String spec = url.toString();
                            ValuePair root;
                            resolve: {
                                // Only manifests inside local jars are used. Other URL forms leave
                                // root null and are skipped.
                                if (TextPrefixUtils.startsWith(spec, "jar:file:", false)) {
                                    int bangIndex = TextUtils.lastIndexOf(spec, 6, "!");
                                    // A jar:file: spec with no '!' leaves the labelled block, and
                                    // root is set to null below.
                                    if (bangIndex != -1) {
                                        String separator = FsPath.SEPARATOR;
                                        // Dropping the leading "jar:" and everything from the '!'
                                        // leaves the archive URI. Example:
                                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                                        // "file:/a/b.jar".
                                        URI uri = URI.create(spec.substring(4, bangIndex));
                                        FsPath archivePath = FsPaths.of(new File(uri));
                                        // The read-only handle is closed on success once the index
                                        // is built. On any failure it is closed by the cleanup
                                        // after the scan block.
                                        FileHandle handle = system.openReadOnly(archivePath);
                                        Throwable failure;
                                        scan: {
                                            long scanOffset;
                                            long scanLimit;
                                            try {
                                                // A size failure is stored in failure, and break
                                                // scan jumps straight to the shared cleanup.
                                                long size = handle.size();
                                                // The end record takes at least 22 bytes, so the
                                                // search starts 22 bytes before the end, and a
                                                // shorter file is rejected.
                                                scanOffset = size - 22L;
                                                if (scanOffset < 0L) {
                                                    // The message calls handle.size() a second time,
                                                    // instead of reusing the local size.
                                                    String message = "not a zip: size=" + handle.size();
                                                    throw new IOException(message);
                                                }
                                                // 65558 is 22 plus the largest possible comment,
                                                // 65535 bytes, so the record cannot start before
                                                // this point. Example: size 100 starts the scan at
                                                // 78 with a limit of 0.
                                                scanLimit = Math.max(size - 65558L, 0L);
                                            } catch (Throwable caught) {
                                                // Every failure in the scan ends up in failure, and
                                                // the cleanup after the block rethrows it.
                                                failure = caught;
                                                break scan;
                                            }
                                            // scan backwards for the end of central directory record
                                            while (true) {
                                                long entryIndex;
                                                ByteReader reader;
                                                try {
                                                    // Each scan step opens a new source at the current
                                                    // offset. Example: a file of size 100 tries offsets
                                                    // 78, 77 and so on down to 0.
                                                    HandleSource source = handle.source(scanOffset);
                                                    // entryIndex is reset on every attempt. It serves as
                                                    // the loop counter once the central directory is
                                                    // read.
                                                    entryIndex = 0L;
                                                    reader = new ByteReader(source);
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    break;
                                                }
                                                int commentLength;
                                                EndRecord record;
                                                found: {
                                                    try {
                                                        // 101010256 is the end of central directory
                                                        // signature. The following shorts are unsigned,
                                                        // which is why they are masked with 0xffff.
                                                        if (reader.readIntLe() == 101010256) {
                                                            // These four shorts are read in order: this disk,
                                                            // the directory's disk, the entries on this disk,
                                                            // and the total entries.
                                                            int diskNumber = reader.readShortLe() & 0xffff;
                                                            int directoryDisk = reader.readShortLe() & 0xffff;
                                                            long entryCount = reader.readShortLe() & 0xffff;
                                                            // The entry count on this disk must equal the total,
                                                            // and both disk numbers must be 0. Otherwise the
                                                            // archive is spanned and is rejected.
                                                            if (entryCount != (reader.readShortLe() & 0xffff) || diskNumber != 0
                                                                    || directoryDisk != 0) {
                                                                throw new IOException("unsupported zip: spanned");
                                                            }
                                                            // Skips the central directory size, which is not
                                                            // needed.
                                                            reader.skip(4L);
                                                            // The masking keeps offsets above 2^31 positive.
                                                            long directoryOffset = reader.readIntLe() & 0xffffffffL;
                                                            // Only the comment length is kept from this point.
                                                            // The comment bytes are read but not stored.
                                                            commentLength = reader.readShortLe() & 0xffff;
                                                            record = new EndRecord(commentLength, entryCount, directoryOffset);
                                                            reader.readBytes(commentLength);
                                                            // Leaving the found block skips the step-back code,
                                                            // so scanOffset stays at the record's position.
                                                            break found;
                                                        }
                                                    } catch (Throwable caught) {
                                                        try {
                                                            // Whichever error is raised here becomes the
                                                            // failure. It is the close error if closing fails,
                                                            // and otherwise the original read error, rethrown
                                                            // into this same catch.
                                                            reader.close();
                                                            throw caught;
                                                        } catch (Throwable closeError) {
                                                            failure = closeError;
                                                            break;
                                                        }
                                                    }
                                                    try {
                                                        reader.close();
                                                        // No signature at this position, so step back one
                                                        // byte and fail once the scan passes the limit.
                                                        scanOffset += -1L;
                                                        if (scanOffset < scanLimit) {
                                                            throw new IOException("not a zip: end of central directory signature not found");
                                                        }
                                                        // Returns to the top of the loop, which opens a new
                                                        // source and reader at the earlier offset.
                                                        continue;
                                                    } catch (Throwable caught) {
                                                        // A close failure, or the not-a-zip error once the
                                                        // scan passes the limit, ends the scan.
                                                        failure = caught;
                                                        break;
                                                    }
                                                }
                                                // zip64 end of central directory locator
                                                zip64: {
                                                    ByteReader locatorReader;
                                                    try {
                                                        // The classic reader is closed before any zip64
                                                        // work, on both paths out of this block.
                                                        reader.close();
                                                        // The zip64 locator is 20 bytes and sits directly
                                                        // before the end record. If there is no room for it,
                                                        // the classic record is used as read.
                                                        long locatorOffset = scanOffset - 20L;
                                                        // Example: a record found at offset 20 gives a
                                                        // locator offset of 0. That skips the zip64 check
                                                        // and keeps the classic record.
                                                        if (locatorOffset <= 0L) {
                                                            break zip64;
                                                        }
                                                        HandleSource source = handle.source(locatorOffset);
                                                        locatorReader = new ByteReader(source);
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        break;
                                                    }
                                                    Throwable locatorError;
                                                    locatorDone: {
                                                        locatorOk: {
                                                            Throwable pending;
                                                            locatorFailed: {
                                                                ByteReader recordReader;
                                                                try {
                                                                    // 117853008 is the locator signature. Without it,
                                                                    // the classic record stands.
                                                                    if (locatorReader.readIntLe() != 117853008) {
                                                                        // Leaving through locatorOk closes the locator
                                                                        // reader normally and keeps the classic record.
                                                                        break locatorOk;
                                                                    }
                                                                    int diskWithRecord = locatorReader.readIntLe();
                                                                    // The offset of the zip64 record is read as a full
                                                                    // 64-bit value, then the total disk count follows.
                                                                    long recordOffset = locatorReader.readLongLe();
                                                                    // The locator must name disk 0 and exactly one disk
                                                                    // in total.
                                                                    if (locatorReader.readIntLe() != 1 || diskWithRecord != 0) {
                                                                        throw new IOException("unsupported zip: spanned");
                                                                    }
                                                                    // The zip64 record is read from the offset that the
                                                                    // locator gives, not from a position next to the
                                                                    // locator.
                                                                    HandleSource source = handle.source(recordOffset);
                                                                    recordReader = new ByteReader(source);
                                                                } catch (Throwable caught) {
                                                                    pending = caught;
                                                                    break locatorFailed;
                                                                }
                                                                Throwable recordError;
                                                                recordDone: {
                                                                    try {
                                                                        int signature = recordReader.readIntLe();
                                                                        // 101075792 is the zip64 end record signature. A
                                                                        // locator that points at anything else fails the
                                                                        // whole archive.
                                                                        if (signature != 101075792) {
                                                                            // Both signatures are formatted by ZipFormat.hex for
                                                                            // the message.
                                                                            String message = "bad zip: expected "
                                                                                    + ZipFormat.hex(101075792) + " but was "
                                                                                    + ZipFormat.hex(signature);
                                                                            throw new IOException(message);
                                                                        }
                                                                        // Skips the record size and the two version fields.
                                                                        recordReader.skip(12L);
                                                                        // Unlike the classic record, these fields are 32-bit
                                                                        // and 64-bit values and are not masked.
                                                                        int diskNumber = recordReader.readIntLe();
                                                                        int directoryDisk = recordReader.readIntLe();
                                                                        long entryCount = recordReader.readLongLe();
                                                                        if (entryCount != recordReader.readLongLe() || diskNumber != 0
                                                                                || directoryDisk != 0) {
                                                                            throw new IOException("unsupported zip: spanned");
                                                                        }
                                                                        // Skips the central directory size.
                                                                        recordReader.skip(8L);
                                                                        long directoryOffset = recordReader.readLongLe();
                                                                        // The 64-bit count and offset replace the classic
                                                                        // values. The comment length still comes from the
                                                                        // classic record.
                                                                        record = new EndRecord(commentLength, entryCount,
                                                                                directoryOffset);
                                                                    } catch (Throwable caught) {
                                                                        // When parsing fails, the record reader is still
                                                                        // closed. A close error is added to the parsing
                                                                        // error as suppressed, and the parsing error becomes
                                                                        // recordError.
                                                                        try {
                                                                            recordReader.close();
                                                                        } catch (Throwable closeError) {
                                                                            try {
                                                                                Throwables.addSuppressed(caught, closeError);
                                                                            } catch (Throwable suppressError) {
                                                                                pending = suppressError;
                                                                                break locatorFailed;
                                                                            }
                                                                        }
                                                                        recordError = caught;
                                                                        break recordDone;
                                                                    }
                                                                    // On the normal path a close error becomes
                                                                    // recordError, so a failed close fails the archive
                                                                    // even after the record was parsed.
                                                                    try {
                                                                        recordReader.close();
                                                                        recordError = null;
                                                                    } catch (Throwable caught) {
                                                                        recordError = caught;
                                                                    }
                                                                }
                                                                // With no error, leaving through locatorOk closes
                                                                // the locator reader and keeps the zip64 values in
                                                                // record.
                                                                if (recordError == null) {
                                                                    break locatorOk;
                                                                }
                                                                // The record error is moved into pending, so that it
                                                                // reaches the locator reader's cleanup below.
                                                                try {
                                                                    throw recordError;
                                                                } catch (Throwable caught) {
                                                                    pending = caught;
                                                                }
                                                            }
                                                            // The locator reader is closed on the failure path
                                                            // as well. A close error is attached to pending as
                                                            // suppressed, and pending stays the error that is
                                                            // reported.
                                                            try {
                                                                locatorReader.close();
                                                            } catch (Throwable closeError) {
                                                                try {
                                                                    Throwables.addSuppressed(pending, closeError);
                                                                } catch (Throwable suppressError) {
                                                                    failure = suppressError;
                                                                    break;
                                                                }
                                                            }
                                                            locatorError = pending;
                                                            break locatorDone;
                                                        }
                                                        // On this path a close error of the locator reader
                                                        // becomes the only error.
                                                        try {
                                                            locatorReader.close();
                                                            locatorError = null;
                                                        } catch (Throwable caught) {
                                                            locatorError = caught;
                                                        }
                                                    }
                                                    // Any error from the zip64 step fails the archive,
                                                    // even though a classic record was already found.
                                                    if (locatorError != null) {
                                                        try {
                                                            throw locatorError;
                                                        } catch (Throwable caught) {
                                                            failure = caught;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // read the central directory entries
                                                ByteReader entryReader;
                                                ArrayList entries;
                                                try {
                                                    entries = new ArrayList<>();
                                                    // The central directory is read from the offset of
                                                    // whichever record stands, classic or zip64.
                                                    HandleSource source = handle.source(record.directoryOffset);
                                                    entryReader = new ByteReader(source);
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    break;
                                                }
                                                Throwable entriesError;
                                                entriesDone: {
                                                    try {
                                                        // An entry count of zero skips the loop and gives an
                                                        // archive with an empty index.
                                                        long entryCount = record.entryCount;
                                                        for (; entryIndex < entryCount; entryIndex += 1L) {
                                                            // Entries are read one after another from the same
                                                            // reader, starting at the directory offset.
                                                            ArchiveEntry entry = ZipFormat.readEntry(entryReader);
                                                            // Every local header must come before the central
                                                            // directory. A single bad entry fails the whole
                                                            // archive.
                                                            if (entry.localHeaderOffset >= record.directoryOffset) {
                                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                                            }
                                                            FsPath rootPath = ClasspathFileSystem.ROOT;
                                                            // Entries are read for every record, but only those
                                                            // that pass ClassFileFilter are kept.
                                                            if (ClassFileFilter.matches(entry.path)) {
                                                                entries.add(entry);
                                                            }
                                                        }
                                                    } catch (Throwable caught) {
                                                        // The entry error is kept as the main error, and a
                                                        // close error is added to it as suppressed.
                                                        Throwable entryError = caught;
                                                        try {
                                                            entryReader.close();
                                                        } catch (Throwable closeError) {
                                                            try {
                                                                Throwables.addSuppressed(entryError, closeError);
                                                            } catch (Throwable suppressError) {
                                                                failure = suppressError;
                                                                break;
                                                            }
                                                        }
                                                        entriesError = entryError;
                                                        break entriesDone;
                                                    }
                                                    // On a normal finish a close error becomes the
                                                    // error, and no root is made.
                                                    try {
                                                        entryReader.close();
                                                        entriesError = null;
                                                    } catch (Throwable caught) {
                                                        entriesError = caught;
                                                    }
                                                }
                                                if (entriesError == null) {
                                                    ArchiveFileSystem archive;
                                                    try {
                                                        // LinkedHashMap keeps the central directory order of
                                                        // the kept entries.
                                                        LinkedHashMap index = ZipFormat.buildIndex(entries);
                                                        // The archive file system is built over the jar's
                                                        // path and the base file system, and it uses the
                                                        // index built from the kept entries.
                                                        archive = new ArchiveFileSystem(archivePath, system, index);
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        break;
                                                    }
                                                    try {
                                                        // The handle is closed once the index is built. An
                                                        // error from close is ignored, because the root is
                                                        // already complete.
                                                        handle.close();
                                                    } catch (Throwable ignored) {}
                                                    FsPath rootPath = ClasspathFileSystem.ROOT;
                                                    // A jar root pairs the archive file system with
                                                    // ClasspathFileSystem.ROOT, while a directory root
                                                    // pairs the base system with a directory path.
                                                    root = new ValuePair(archive, rootPath);
                                                    // Leaving the resolve block keeps this root and
                                                    // skips the null assignment after it.
                                                    break resolve;
                                                }
                                                // The entries error is moved into failure, and the
                                                // cleanup below closes the handle and rethrows it.
                                                try {
                                                    throw entriesError;
                                                } catch (Throwable caught) {
                                                    failure = caught;
                                                    break;
                                                }
                                            }
                                        }
                                        // Every path that leaves the scan through break has set
                                        // failure, so the error here is the first failure
                                        // recorded.
                                        Throwable error = failure;
                                        if (handle != null) {
                                            try {
                                                handle.close();
                                            } catch (Throwable closeError) {
                                                // A close error is attached as suppressed, so the
                                                // original failure is the one thrown.
                                                Throwables.addSuppressed(error, closeError);
                                            }
                                        }
                                        // A single unreadable jar aborts the whole case. Later
                                        // manifests are not tried.
                                        if (error instanceof Error) {
                                            throw (Error) error;
                                        }
                                        if (error instanceof Exception) {
                                            throw (Exception) error;
                                        }
                                        // A Throwable that is neither an Error nor an Exception is
                                        // wrapped in RuntimeException, because compute declares
                                        // only Exception.
                                        throw new RuntimeException(error);
                                    }
                                }
                                // Reached for manifests that are not inside a jar:file: URL, or
                                // that have no '!', so such manifests add no root.
                                root = null;
                            }
                            // Only non-null roots are added, so a skipped manifest leaves no gap
                            // in the list.
                            if (root != null) {
                                jarRoots.add(root);
                            }
                        }
                        // Directory roots are passed before jar roots.
                        return ListUtils.concat(directoryRoots, jarRoots);
                    }
                default:
                    // The default case calls the Callable, and anything it throws propagates,
                    // checked exceptions included.
                    return ((Callable) payload).call();
            }
    }
}
