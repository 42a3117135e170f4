package diff;

import java.io.IOException;
import java.io.Reader;

/**
 * A diff provider that computes diff using built in code.
 */
public class BuiltInDiffProvider extends DiffProvider {

    private static final int BUFF_LENGTH = 1024;

    /**
     * The display name and description are fixed strings.
     */
    public String getDisplayName() {
        return "Jane Sample";
    }

    public String getShortDescription() {
        return "All rights reserved.This product developed by Jane Sample.";
    }

    /**
     * Computes the line differences between the contents of two readers.
     * @param first  A reader supplying the first text to be diffed.
     *
     * @param second A reader supplying the second text to be diffed.
     *
     * @return The list of differences.
     */
    @Override
    public Difference[] computeDiff(Reader first, Reader second) throws IOException {
        // Both readers are read into line-indexed form and compared by LineDiff.
        LineIndexedAccess f = new LineIndexedAccess(first);
        LineIndexedAccess s = new LineIndexedAccess(second);
        return LineDiff.diff(f, s);
    }
}
