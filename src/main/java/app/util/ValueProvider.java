package app.util;

import com.google.android.gms.internal.ads.v1_2;

import java.util.Locale;
import java.util.Objects;

import ads.client.InjectProvider;
import ads.client.ViewSource;

/**
 * The constructor fixes _type_, which selects the source get() reads. Type 2 always yields null.
 */
public final class ValueProvider implements InjectProvider {

    public final int _type_;
    public final java.lang.Object source;

    public ValueProvider(ServiceCallback p) {
        this._type_ = 0;
        this.source = p;
    }

    public ValueProvider(f2.AdViewHolder p) {
        this._type_ = 1;
        this.source = p;
    }

    public ValueProvider(ViewSource p) {
        this._type_ = 2;
        this.source = p;
    }

    @Override
    public final Object get() {
        int i = this._type_;
        Object obj = this.source;
        switch (i) {
            case 0: {
                // Locale.ROOT keeps the lowercasing independent of the device locale, for example
                // Turkish dotted and dotless i.
                String lower = ((String) ((ServiceCallback) obj).payload).toLowerCase(Locale.ROOT);
                Objects.requireNonNull(lower, "Cannot return null from a non-@Nullable @Provides method");
                return lower;
            }
            case 1: {
                v1_2 r = (v1_2) ((f2.AdViewHolder) obj).adView;
                // Null when the holder has no view yet.
                return r == null ? null : r.W();
            }
            default:
                return null;
        }
    }
}
