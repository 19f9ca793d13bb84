/*
 * Returns a value from one of three sources, chosen by which constructor built the provider. Type
 * 0 lowercases a ServiceCallback's payload, which must be a String. Type 1 asks a held ad view for
 * its value.
 */
package app.util;

import com.google.android.gms.internal.ads.v1_2;

import java.util.Locale;
import java.util.Objects;

import ads.client.InjectProvider;
import ads.client.ViewSource;

/**
 * The constructor fixes type, which selects the source get() reads. Type 2 always yields null.
 */
public final class ValueProvider implements InjectProvider {

    public final int type;
    public final Object source;

    public ValueProvider(ServiceCallback callback) {
        this.type = 0;
        this.source = callback;
    }

    public ValueProvider(f2.AdViewHolder holder) {
        this.type = 1;
        this.source = holder;
    }

    public ValueProvider(ViewSource viewSource) {
        this.type = 2;
        this.source = viewSource;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // Locale.ROOT keeps the lowercasing independent of the device locale, so for
                // example "I" always becomes "i".
                String lower = ((String) ((ServiceCallback) this.source).payload).toLowerCase(Locale.ROOT);
                Objects.requireNonNull(lower, "Cannot return null from a non-@Nullable @Provides method");
                return lower;
            }
            case 1: {
                v1_2 adView = (v1_2) ((f2.AdViewHolder) this.source).adView;
                // A holder with no ad view yields null rather than throwing.
                return adView == null ? null : adView.W();
            }
            default:
                return null;
        }
    }
}
