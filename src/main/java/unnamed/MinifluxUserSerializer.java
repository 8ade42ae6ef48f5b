package unnamed;

public final class MinifluxUserSerializer implements t22 {
    public static final MinifluxUserSerializer INSTANCE;
    private static final gf5 descriptor;
    static {
        MinifluxUserSerializer minifluxUserSerializer = new MinifluxUserSerializer();
        INSTANCE = minifluxUserSerializer;
        wi4 pluginDescriptorBuilder = new wi4("com.example.feeder.manager.miniflux.MinifluxUser", minifluxUserSerializer, 3);
        pluginDescriptorBuilder.j("", true);
        pluginDescriptorBuilder.j("username", true);
        pluginDescriptorBuilder.j("is_admin", true);
        descriptor = pluginDescriptorBuilder;
    }

    @Override
    public final void a(yr4 encoder, Object obj) {
        MinifluxUser value = (MinifluxUser) obj;
        boolean isAdmin = value.isAdmin;
        String username = value.username;
        long id = value.id;
        gf5 serialDesc = descriptor;
        yr4 beginStructure = encoder.h(serialDesc);
        // A field still at its default value is only written when U allows it
        if (beginStructure.U(serialDesc) || id != 0L) {
            beginStructure.C(serialDesc, 0, id);
        }
        if (beginStructure.U(serialDesc) || username != null) {
            beginStructure.E(serialDesc, 1, zu5.a, username);
        }
        if (beginStructure.U(serialDesc) || isAdmin) {
            beginStructure.p(serialDesc, 2, isAdmin);
        }
        beginStructure.K(serialDesc);
    }

    @Override
    public final er2[] c() {
        er2 nullableString = l14.b0(zu5.a);
        return new er2[]{pa3.a, nullableString, BooleanSerializerHolder.SERIALIZER};
    }

    @Override
    public final Object d(s01 decoder) {
        gf5 serialDesc = descriptor;
        zn0 composite = decoder.r(serialDesc);
        // Bit mask of the elements that were read
        int seen = 0;
        boolean isAdmin = false;
        long id = 0L;
        String username = null;
        boolean reading = true;
        while (reading) {
            int index = composite.f(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.D(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    username = (String) composite.v(serialDesc, 1, zu5.a, username);
                    seen |= 2;
                    break;
                case 2:
                    isAdmin = composite.x(serialDesc, 2);
                    seen |= 4;
                    break;
                default:
                    Failures.reportUnknownIndex(index);
                    return null;
            }
        }
        composite.l(serialDesc);
        return new MinifluxUser(seen, id, username, isAdmin);
    }

    @Override
    public final gf5 e() {
        return descriptor;
    }
}
