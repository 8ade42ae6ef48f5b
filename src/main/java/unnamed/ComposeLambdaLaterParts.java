// App bodies of ComposeLambda (a merged class) that nothing in the build creates, over types the
// tree lacks, so they stay out of ComposeLambda.invoke (notes: sources, articles):
// kinds 0, 2, 3, 7 and 9-11. Kind 4 (the theme card of the settings screen), kind 1 (the
// Mastodon sign-in result) with its constructor, kind 8 (the reader's menu) and
// kinds 5, 6 and the default body (the rows of the added accounts) are in ComposeLambda.java.
package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

import java.util.List;

/**
 * A single three-argument composable body shared by several call sites. kind chooses the body, and
 * the meaning and runtime type of capturedP, capturedQ and capturedR depend entirely on kind, so
 * each case casts them back itself. Any kind without a case of its own runs the default body (in
 * ComposeLambda.java).
 */
final class ComposeLambdaLaterParts implements ComposableFunction3 {
    /** Selects which composable body {@link #invoke} runs. */
    public final byte kind;
    /**
     * What each captured slot holds depends on kind: kind 3 takes three Strings, kind 10 a search
     * target, the selected-items state and a task scope, and each case casts them itself.
     */
    public final Object capturedP;
    public final Object capturedQ;
    public final Object capturedR;

    /**
     * The arguments arrive as Q, P, R, then the kind byte, so capturedQ comes first and callers
     * must pass values in that order rather than P, Q, R.
     */
    ComposeLambdaLaterParts(Object capturedQ, Object capturedP, Object capturedR, byte b) {
        this.kind = b;
        this.capturedQ = capturedQ;
        this.capturedP = capturedP;
        this.capturedR = capturedR;
    }

    /**
     * firstArg is the receiver the body runs in (a scope, a state or insets), secondArg the
     * composer and thirdArg the Integer change flags; every case returns UnitResult.INSTANCE,
     * whether it composes or skips.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.capturedQ;
                Provider2 openUrl = (Provider2) this.capturedP;
                LinkHandler function = (LinkHandler) this.capturedR;
                ButtonState link = (ButtonState) firstArg;
                ComposeContextImpl composer = (ComposeContextImpl) secondArg;
                // Bit 0 of the flags is passed on as it is; the second argument is false only when
                // bit 4 is set and bit 0 is clear, so flags 16 give false, while 17 and 0 give
                // true.
                int intValue = ((Integer) thirdArg).intValue();
                link.getClass();
                if (composer.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    ((LocalContextValue) composer.consume(ContextLocals.CURRENT)).getClass();
                    // The column is capped at 840 wide, and its children are stacked from the top
                    // and aligned to the start.
                    UiModifier m = ComposeModifiers.maxWidth(ModifierRoot.INSTANCE, 840.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    // The key hash, the local map and the materialized modifier are all taken from
                    // the composer before beginNode opens the node; the setters below then write
                    // them into it.
                    int keyHash = Long.hashCode(composer.compoundKey);
                    LocalMap locals = composer.currentLocalMap();
                    UiModifier nodeModifier = UiHelpers.materializeModifier(composer, m);
                    NodeCompanionHolder.COMPANION.getClass();
                    composer.beginNode();
                    // On first composition (isInserting) a fresh layout node is created; on
                    // recomposition the existing one is reused, and the setters update it in
                    // place.
                    if (composer.isInserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.reuseNode();
                    }
                    // The setters run in a fixed order: policy, locals, key hash with its update
                    // hook, then modifier; cases 0, 3, 10 and 11 each repeat this same sequence.
                    NodeUpdater.set(composer, NodeSetters.SET_POLICY, columnPolicy);
                    NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                    NodeUpdater.set(composer, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, nodeModifier);
                    // The header content is a composable lambda built from openUrl, the link
                    // handler and str, which the composer tracks under its fixed key.
                    HeaderContent.render(LambdaFactory.composable(448132804, new LinkContentLambda(openUrl, function, str, (byte) 0), composer), composer, 6);
                    // When str is not blank, it is shown full width in caption style after a 16
                    // spacer; otherwise an empty group under a different key is emitted, so the
                    // two branches occupy differently keyed groups between compositions.
                    if (!TextChecks.isBlank(str)) {
                        composer.beginGroup(-977345005);
                        Spacers.spacer(composer, ComposeModifiers.height(ModifierRoot.INSTANCE, 16.0F));
                        TextComposable.text(str, ComposeModifiers.FILL_WIDTH, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composer.consume(ThemeLocals.CURRENT)).typography.captionStyle, composer, 48, 0, 131068);
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(-977041329);
                        composer.endGroup(false);
                    }
                    // A 16 spacer always follows, and endGroup(true) then closes the node opened
                    // by beginNode.
                    Spacers.spacer(composer, ComposeModifiers.height(ModifierRoot.INSTANCE, 16.0F));
                    composer.endGroup(true);
                } else {
                    // Skipping leaves the previously emitted column and its children untouched.
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                ListState item = (ListState) this.capturedQ;
                InsetValues tokens = (InsetValues) this.capturedP;
                Resumable function2 = (Resumable) this.capturedR;
                ContainerScope BadgedBox = (ContainerScope) firstArg;
                ComposeContextImpl composer4 = (ComposeContextImpl) secondArg;
                int intValue4 = ((Integer) thirdArg).intValue();
                BadgedBox.getClass();
                // Kinds 2 and 3 use the plain flag test and never ask the composer about their
                // scope argument.
                if (composer4.shouldCompose(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Shows one lazy list that fills the box, using the list state item and the
                    // insets tokens, with 8 between entries; function2 is passed straight through.
                    StringResources.lazyList(ComposeModifiers.FILL_SIZE, item, tokens, new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 9)), null, null, false, null, null, function2, composer4, 24582, 0, 1000);
                } else {
                    composer4.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                String str3 = (String) this.capturedQ;
                String str4 = (String) this.capturedP;
                String str5 = (String) this.capturedR;
                ComposableScope SurfaceLayout = (ComposableScope) firstArg;
                ComposeContextImpl composer5 = (ComposeContextImpl) secondArg;
                int intValue5 = ((Integer) thirdArg).intValue();
                SurfaceLayout.getClass();
                if (composer5.shouldCompose(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The three strings stack in a full-width column padded by 8, with 4 between
                    // them.
                    SpacedArrangement borderStroke2 = new SpacedArrangement(4.0F, true, new SpacingAlignment((byte) 9));
                    UiModifier columnModifier = SizeModifiers.padding(ComposeModifiers.FILL_WIDTH, 8.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(borderStroke2, Alignments.START, composer5, 6);
                    int keyHash = Long.hashCode(composer5.compoundKey);
                    LocalMap locals = composer5.currentLocalMap();
                    UiModifier nodeModifier = UiHelpers.materializeModifier(composer5, columnModifier);
                    NodeCompanionHolder.COMPANION.getClass();
                    composer5.beginNode();
                    if (composer5.isInserting) {
                        composer5.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer5.reuseNode();
                    }
                    NodeUpdater.set(composer5, NodeSetters.SET_POLICY, columnPolicy);
                    NodeUpdater.set(composer5, NodeSetters.SET_LOCALS, locals);
                    NodeUpdater.set(composer5, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.updateKeyHash(composer5);
                    NodeUpdater.set(composer5, NodeSetters.SET_MODIFIER, nodeModifier);
                    // str3 is shown in headline style, and str4 and str5 in body style, each with
                    // default parameters.
                    TextComposable.text(str3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composer5.consume(ThemeLocals.CURRENT)).typography.headlineStyle, composer5, 0, 0, 131070);
                    TextComposable.text(str4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composer5.consume(ThemeLocals.CURRENT)).typography.bodyStyle, composer5, 0, 0, 131070);
                    TextComposable.text(str5, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composer5.consume(ThemeLocals.CURRENT)).typography.bodyStyle, composer5, 0, 0, 131070);
                    composer5.endGroup(true);
                } else {
                    composer5.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                TaskScope scope3 = (TaskScope) this.capturedQ;
                ItemRef statusBody = (ItemRef) this.capturedP;
                MutableValueHolder showAppialSheet = (MutableValueHolder) this.capturedR;
                ComposableScope BottomSheetScaffolding = (ComposableScope) firstArg;
                ComposeContextImpl composer12 = (ComposeContextImpl) secondArg;
                int intValue9 = ((Integer) thirdArg).intValue();
                BottomSheetScaffolding.getClass();
                if (composer12.shouldCompose(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // The dismiss callback is rebuilt only when scope3 is a different instance,
                    // when statusBody has changed, or on first composition while the slot is still
                    // empty; otherwise the remembered one is reused.
                    boolean i7 = composer12.changedInstance(scope3) | composer12.changed(statusBody);
                    Object onDismiss = composer12.nextSlot();
                    if (i7 || onDismiss == ComposerEmpty.VALUE) {
                        onDismiss = new DismissLambda(scope3, statusBody, showAppialSheet, (byte) 1);
                        composer12.storeSlot(onDismiss);
                    }
                    SheetWidgets.header(null, null, (Provider2) onDismiss, composer12, 0);
                } else {
                    composer12.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                ComposableFunction content2 = (ComposableFunction) this.capturedQ;
                ArrangementSpec nav = (ArrangementSpec) this.capturedP;
                ComposableFunction addDestination = (ComposableFunction) this.capturedR;
                ComposableScope ComposableSettingInfo3 = (ComposableScope) firstArg;
                ComposeContextImpl composer14 = (ComposeContextImpl) secondArg;
                int intValue11 = ((Integer) thirdArg).intValue();
                Integer noFlags = 0;
                // If bits 1 and 2 hold no verdict about the scope, the composer is asked: 4 when
                // it changed, 2 when it did not. The test then masks with 19, so flags 18 skip,
                // while 0 becomes 2 or 4 and composes.
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer14.changed(ComposableSettingInfo3) ? 4 : 2;
                }
                if (composer14.shouldCompose(intValue11 & 1, (intValue11 & 19) != 18)) {
                    content2.invoke(composer14, noFlags);
                    // Placement follows nav: CENTER puts a weighted spacer on each side of
                    // addDestination, END puts one only before it and pushes it to the far end,
                    // and any other arrangement leaves content2 and addDestination side by side;
                    // content2 is always drawn first.
                    if (Checks.areEqual(nav, Arrangements.CENTER) || Checks.areEqual(nav, Arrangements.END)) {
                        composer14.beginGroup(-1782399020);
                        Spacers.spacer(composer14, ComposableScope.weightModifier(ComposableSettingInfo3));
                        composer14.endGroup(false);
                    } else {
                        composer14.beginGroup(-1782334633);
                        composer14.endGroup(false);
                    }
                    addDestination.invoke(composer14, noFlags);
                    if (Checks.areEqual(nav, Arrangements.CENTER)) {
                        composer14.beginGroup(-1782236332);
                        Spacers.spacer(composer14, ComposableScope.weightModifier(ComposableSettingInfo3));
                        composer14.endGroup(false);
                    } else {
                        composer14.beginGroup(-1782171945);
                        composer14.endGroup(false);
                    }
                } else {
                    composer14.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 10: {
                SearchTarget searchTarget = (SearchTarget) this.capturedQ;
                MutableValueHolder selectedItems = (MutableValueHolder) this.capturedP;
                TaskScope scope4 = (TaskScope) this.capturedR;
                InsetValues insets = (InsetValues) firstArg;
                ComposeContextImpl composer16 = (ComposeContextImpl) secondArg;
                int intValue12 = ((Integer) thirdArg).intValue();
                insets.getClass();
                // The same flag completion as kind 9, here asked about the insets.
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer16.changed(insets) ? 4 : 2;
                }
                if (composer16.shouldCompose(intValue12 & 1, (intValue12 & 19) != 18)) {
                    // Both saved states use no keys, so they are restored through rememberSaved
                    // and created by their init lambdas only when nothing is restored; the init
                    // lambdas are kept in slots so that each is built once.
                    Object[] searchingKeys = new Object[0];
                    Object searchingInit = composer16.nextSlot();
                    if (searchingInit == ComposerEmpty.VALUE) {
                        searchingInit = new StateInitLambda((byte) 9);
                        composer16.storeSlot(searchingInit);
                    }
                    MutableValueHolder searching = (MutableValueHolder) SavedState.rememberSaved(searchingKeys, (Provider2) searchingInit, composer16, 48);
                    Object[] suggestionKeys = new Object[0];
                    Object suggestionsInit = composer16.nextSlot();
                    if (suggestionsInit == ComposerEmpty.VALUE) {
                        suggestionsInit = new StateInitLambda((byte) 10);
                        composer16.storeSlot(suggestionsInit);
                    }
                    MutableValueHolder suggestions = (MutableValueHolder) SavedState.rememberSaved(suggestionKeys, (Provider2) suggestionsInit, composer16, 48);
                    Object queryState = composer16.nextSlot();
                    if (queryState == ComposerEmpty.VALUE) {
                        // The query text starts empty and lives only in its composition slot,
                        // unlike searching and suggestions, which go through rememberSaved.
                        queryState = States.mutableOf("");
                        composer16.storeSlot(queryState);
                    }
                    MutableValueHolder query = (MutableValueHolder) queryState;
                    // The column is padded 8 on both sides and takes the insets' top and bottom as
                    // its vertical padding, and it centres its children horizontally.
                    UiModifier columnModifier = SizeModifiers.sidePadding(ModifierRoot.INSTANCE, 8.0F, insets.top(), 8.0F, insets.bottom());
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer16, 48);
                    int keyHash = Long.hashCode(composer16.compoundKey);
                    LocalMap locals = composer16.currentLocalMap();
                    UiModifier nodeModifier = UiHelpers.materializeModifier(composer16, columnModifier);
                    NodeCompanionHolder.COMPANION.getClass();
                    composer16.beginNode();
                    if (composer16.isInserting) {
                        composer16.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer16.reuseNode();
                    }
                    NodeUpdater.set(composer16, NodeSetters.SET_POLICY, columnPolicy);
                    NodeUpdater.set(composer16, NodeSetters.SET_LOCALS, locals);
                    NodeUpdater.set(composer16, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.updateKeyHash(composer16);
                    NodeUpdater.set(composer16, NodeSetters.SET_MODIFIER, nodeModifier);
                    String queryText = (String) query.getValue();
                    Object queryChange = composer16.nextSlot();
                    if (queryChange == ComposerEmpty.VALUE) {
                        // onQueryChange is built once around query and never rebuilt, since query
                        // is the same remembered state on every pass.
                        queryChange = new SetterLambda(query, (byte) 29);
                        composer16.storeSlot(queryChange);
                    }
                    Resumable onQueryChange = (Resumable) queryChange;
                    // The non-short-circuit | runs every changed() check on each pass, so the
                    // composer sees the same sequence of calls whatever an earlier check returns;
                    // any change rebuilds the search callback over the new values.
                    boolean searchChanged = composer16.changed(selectedItems) | composer16.changed(suggestions) | composer16.changed(searching) | composer16.changedInstance(scope4) | composer16.changedInstance(searchTarget);
                    Object search = composer16.nextSlot();
                    if (searchChanged || search == ComposerEmpty.VALUE) {
                        search = new SearchLambda(scope4, selectedItems, suggestions, searching, searchTarget);
                        composer16.storeSlot(search);
                    }
                    Resumable onSearch = (Resumable) search;
                    ImmutableItems selectedList = new ImmutableItems((List) selectedItems.getValue());
                    // While a search runs, the suggestion list is replaced by an empty one:
                    // searching true gives no suggestions even if suggestions still holds earlier
                    // results.
                    ImmutableItems suggestionList = ((Boolean) searching.getValue()).booleanValue() ? new ImmutableItems(NoItems.INSTANCE)
                            : new ImmutableItems((List) suggestions.getValue());
                    // isSearching comes from the same searching state that chose the suggestion
                    // list in this pass.
                    boolean isSearching = (Boolean) searching.getValue();
                    Object filter = composer16.nextSlot();
                    if (filter == ComposerEmpty.VALUE) {
                        filter = new FilterLambda((byte) 21);
                        composer16.storeSlot(filter);
                    }
                    // The filter lambda is built once; the search field gets the query, both
                    // callbacks, the selected and suggestion lists and the searching flag.
                    AccountViews.searchField(queryText, onQueryChange, onSearch, selectedList, suggestionList, isSearching, (Resumable) filter, composer16, 1572912);
                    composer16.endGroup(true);
                } else {
                    composer16.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 11: {
                MutableValueHolder editedValue = (MutableValueHolder) this.capturedQ;
                Provider2 onDone = (Provider2) this.capturedP;
                MutableValueHolder toggleState = (MutableValueHolder) this.capturedR;
                InsetValues insets2 = (InsetValues) firstArg;
                ComposeContextImpl composer17 = (ComposeContextImpl) secondArg;
                int intValue13 = ((Integer) thirdArg).intValue();
                insets2.getClass();
                // The same flag completion as kind 9, here asked about insets2.
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer17.changed(insets2) ? 4 : 2;
                }
                if (composer17.shouldCompose(intValue13 & 1, (intValue13 & 19) != 18)) {
                    float bottom = insets2.bottom();
                    // Only the bottom inset is applied: 8 on the left and right, 0 on top and
                    // insets2.bottom() at the bottom, with the trailing 2 passed through to
                    // sidePaddingWithDefaults.
                    UiModifier columnModifier = SizeModifiers.sidePaddingWithDefaults(ModifierRoot.INSTANCE, 8.0F, 0.0F, 8.0F, bottom, 2);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer17, 48);
                    int keyHash = Long.hashCode(composer17.compoundKey);
                    LocalMap locals = composer17.currentLocalMap();
                    UiModifier nodeModifier = UiHelpers.materializeModifier(composer17, columnModifier);
                    NodeCompanionHolder.COMPANION.getClass();
                    composer17.beginNode();
                    if (composer17.isInserting) {
                        composer17.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer17.reuseNode();
                    }
                    NodeUpdater.set(composer17, NodeSetters.SET_POLICY, columnPolicy);
                    NodeUpdater.set(composer17, NodeSetters.SET_LOCALS, locals);
                    NodeUpdater.set(composer17, NodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.updateKeyHash(composer17);
                    NodeUpdater.set(composer17, NodeSetters.SET_MODIFIER, nodeModifier);
                    Object onToggle = composer17.nextSlot();
                    if (onToggle == ComposerEmpty.VALUE) {
                        // The toggle callback is built once around toggleState; the edit panel
                        // then gets editedValue, onDone and that callback.
                        onToggle = new ToggleLambda(toggleState, (byte) 28);
                        composer17.storeSlot(onToggle);
                    }
                    EditPanels.panel(editedValue, onDone, (Provider2) onToggle, composer17, 384);
                    composer17.endGroup(true);
                } else {
                    composer17.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
