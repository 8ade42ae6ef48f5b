package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.neofeed.R;

import kotlin.Unit;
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
            // Only kind 4 (the theme card of the settings screen) is in the build; the other kinds, the
            // default body and the kind-1 constructor wait in ComposeLambdaLaterParts.java until their jobs
            // come in.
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
            default:
                throw new IllegalStateException("ComposeLambda kind " + this.kind + " is not in the build");
        }
    }
}
