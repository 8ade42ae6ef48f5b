/*
 * Calls a reflected method in one of three ways chosen by kind, and every path first runs
 * CallerChecks.checkArguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends MethodInvoker {
    public final byte kind;

    public ReflectiveInvoker(Method method, boolean isSuspend, int expectedArgumentCount, byte kind) {
        super(method, isSuspend, expectedArgumentCount);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (kind) {
            // Kind 0 uses the first argument as receiver and the rest as call arguments. Kind 1
            // passes the first argument to checkObjectInstance but calls with a null receiver and
            // the rest. Any other kind calls with a null receiver and all arguments.
            case 0:
                args.getClass();
                CallerChecks.checkArguments(this, args);
                Object instance = args[0];
                // A single-element args gives an empty argument array: [obj] means receiver obj
                // and no arguments.
                Object[] methodArgs = args.length <= 1 ? new Object[0] : ArrayUtils.copyOfRange(args, 1, args.length);
                return callMethod(instance, methodArgs);
            case 1:
                args.getClass();
                CallerChecks.checkArguments(this, args);
                checkObjectInstance(ArrayUtils.first(args));
                return callMethod(null, args.length <= 1 ? new Object[0] : ArrayUtils.copyOfRange(args, 1, args.length));
            default:
                args.getClass();
                CallerChecks.checkArguments(this, args);
                return callMethod(null, args);
        }
    }
}
