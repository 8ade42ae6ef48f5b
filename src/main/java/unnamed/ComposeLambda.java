package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A single three-argument composable body shared by several call sites. kind chooses the body, and
 * the meaning and runtime type of capturedP, capturedQ and capturedR depend entirely on kind, so
 * each case casts them back itself. Any kind without a case of its own runs the default body (in
 * ComposeLambdaLaterParts.java until its job comes in; here such a kind throws).
 */
public final class ComposeLambda implements Function3 {
    /** Selects which composable body {@link #invoke} runs. */
    public final byte kind;
    public final Object capturedP;
    public final Object capturedQ;
    public final Object capturedR;

    /**
     * Always builds kind 1, with each argument going into the field of the same name, as case 1
     * expects.
     */
    public ComposeLambda(Function0 capturedP, State capturedQ, State capturedR) {
        this.kind = 1;
        this.capturedP = capturedP;
        this.capturedQ = capturedQ;
        this.capturedR = capturedR;
    }

    /**
     * Argument order is Q, P, R, not field order. Case 5 relies on this: passing (eventType,
     * scope, accountsState) puts the String in capturedQ, the TaskScope in capturedP and the
     * AccountsHolder in capturedR, which is the layout case 6 casts back.
     */
    public ComposeLambda(Object capturedQ, Object capturedP, Object capturedR, byte b) {
        this.kind = b;
        this.capturedQ = capturedQ;
        this.capturedP = capturedP;
        this.capturedR = capturedR;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.kind) {
            // Kinds 1 (the Mastodon sign-in result) and 4 (the theme card of the settings screen) are in
            // the build; the other kinds and the default body wait in ComposeLambdaLaterParts.java until
            // their jobs come in.
            case 1: {
                Function0 onReturnToFeed = (Function0) this.capturedP;
                State isLoading = (State) this.capturedQ;
                State isAdded = (State) this.capturedR;
                PaddingValues onboardingCenteredColumn = (PaddingValues) firstArg;
                Composer composer2 = (Composer) secondArg;
                int intValue2 = ((Integer) thirdArg).intValue();
                onboardingCenteredColumn.getClass();
                // When neither 2 nor 4 is set, the caller did not report whether firstArg changed,
                // so it is checked here: 4 records changed, 2 unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(onboardingCenteredColumn) ? 4 : 2;
                }
                // Mask 19 folds in the firstArg state. Flags of 18 are the only pattern that
                // passes false, so a change to the insets always lets this body run.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // Applies the insets first, then 16 of padding inside them.
                    Modifier boxModifier = SizeModifiers.padding(SizeModifiers.insetsPadding(ComposeModifiers.FILL_SIZE, onboardingCenteredColumn), 16.0F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int intValue3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap m2 = composer2.getCurrentCompositionLocalMap();
                    Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(composer2, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), m2);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(intValue3));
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
                    // The order sets priority. Loading hides both the added message and any error,
                    // and an error shows only while the account is not marked added. When none of
                    // the three holds, an empty group keeps the slot layout the same shape.
                    if (((AuthUiState) isLoading.getValue()).getLoading()) {
                        composer2.startReplaceGroup(-173868729);
                        ProgressIndicator.indicator(composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (((Boolean) isAdded.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(-1094896124);
                        TextComposable.text(StringResources_androidKt.stringResource(R.string.mastodon_account_added, composer2, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composer2, 0).getTitleLarge(), composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (((AuthUiState) isLoading.getValue()).getError() != null) {
                        composer2.startReplaceGroup(-1094597067);
                        Object[] objArr = new Object[1];
                        objArr[0] = ((AuthUiState) isLoading.getValue()).getError();
                        String errorText = StringResources_androidKt.stringResource(R.string.mastodon_auth_error, objArr, composer2, 0);
                        TextComposable.text(errorText, ThemeColors.error(composer2, 0), null, MaterialTheme.INSTANCE.getTypography(composer2, 0).getBodyMedium(), composer2, 0);
                        // The click callback is kept in a slot and rebuilt only when
                        // onReturnToFeed changes or the slot is still empty; otherwise the button
                        // receives the same instance on every pass.
                        boolean g = composer2.changed(onReturnToFeed);
                        Object onClick = composer2.rememberedValue();
                        if (g || onClick == Composer.Companion.getEmpty()) {
                            onClick = new CallbackLambda(onReturnToFeed, (byte) 5);
                            composer2.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, ComposeModifiers.FILL_WIDTH, false, null, null, null, null, null, null, LambdaFactory.ERROR_BUTTON_CONTENT, composer2, 805306416, 508);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1093963210);
                        composer2.endReplaceGroup();
                    }
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16.0F), composer2, 0);
                    // Closes the column node; the next call closes the box.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MutableLongState seedColor = (MutableLongState) this.capturedQ;
                MutableDoubleState selection = (MutableDoubleState) this.capturedP;
                MutableIntState selection2 = (MutableIntState) this.capturedR;
                ColumnScope ComposableSettingInfo = (ColumnScope) firstArg;
                Composer composer7 = (Composer) secondArg;
                int intValue6 = ((Integer) thirdArg).intValue();
                ComposableSettingInfo.getClass();
                if (composer7.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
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
                    // Every label and control in this column uses the same 16 horizontal padding,
                    // so they line up.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.seed_color, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    Modifier rowModifier = SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2);
                    Arrangement.Horizontal rowArrangement = Arrangements.spacedBy(12.0F, Alignment.Companion.getCenterHorizontally());
                    // There are no change keys, so the row content is built only when the slot is
                    // empty and reused on later passes.
                    Object rowContent = composer7.rememberedValue();
                    if (rowContent == Composer.Companion.getEmpty()) {
                        rowContent = new ItemsLambda(seedColor, (byte) 1);
                        composer7.updateRememberedValue(rowContent);
                    }
                    LazyDslKt.LazyRow(rowModifier, null, null, false, rowArrangement, null, null, false, null, (Function1) rowContent, composer7, 24582, 1006);
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.contrast_level, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    Segments.segmentedRow(SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(364074424, true, new ComposableLambda2((byte) 21, selection), composer7, 54), composer7, 390, 2);
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.palette_style, composer7, 0), SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), MaterialTheme.INSTANCE.getTypography(composer7, 0).getLabelLarge(), composer7, 48);
                    Segments.segmentedRow(SizeModifiers.symmetricPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-346376401, true, new StyleLambda(selection2, (byte) 2), composer7, 54), composer7, 390, 2);
                    composer7.endNode();
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = (Context) this.capturedQ;
                State showAccountMenu = (State) this.capturedP;
                State menuItemPositionY = (State) this.capturedR;
                OverflowMenuScope onboardingUndoAction = (OverflowMenuScope) firstArg;
                Composer composer13 = (Composer) secondArg;
                int intValue10 = ((Integer) thirdArg).intValue();
                onboardingUndoAction.getClass();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= ((intValue10 & 8) == 0 ? composer13.changed(onboardingUndoAction) : composer13.changedInstance(onboardingUndoAction)) ? 4 : 2;
                }
                if (composer13.shouldExecute((intValue10 & 19) != 18, intValue10 & 1)) {
                    // The items' texts are lost; they are written from their actions (share, copy link).
                    String firstText = StringResources_androidKt.stringResource(R.string.share, composer13, 0);
                    // i8 == 4 means the item was already reported as changed. Otherwise, when bit
                    // 8 is set, it is compared by instance.
                    int i8 = intValue10 & 14;
                    boolean intersectRule3 = (i8 == 4 || (intValue10 & 8) != 0 && composer13.changedInstance(onboardingUndoAction)) | composer13.changedInstance(context);
                    Object firstAction = composer13.rememberedValue();
                    if (intersectRule3 || firstAction == Composer.Companion.getEmpty()) {
                        AccountMenuAction menuAction = new AccountMenuAction(onboardingUndoAction, context, showAccountMenu, menuItemPositionY, (byte) 0);
                        composer13.updateRememberedValue(menuAction);
                        firstAction = menuAction;
                    }
                    ComposeSurface.menuItem(firstText, (Function0) firstAction, ShareNetworkKt.getShareNetwork(Phosphor.INSTANCE), composer13, 0);
                    String secondText = StringResources_androidKt.stringResource(R.string.copy_link, composer13, 0);
                    // Same item check as for the first action, evaluated again so this slot gets
                    // its own test.
                    boolean viewChanged = i8 == 4 || (intValue10 & 8) != 0 && composer13.changedInstance(onboardingUndoAction);
                    boolean g3 = composer13.changedInstance(context) | viewChanged;
                    Object secondAction = composer13.rememberedValue();
                    if (g3 || secondAction == Composer.Companion.getEmpty()) {
                        secondAction = new AccountMenuToggle(onboardingUndoAction, context, showAccountMenu, (byte) 3);
                        composer13.updateRememberedValue(secondAction);
                    }
                    ComposeSurface.menuItem(secondText, (Function0) secondAction, null, composer13, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposeLambda kind " + this.kind + " is not in the build");
        }
    }
}
