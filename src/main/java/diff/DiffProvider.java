package diff;

import java.io.IOException;
import java.io.Reader;

/**
 * The base class for diff providers.
 *
 */
public abstract class DiffProvider {

    /**
     * Computes the differences between the contents of two readers.
     * @param first  A reader supplying the first text to be diffed.
     *
     * @param second A reader supplying the second text to be diffed.
     *
     * @return The list of differences.
     */
    public abstract Difference[] computeDiff(Reader first, Reader second)
        throws IOException;

}
