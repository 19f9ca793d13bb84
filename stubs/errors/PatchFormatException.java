// Stand-in for the patch library's error for a patch whose header is not understood.
package errors;

import java.io.IOException;

public class PatchFormatException extends IOException {
    public PatchFormatException(String message) {
        super(message);
    }
}
