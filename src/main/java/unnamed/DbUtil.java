package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room's performSuspending for the compiled coroutine bodies, which pass their continuation
 * first.
 */
public final class DbUtil {
    private DbUtil() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object performSuspending(Continuation continuation, RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performSuspending(db, isReadOnly, inTransaction, block, continuation);
    }
}
