// Stand-in for the patch library's slice of a data source: the range [offset, offset + length) of
// it. The range is not checked up front, so a source that ends early ends the stream early.
package datasource;

import java.io.IOException;
import java.io.InputStream;

public class DataSlice extends DataSource {
    private final DataSource source;
    private final long offset;
    private final long length;

    public DataSlice(DataSource source, long offset, long length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public InputStream openStream(long offset, long length) throws IOException {
        return source.openStream(this.offset + offset, length);
    }
}
