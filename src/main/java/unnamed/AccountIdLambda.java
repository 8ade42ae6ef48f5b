package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The default body's row content: the account's name and its delete, for the account known by id. */
final class AccountIdLambda implements Function3<RowScope, Composer, Integer, Unit> {
    private final long id;
    private final CoroutineScope scope;
    private final AccountsHolder holder;

    AccountIdLambda(long id, CoroutineScope scope, AccountsHolder holder, byte kind) {
        this.id = id;
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public Unit invoke(RowScope row, Composer composer, Integer flags) {
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The delete that the dialog confirms is the one of this id.
            holder.setSelectedId(id);
            AccountViews.actionRow(holder.name, null, new AccountActionLambda(scope, holder, (byte) 0), composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
