/*
 * A single Function3 stands in for several composable bodies, and the kind byte fixed at
 * construction picks which one invoke runs. Every call receives a receiver or scope object, the
 * Composer and an int of change flags, and returns Unit. The three captured objects carry the
 * state each body needs, and invoke casts them to types that depend on kind. Kind 1 lays out a
 * padded box around a column of status content, and kind 4 lays out a column of theme controls.
 * Kind 5 and the default body derive a value from the first account entry and, when it exists,
 * draw a settings row whose trailing content is a kind 6 instance. Kind 8 emits two menu items.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.feeder.ui.compose.icon.Phosphor;
import com.eltato.feeder.ui.compose.icon.phosphor.ShareNetworkKt;
import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Instances are passed wherever a three-argument composable lambda is expected, so the first
 * argument's type must match the body chosen by kind, or the cast in invoke throws
 * ClassCastException.
 */
public final class ComposeLambda implements Function3 {
    /** Selects which composable body {@link #invoke} runs. */
    public final byte kind;
    /**
     * The meaning of the three captured fields depends on kind. For example, capturedP is the
     * return callback for kind 1, a MutableDoubleState for kind 4, and an AccountsHolder for kind
     * 5 and the default body.
     */
    public final Object capturedP;
    public final Object capturedQ;
    public final Object capturedR;

    /**
     * Unlike the four-argument constructor, this one takes its arguments in field order and always
     * sets kind 1, which casts capturedP to Function0 and both capturedQ and capturedR to State.
     */
    public ComposeLambda(Function0 capturedP, State capturedQ, State capturedR) {
        this.kind = 1;
        this.capturedP = capturedP;
        this.capturedQ = capturedQ;
        this.capturedR = capturedR;
    }

    /**
     * Argument order is Q, P, R, not field order. Case 5 relies on this: passing (rowTitle,
     * scope, accountsState) puts the String in capturedQ, the TaskScope in capturedP and the
     * AccountsHolder in capturedR, which is the layout case 6 casts back.
     */
    public ComposeLambda(Object capturedQ, Object capturedP, Object capturedR, byte kind) {
        this.kind = kind;
        this.capturedQ = capturedQ;
        this.capturedP = capturedP;
        this.capturedR = capturedR;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        // Any kind value other than 1, 4, 5, 6 and 8, including 0, falls through to the default
        // body, so a mistyped kind silently renders an account row instead of failing.
        switch (this.kind) {
            // Kinds 1 (the Mastodon sign-in result), 4 (the theme card of the settings screen), 8 (the
            // reader's menu), 5, 6 and the default body (the rows of the added accounts) are in the
            // build; the other kinds are
            // in ComposeLambdaLaterParts.java, out of the build: nothing in the build creates them.
            case 1: {
                Function0 onReturnToFeed = (Function0) this.capturedP;
                State isLoading = (State) this.capturedQ;
                State isAdded = (State) this.capturedR;
                PaddingValues insets = (PaddingValues) firstArg;
                Composer composer2 = (Composer) secondArg;
                int intValue2 = ((Integer) thirdArg).intValue();
                // Calling getClass on the argument throws NullPointerException for a null insets
                // value before any composer work starts.
                insets.getClass();
                // When the caller left the argument's change bits (mask 6) empty, they are filled
                // here. The value becomes 4 if the composer reports the insets as changed and 2 if
                // it reports them as the same.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(insets) ? 4 : 2;
                }
                // The body is skipped only when bit 0 is clear and the flags masked with 19 equal
                // 18. For example, flags 18 (argument unchanged) skip the body. Flags 20 (argument
                // changed) give 20 & 19 = 16, so the body runs. Flags 19 also run it, because bit
                // 0 forces execution.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // The box fills the available size, takes the scaffold insets as padding and
                    // then adds another 16 on every side, so content never touches the inset
                    // edges.
                    Modifier boxModifier = SizeModifiers.padding(PaddingKt.padding(ComposeModifiers.FILL_SIZE, insets), 16.0F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // The 64-bit composite key hash is folded into an int with Long.hashCode,
                    // because the node setter takes an Integer.
                    int boxKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(composer2, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    // On first composition the composer is inserting and must create a new layout
                    // node. On recomposition useNode reuses the node already in the slot table,
                    // and the following setters update it in place.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(boxKeyHash));
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), boxNodeModifier);
                    // A second node nested inside the box. The first of the two endNode()
                    // calls below closes it, and the second closes the box.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0F), Alignment.Companion.getCenterHorizontally(), composer2, 54);
                    int columnKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnNodeModifier = ComposedModifierKt.materializeModifier(composer2, Modifier.Companion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(columnKeyHash));
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), columnNodeModifier);
                    // The branches are checked in order, so loading wins over everything else. For
                    // example, loading false, added true and an error present shows only the
                    // account-added title.
                    if (((AuthUiState) isLoading.getValue()).getLoading()) {
                        // Each branch uses its own replace-group key, so switching from the
                        // indicator to the success text discards the old group instead of trying
                        // to reuse its slots.
                        composer2.startReplaceGroup(-173868729);
                        ProgressIndicator.indicator(composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (((Boolean) isAdded.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(-1094896124);
                        TextComposable.text(StringResources_androidKt.stringResource(R.string.mastodon_account_added, composer2, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composer2, 0).getTitleLarge(), composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (((AuthUiState) isLoading.getValue()).getError() != null) {
                        composer2.startReplaceGroup(-1094597067);
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = ((AuthUiState) isLoading.getValue()).getError();
                        String errorText = StringResources_androidKt.stringResource(R.string.mastodon_auth_error, formatArgs, composer2, 0);
                        TextComposable.text(errorText, ThemeColors.error(composer2, 0), null, MaterialTheme.INSTANCE.getTypography(composer2, 0).getBodyMedium(), composer2, 0);
                        // The click callback is remembered and rebuilt only when onReturnToFeed
                        // changes or the slot is still empty, so recompositions keep the same
                        // lambda instance for the button.
                        boolean changed = composer2.changed(onReturnToFeed);
                        Object onClick = composer2.rememberedValue();
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = new CallbackLambda(onReturnToFeed, (byte) 5);
                            composer2.updateRememberedValue(onClick);
                        }
                        // The button fills the width of the column and draws the fixed content
                        // from LambdaFactory. Its visible label comes from there, not from this
                        // body.
                        ButtonKt.TextButton((Function0) onClick, ComposeModifiers.FILL_WIDTH, false, null, null, null, null, null, null, LambdaFactory.ERROR_BUTTON_CONTENT, composer2, 805306416, 508);
                        composer2.endReplaceGroup();
                    } else {
                        // The remaining state (not loading, not added, no error) still opens and
                        // closes a group, which keeps the slot structure consistent across
                        // branches.
                        composer2.startReplaceGroup(-1093963210);
                        composer2.endReplaceGroup();
                    }
                    // The spacer sits after whichever branch ran, so the column always ends with a
                    // 16-high gap below its content.
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16.0F), composer2, 0);
                    // The two endNode calls must match the two startReusableNode calls above,
                    // innermost first. Dropping one would leave the box node open and corrupt the
                    // following layout.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    // When skipping, skipToGroupEnd keeps the previously emitted box and column
                    // untouched.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 casts capturedQ as the seed colour, capturedP as the contrast and
                // capturedR as the palette style, matching the argument order of the four-argument
                // constructor.
                MutableLongState seedColor = (MutableLongState) this.capturedQ;
                MutableDoubleState contrast = (MutableDoubleState) this.capturedP;
                MutableIntState paletteStyle = (MutableIntState) this.capturedR;
                ColumnScope columnScope = (ColumnScope) firstArg;
                Composer composer7 = (Composer) secondArg;
                int intValue6 = ((Integer) thirdArg).intValue();
                columnScope.getClass();
                // With no argument check here, flags masked with 17 decide alone. For example, 16
                // skips the body, while 17 runs it because bit 0 forces execution.
                if (composer7.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // The column spaces its children 16 apart and aligns them to the start. It
                    // uses a plain Modifier, so sizing is left to the caller's column scope.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0F), Alignment.Companion.getStart(), composer7, 6);
                    int keyHash = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer7.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer7, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    // The key hash is set, like the other values, only when it differs from the remembered one.
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
                    NodeUpdater.set(composer7, ComposeUiNode.Companion.getSetModifier(), nodeModifier);
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.seed_color, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    Modifier rowModifier = SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2);
                    Arrangement.Horizontal rowArrangement = Arrangements.spacedBy(12.0F, Alignment.Companion.getCenterHorizontally());
                    // The row's item lambda is remembered with no key, so it is created once per
                    // slot and keeps its original seedColor capture even if a different state
                    // object is passed later.
                    Object rowContent = composer7.rememberedValue();
                    if (rowContent == Composer.Companion.getEmpty()) {
                        rowContent = new ItemsLambda(seedColor, (byte) 1);
                        composer7.updateRememberedValue(rowContent);
                    }
                    // The lazy row spaces its items 12 apart and centres them horizontally when
                    // they do not fill the width. Its item content comes entirely from the
                    // remembered ItemsLambda.
                    LazyDslKt.LazyRow(rowModifier, null, null, false, rowArrangement, null, null, false, null, (Function1) rowContent, composer7, 24582, 1006);
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.contrast_level, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    // The segmented row's content is a composable lambda remembered under a fixed
                    // key, built by ComposableLambda2 of kind 21 around the contrast state.
                    Segments.segmentedRow(SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(364074424, true, new ComposableLambda2((byte) 21, contrast), composer7, 54), composer7, 390, 2);
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.palette_style, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    // The palette segmented row is built the same way, with its own fixed key and
                    // a StyleLambda of kind 2 that captures the palette style state.
                    Segments.segmentedRow(SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-346376401, true, new StyleLambda(paletteStyle, (byte) 2), composer7, 54), composer7, 390, 2);
                    // This single endNode closes the column node opened above. Kind 4 opens only
                    // one node.
                    composer7.endNode();
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 writes to the title state during composition, so the row text always
                // reflects the first account entry as of this pass.
                MutableState title = (MutableState) this.capturedQ;
                AccountsHolder accountsState = (AccountsHolder) this.capturedP;
                CoroutineScope scope = (CoroutineScope) this.capturedR;
                AccountItem item = (AccountItem) firstArg;
                Composer composer10 = (Composer) secondArg;
                int intValue7 = ((Integer) thirdArg).intValue();
                item.getClass();
                // The argument is compared with changed when bit 8 is clear and with
                // changedInstance when it is set. A changed result stores 4 in the flags and an
                // unchanged one stores 2.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= ((intValue7 & 8) == 0 ? composer10.changed(item) : composer10.changedInstance(item)) ? 4 : 2;
                }
                if (composer10.shouldExecute((intValue7 & 19) != 18, intValue7 & 1)) {
                    // Only the first entry of the accounts list is consulted, and only when its
                    // key matches this item's key. An empty list, a different key or a null value
                    // all yield a null current value.
                    AccountEntry firstAccount = (AccountEntry) CollectionsKt.firstOrNull(accountsState.accounts);
                    String currentValue;
                    if (firstAccount != null) {
                        if (firstAccount.key != item.key) {
                            firstAccount = null;
                        }
                        if (firstAccount != null) {
                            Object value = firstAccount.value;
                            if (value != null) {
                                currentValue = value.toString();
                            } else {
                                currentValue = null;
                            }
                        } else {
                            currentValue = null;
                        }
                    } else {
                        currentValue = null;
                    }
                    // A null value is stored as an empty string, so the title state never holds
                    // null. For example, a matching entry with value 42 stores "42", and no match
                    // stores "".
                    title.setValue(currentValue == null ? "" : currentValue);
                    String titleValue = (String) title.getValue();
                    // An empty title turns into null, which selects the empty group below and
                    // draws no row at all for this item.
                    String rowTitle = titleValue.length() > 0 ? titleValue : null;
                    if (rowTitle == null) {
                        composer10.startReplaceGroup(-906920976);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(-906920975);
                        // intValue7 & 14 forwards this item's change bits to the row. The inner
                        // lambda receives rowTitle as its text, along with the scope and accounts
                        // state for its action.
                        SettingRows.row(item, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(433376091, true, new ComposeLambda(rowTitle, scope, accountsState, (byte) 6), composer10, 54), composer10, intValue7 & 14 | 1572864);
                        composer10.endReplaceGroup();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String rowTitle = (String) this.capturedQ;
                CoroutineScope scope2 = (CoroutineScope) this.capturedP;
                AccountsHolder accountsState2 = (AccountsHolder) this.capturedR;
                RowScope rowScope = (RowScope) firstArg;
                Composer composer11 = (Composer) secondArg;
                int intValue8 = ((Integer) thirdArg).intValue();
                rowScope.getClass();
                if (composer11.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // The non-short-circuit | makes the composer compare both scope and accounts
                    // state on every pass, keeping their remembered comparison slots aligned.
                    boolean changed = composer11.changedInstance(scope2) | composer11.changed(accountsState2);
                    Object onClick = composer11.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        // The click action captures the coroutine scope and the accounts state. It
                        // is rebuilt only when either of them changes.
                        onClick = new AccountActionLambda(scope2, accountsState2, (byte) 0);
                        composer11.updateRememberedValue(onClick);
                    }
                    // The row title captured by kind 5 is shown as the action row's text.
                    AccountViews.actionRow(rowTitle, null, (Function0) onClick, composer11, 0, 2);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = (Context) this.capturedQ;
                State link = (State) this.capturedP;
                State title = (State) this.capturedR;
                OverflowMenuScope menuScope = (OverflowMenuScope) firstArg;
                Composer composer13 = (Composer) secondArg;
                int intValue10 = ((Integer) thirdArg).intValue();
                menuScope.getClass();
                // The menu scope's change bits are filled in the same way as the item bits in kind
                // 5: changed or changedInstance is chosen by bit 8, and the result gives 4 or 2.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= ((intValue10 & 8) == 0 ? composer13.changed(menuScope) : composer13.changedInstance(menuScope)) ? 4 : 2;
                }
                if (composer13.shouldExecute((intValue10 & 19) != 18, intValue10 & 1)) {
                    // The items' texts are lost; they are written from their actions (share, copy link).
                    String firstText = StringResources_androidKt.stringResource(R.string.share, composer13, 0);
                    // scopeBits == 4: the item was already reported as changed. Otherwise, when bit
                    // 8 is set, it is compared by instance.
                    int scopeBits = intValue10 & 14;
                    // The share action is rebuilt when the menu scope changed or the context
                    // instance changed. The link and title states are captured but are not part of
                    // this key.
                    boolean firstChanged = (scopeBits == 4 || (intValue10 & 8) != 0 && composer13.changedInstance(menuScope)) | composer13.changedInstance(context);
                    Object firstAction = composer13.rememberedValue();
                    if (firstChanged || firstAction == Composer.Companion.getEmpty()) {
                        // The new action is stored in the slot and also assigned to firstAction,
                        // so the menu item below always receives the instance that was just
                        // remembered.
                        AccountMenuAction menuAction = new AccountMenuAction(menuScope, context, link, title, (byte) 0);
                        composer13.updateRememberedValue(menuAction);
                        firstAction = menuAction;
                    }
                    ComposeSurface.menuItem(firstText, (Function0) firstAction, ShareNetworkKt.getShareNetwork(Phosphor.INSTANCE), composer13, 0);
                    String secondText = StringResources_androidKt.stringResource(R.string.copy_link, composer13, 0);
                    // The menu-scope test is repeated for the second item. Its changedInstance
                    // call, when reached, records its own comparison slot instead of reusing the
                    // first result.
                    boolean viewChanged = scopeBits == 4 || (intValue10 & 8) != 0 && composer13.changedInstance(menuScope);
                    boolean secondChanged = composer13.changedInstance(context) | viewChanged;
                    // The two rememberedValue reads rely on call order: the first item's action
                    // always comes before the second's. Reordering them would hand each item the
                    // other's stored lambda.
                    Object secondAction = composer13.rememberedValue();
                    if (secondChanged || secondAction == Composer.Companion.getEmpty()) {
                        // The copy-link action captures the menu scope, context and link state,
                        // but not the title.
                        secondAction = new AccountMenuToggle(menuScope, context, link, (byte) 3);
                        composer13.updateRememberedValue(secondAction);
                    }
                    // Only the first menu item gets an icon; the second passes null.
                    ComposeSurface.menuItem(secondText, (Function0) secondAction, null, composer13, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default body casts capturedQ as the selected id, capturedP as the accounts
                // state and capturedR as the coroutine scope.
                MutableLongState selectedId = (MutableLongState) this.capturedQ;
                AccountsHolder accountsState3 = (AccountsHolder) this.capturedP;
                CoroutineScope scope5 = (CoroutineScope) this.capturedR;
                AccountItem accountItem = (AccountItem) firstArg;
                Composer composer18 = (Composer) secondArg;
                int intValue14 = ((Integer) thirdArg).intValue();
                accountItem.getClass();
                if ((intValue14 & 6) == 0) {
                    intValue14 |= ((intValue14 & 8) == 0 ? composer18.changed(accountItem) : composer18.changedInstance(accountItem)) ? 4 : 2;
                }
                if (composer18.shouldExecute((intValue14 & 19) != 18, intValue14 & 1)) {
                    // The lookup mirrors kind 5: the first entry counts only when its key matches
                    // the item's key, and otherwise the value is null.
                    AccountEntry entry = (AccountEntry) CollectionsKt.firstOrNull(accountsState3.accounts);
                    Object entryValue;
                    if (entry != null) {
                        if (entry.key != accountItem.key) {
                            entry = null;
                        }
                        if (entry != null) {
                            entryValue = entry.value;
                        } else {
                            entryValue = null;
                        }
                    } else {
                        entryValue = null;
                    }
                    // String.valueOf turns a null value into the text "null", which then fails to
                    // parse, so a missing entry ends up as id -1.
                    String idText = String.valueOf(entryValue);
                    long parsedId = -1L;
                    try {
                        // For example, a value of "123" parses to 123, while "abc" or "12.5" throw
                        // and leave the id at -1.
                        parsedId = Long.parseLong(idText);
                    } catch (NumberFormatException e) {
                        // not a number: the id stays -1
                    }
                    // The parsed id is written to the shared state before it is read back, so
                    // every pass overwrites whatever id was there before.
                    selectedId.setLongValue(parsedId);
                    long currentId = selectedId.getLongValue();
                    Number number = currentId;
                    // The value -1 is treated as absent. An entry whose value genuinely parses to
                    // -1 is therefore also hidden.
                    if (currentId == -1L) {
                        number = null;
                    }
                    if (number == null) {
                        composer18.startReplaceGroup(1759768763);
                        composer18.endReplaceGroup();
                    } else {
                        composer18.startReplaceGroup(1759768764);
                        long longValue = number.longValue();
                        // The row's trailing content is an AccountIdLambda that captures the
                        // parsed id, the scope and the accounts state. It is remembered under a
                        // fixed key so the lambda instance survives recomposition.
                        SettingRows.row(accountItem, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2043215512, true, new AccountIdLambda(longValue, scope5, accountsState3, (byte) 0), composer18, 54),
                                composer18, intValue14 & 0xe | 0x180000);
                        composer18.endReplaceGroup();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
