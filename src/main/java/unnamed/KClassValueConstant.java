/*
 * Constant whose value is a class reference and whose type is the class named by
 * StandardNameTable.kClassName, applied to one argument. getType finds that class in the module's
 * built-ins and then derives the argument from the stored value. A local class value supplies its
 * type directly, while a normal value resolves its class id in the module.
 */
package unnamed;

public final class KClassValueConstant extends ConstantValueBase {
    public KClassValueConstant(ClassIdentifier classId, int arrayDimensions) {
        super(new NormalClassValue(new ClassLiteral(classId, arrayDimensions)));
    }

    public KClassValueConstant(Object obj) {
        super(obj);
    }

    @Override
    public final ResolvedType getType(ModuleView module) {
        module.getClass();
        TypeAttrs.companion.getClass();
        TypeAttrs attributes = TypeAttrs.empty;
        BuiltInsProvider builtIns = module.getBuiltIns();
        builtIns.getClass();
        ClassInfo klass = builtIns.getClassByName(StandardNameTable.kClassName.toSafeName());
        Object value = this.value;
        ClassValueKind kind = (ClassValueKind) value;
        ResolvedType argumentType;
        if (kind instanceof LocalClassValue) {
            argumentType = ((LocalClassValue) value).type;
        } else {
            // Any other value kind reaches Failures.unreachable, and null is returned.
            if (!(kind instanceof NormalClassValue)) {
                Failures.unreachable();
                return null;
            }
            ClassLiteral literal = ((NormalClassValue) value).literal;
            ClassIdentifier classId = literal.classId;
            int arrayDimensions = literal.arrayDimensions;
            ClassInfo resolvedClass = ComposeStateKt.findClass(module, classId);
            if (resolvedClass == null) {
                String[] errorArgs = {classId.toString(), String.valueOf(arrayDimensions)};
                // An unresolved class yields an error type that carries the class id and the
                // dimension count as text.
                argumentType = ErrorTypes.createErrorType(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, errorArgs);
            } else {
                PlainType defaultType = resolvedClass.getDefaultType();
                defaultType.getClass();
                ConcreteType type = TypeArguments.withStarProjections(defaultType);
                // Wrap the class type once per array dimension
                for (int dimension = 0; dimension < arrayDimensions; dimension++) {
                    // Example: two dimensions over class C give an array of arrays of C with star
                    // projections.
                    type = module.getBuiltIns().arrayTypeOf(type);
                }
                argumentType = type;
            }
        }
        return ComposeSurface.createSimpleType(attributes, klass, Factories.listOf(new ProjectedType(argumentType)));
    }
}
