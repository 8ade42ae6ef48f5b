/*
 * Creates, once when the class loads, four shared static registrations. The key manager and
 * primitive wrapper are tied to classes, and both template objects to one parsed type URL.
 */
package unnamed;

public abstract class AesGcmSivKeyTemplates {
    public static final KeyManagerRegistration keyManager;
    public static final KeyTemplateHolder keyTemplate;
    public static final PrimitiveWrapperRegistration primitiveWrapper;
    public static final KeyTemplateWrapper keyTemplateWrapper;

    static {
        TypeUrl typeUrl = TypeUrls.fromString("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyManager = new KeyManagerRegistration(x9.class);
        keyTemplate = new KeyTemplateHolder(typeUrl);
        primitiveWrapper = new PrimitiveWrapperRegistration(u9.class);
        keyTemplateWrapper = new KeyTemplateWrapper(typeUrl, new FontLog((byte) 7));
    }
}
