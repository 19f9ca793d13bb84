// Stand-in for the patch library's data source: a length and a stream over any range of it.
package datasource;

import java.io.IOException;
import java.io.InputStream;

public abstract class DataSource {
    public abstract long length();

    public abstract InputStream openStream(long offset, long length) throws IOException;
}
