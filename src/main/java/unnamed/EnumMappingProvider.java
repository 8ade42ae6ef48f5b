/*
 * Provider whose get() result depends on kind. Kind 0 gives a fixed-size list of four options
 * fetched from store.k() by ModuleFlags constants; any other kind builds an EnumMappings from
 * every IntEnumOption. For each option, the names in its fields i and p are resolved through
 * store.j(...).W() into two descriptors, which fill an option-to-mapped map, a field-to-mapped
 * map, and its reverse.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class EnumMappingProvider implements Provider2 {
    public final byte kind;
    public final Store store;

    public EnumMappingProvider(Store store, byte kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Store store = this.store;
        switch (b) {
            case 0:
                return Arrays.asList(new Option[]{store.k().a0(ModuleFlags.j), store.k().a0(ModuleFlags.l), store.k().a0(ModuleFlags.m), store.k().a0(ModuleFlags.k)});
            default:
                EnumMap enumMap = new EnumMap(IntEnumOption.class);
                HashMap hashMap2 = new HashMap();
                HashMap hashMap3 = new HashMap();
                IntEnumOption[] values = IntEnumOption.values();
                int length = values.length;
                int i = 0;
                while (i < length) {
                    IntEnumOption intEnumOption = values[i];
                    String name = intEnumOption.i.b();
                    // Any null name or descriptor reports code 46 or 47 through Store.a and then
                    // throws, so one unresolved option aborts the whole build.
                    if (name == null) {
                        Store.a(46);
                        throw null;
                    }
                    ValueDescriptor fieldDescriptor = store.j(name).W();
                    if (fieldDescriptor == null) {
                        Store.a(47);
                        throw null;
                    }
                    String mappedName = intEnumOption.p.b();
                    if (mappedName == null) {
                        Store.a(46);
                        throw null;
                    }
                    ValueDescriptor mappedEnumDescriptor = store.j(mappedName).W();
                    if (mappedEnumDescriptor == null) {
                        Store.a(47);
                        throw null;
                    }
                    enumMap.put(intEnumOption, mappedEnumDescriptor);
                    // If two options resolve to the same descriptor, the later one overwrites the
                    // earlier entry in these maps.
                    hashMap2.put(fieldDescriptor, mappedEnumDescriptor);
                    hashMap3.put(mappedEnumDescriptor, fieldDescriptor);
                    i++;
                }
                return new EnumMappings(enumMap, hashMap2, hashMap3);
        }
    }
}
