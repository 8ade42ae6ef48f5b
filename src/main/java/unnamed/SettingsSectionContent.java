package unnamed;

import com.eltato.neofeed.R;

import java.util.List;

/**
 * One q02 serves three sections. Kind 0, kind 1 and every other value each pick a title, and only
 * the last kind appends an extra element.
 */
public final class SettingsSectionContent implements q02 {
    public final byte kind;
    public final List items;
    public final l02 leadingContent;
    public final l02 trailingContent;

    public SettingsSectionContent(List list, l02 functionN,
                                  l02 functionN2, byte b) {
        this.kind = b;
        this.items = list;
        this.leadingContent = functionN;
        this.trailingContent = functionN2;
    }

    @Override
	public final Object k(Object scope, Object p2, Object p3) {
        byte b = this.kind;
        vh6 unit = vh6.a;
        yw2 buttonState = (yw2) scope;
        rn0 composer = (rn0) p2;
        int i2 = (Integer) p3;
        switch (b) {
            case 0:
                buttonState.getClass();
                x12 composerImpl = (x12) composer;
                // The section is drawn only when T returns true for these flag bits. Otherwise W
                // is called and nothing is drawn, in every kind.
                if (composerImpl.T(i2 & 1, (i2 & 17) != 16)) {
                    IconColors.n(
                            StringResources.P(R.string.pref_cat_overlay, composerImpl),
                            this.items, null, this.leadingContent, this.trailingContent, composerImpl, 
                            
                            0x6040
                    );
                } else {
                    composerImpl.W();
                }
                break;
            case 1:
                buttonState.getClass();
                x12 composerImpl2 = (x12) composer;
                if (composerImpl2.T(i2 & 1, (i2 & 17) != 16)) {
                    IconColors.n(StringResources.P(R.string.title_service, composerImpl2),
                    this.items, null, this.leadingContent, this.trailingContent, composerImpl2, 
                    
                            0x6000
                    );
                } else {
                    composerImpl2.W();
                }
                break;
            default:
                buttonState.getClass();
                x12 composerImpl3 = (x12) composer;
                if (composerImpl3.T(i2 & 1, (i2 & 17) != 16)) {
                    IconColors.n(
                            StringResources.P(R.string.title_other, composerImpl3),
                            this.items, null, this.leadingContent, this.trailingContent, composerImpl3, 
                            
                            0x6040
                    );
                    // This is added after the list and only for the default kind.
                    hh1.k(composerImpl3, uk5.c(gn3.i, 8));
                } else {
                    composerImpl3.W();
                }
                break;
        }
        return unit;
    }
}
