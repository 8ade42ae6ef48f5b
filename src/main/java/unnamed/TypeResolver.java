/*
 * Supplies either the annotations or the Java type of one parameter of a callable, chosen by mode.
 * Mode 0 returns the annotations of the owner's descriptor, and any other mode resolves a Type. An
 * instance receiver of a callable whose descriptor has kind ordinal 2 maps to the Java class of
 * the containing declaration. Every other parameter takes the caller's parameter type at
 * owner.index.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeResolver extends Lambda implements Provider2 {
    public final byte mode;
    public final ParameterRef owner;

    public TypeResolver(ParameterRef owner, byte resolveType) {
        super(0);
        mode = resolveType;
        this.owner = owner;
    }

    @Override
    public Object resolveType() {
        switch (mode) {
            case 0 -> {
                ParamDescriptor declaration = owner.getDescriptor();
                return ReflectSupport.annotationsOf(declaration);
            }

            default -> {
                ParamDescriptor declaration = owner.getDescriptor();
                CallableRef context = owner.callable;
                Type resolveType;
                // A receiver inherited through a fake override resolves to the declaring class
                if (declaration instanceof ReceiverDescriptor && ColorUtils.areEqual(ReflectSupport.instanceReceiverOf(context.getDescriptor()), declaration) && context.getDescriptor().getKindOrdinal() == 2) {
                    Declaration val = context.getDescriptor().getContainingDeclaration();
                    resolveType = ReflectSupport.javaClassOf((ClassDeclaration) val);
                    if (resolveType == null) {
                        ReflectErrors.fail(declaration, "Cannot determine receiver Java type of inherited declaration: ");
                        resolveType = null;
                    }
                } else {
                    // owner.index must be a valid position in the caller's list of parameter
                    // types.
                    resolveType = (Type) context.getCaller().getParameterTypes().get(owner.index);
                }
                return resolveType;
            }
        }
    }
}
