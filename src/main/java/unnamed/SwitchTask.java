/*
 * Deferred action that chooses one of two handlers by a byte opcode and throws
 * IllegalStateException for any other. Opcode 10 normalizes an instance address held in a text
 * state. A blank result writes an error into the account setup's UI state flow. Otherwise it
 * launches a coroutine in the view-model scope with the cleaned host. Opcode 15 clears a Boolean
 * state and opens the overlay-permission settings screen for this app's package.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/**
 * The opcode alone decides what receiver and payload are cast to, so a task built with a
 * mismatched pair fails with ClassCastException only when invoke is called.
 */
public final class SwitchTask implements Function0 {
    public final byte opcode;
    public final Object receiver;
    public final Object payload;

    public SwitchTask(Object receiver, Object payload, byte opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 10: {
                MutableState<String> inputState = (MutableState<String>) this.payload;
                MastodonAccountSetup model = (MastodonAccountSetup) this.receiver;
                // A null value makes getClass throw NullPointerException before any parsing.
                String checkForUpdate = (String) inputState.getValue();
                checkForUpdate.getClass();
                String lowerCase = StringsKt.trim((CharSequence) checkForUpdate).toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                String stripped = StringsKt.removePrefix(StringsKt.removePrefix(lowerCase, "https://"), "http://");
                String beforePath = StringsKt.substringBefore(stripped, "/", stripped);
                String substring = StringsKt.substringBefore(beforePath, "?", beforePath);
                if (StringsKt.isBlank(substring)) {
                    MutableStateFlow store = model.getUiState();
                    Object current;
                    // The loop retries until no other update replaced the value between the read
                    // and the compare-and-set.
                    do {
                        current = store.getValue();
                    } while (!store.compareAndSet(current, AuthUiState.copy((AuthUiState) current, false, "Instance cannot be empty", null, 5)));
                } else {
                    // The cleaned host is passed in, not the raw input.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DragMutateBlock(model, substring, null, (byte) 11));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState<Boolean> shownState = (MutableState<Boolean>) this.receiver;
                Context context = (Context) this.payload;
                // The flag is cleared first, so it is already false even if startActivity throws.
                shownState.setValue(Boolean.FALSE);
                context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                return Unit.INSTANCE;
            }
            // An unsupported opcode fails only here, at call time, never at construction.
            default:
                // Ops 0-9, 11-14, 16-28 and the old default moved to SwitchTaskLibraryParts.java.
                throw new IllegalStateException("SwitchTask op " + opcode + " is not in the build");
        }
    }
}
