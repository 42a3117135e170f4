/*
 * Checks the Difference arrays that computeDiff returns for pairs of strings and the line
 * splitting of LineIndexedAccess. It also checks what TestTool and Compare.main print, and the
 * line flags and character ranges of Compare and CharDiff. Printed output is caught by swapping
 * System.out. Files go into a JUnit temporary folder that is removed after each test.
 */
package diff;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiffTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Difference[] diff( String a, String b ) throws Exception {
        return new BuiltInDiffProvider().computeDiff( new StringReader( a ), new StringReader( b ) );
    }

    /**
     * The six fields are compared as one list, so a failure shows all of them together.
     */
    private static void check( Difference d, int fs, int fe, int ss, int se, String ft, String st ) {
        assertEquals( Arrays.asList( fs, fe, ss, se, ft, st ), Arrays.asList( d.getFirstStart(), d.getFirstEnd(),
            d.getSecondStart(), d.getSecondEnd(), d.getFirstText(), d.getSecondText() ) );
    }

    /**
     * System.out is restored in finally, so a failing run cannot leave the stream redirected for
     * later tests.
     */
    private static String capture( Runnable run ) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut( new PrintStream( out, true ) );
        try { run.run(); } finally { System.setOut( old ); }
        return out.toString();
    }

    private static Vector lines( String... lines ) {
        return new Vector( Arrays.asList( lines ) );
    }

    @Test
    public void computeDiffFindsDeletedChangedAndAddedLines() throws Exception {
        Difference[] d = diff( "x\nb\nc\nd\n", "b\nC\nd\ne\n" );
        assertEquals( 3, d.length );
        check( d[ 0 ], 1, 1, 0, 0, "x\n", null );
        check( d[ 1 ], 3, 3, 2, 2, "c\n", "C\n" );
        check( d[ 2 ], 4, 0, 4, 4, null, "e\n" );
    }

    @Test
    public void lineDiffRules() throws Exception {
        assertEquals( 0, diff( "a\nb\n", "a\nb\n" ).length );
        check( diff( "", "a\nb\n" )[ 0 ], 0, 0, 1, 2, null, "a\nb\n" );
        check( diff( "a\nb\n", "" )[ 0 ], 1, 2, 0, 0, "a\nb\n", null );
        // A last line without a terminator is compared and reported without one.
        check( diff( "a\nb", "a\nc" )[ 0 ], 2, 2, 2, 2, "b", "c" );
        LineIndexedAccess read = new LineIndexedAccess( new StringReader( "a\r\nb\n" ) );
        assertEquals( Arrays.asList( "a\r\n", "b\n" ), Arrays.asList( read.readFullyAt( 0, read.length() ) ) );
    }

    @Test
    public void testToolPrintsDifferencesAndMissingFile() throws Exception {
        File a = tmp.newFile( "a.txt" );
        File b = tmp.newFile( "b.txt" );
        Files.writeString( a.toPath(), "a\nb\n" );
        Files.writeString( b.toPath(), "a\nB\n" );
        String out = capture( () -> new TestTool( a.getPath(), b.getPath() ) );
        assertEquals( "First String = b\n\nSecond String = B\n\nFirst start = 2\nFirst end = 2\n"
            + "Second start = 2\nSecond end = 2\n", out );
        // A missing second file is expected to produce printed output that starts with the
        // exception name, not a thrown exception.
        out = capture( () -> new TestTool( a.getPath(), tmp.getRoot() + "/none.txt" ) );
        assertTrue( out, out.startsWith( "java.io.FileNotFoundException" ) );
    }

    @Test
    public void compareFlagsLinesAndCharacterRanges() {
        Compare com = new Compare( lines( "s\n", "del\n", "t\n", "abc\n", "more\n", "u\n" ),
                                   lines( "s\n", "t\n", "aXc\n", "u\n", "add\n" ) );
        assertArrayEquals( new int[] { Compare.EQUAL, Compare.DELETE, Compare.EQUAL, Compare.CHANGE, Compare.DELETE,
            Compare.EQUAL }, com.getFisrtLineFlag() );
        assertArrayEquals( new int[] { Compare.EQUAL, Compare.EQUAL, Compare.CHANGE, Compare.EQUAL, Compare.ADD },
            com.getSecondLineFlag() );
        assertArrayEquals( new int[][] { { 1, 1 } }, com.getFirstDiff( 3 ) );
        assertArrayEquals( new int[][] { { 1, 1 } }, com.getSecondDiff( 2 ) );
        assertNull( com.getFirstDiff( 4 ) );
    }

    @Test
    public void compareDemoReportsChangedLines() {
        String out = capture( () -> Compare.main( new String[ 0 ] ) );
        assertTrue( out, out.contains( "line:0 change\n0,7\nline:3 change\n" ) );
        assertTrue( out, out.contains( "line:0changed\nline:3changed\n0,0\n" ) );
    }

    @Test
    public void charDiffGivesUnmatchedRanges() {
        CharDiff d = new CharDiff( "abcd", "xbd" );
        // "abcd" against "xbd" leaves 'a' and 'c' unmatched on the first side and 'x' on the
        // second. These are asserted as inclusive 0-based ranges, and an empty side gives no
        // ranges.
        assertArrayEquals( new int[][] { { 0, 0 }, { 2, 2 } }, d.getFirstDiff() );
        assertArrayEquals( new int[][] { { 0, 0 } }, d.getSecondDiff() );
        d = new CharDiff( "", "ab" );
        assertEquals( 0, d.getFirstDiff().length );
        assertArrayEquals( new int[][] { { 0, 1 } }, d.getSecondDiff() );
    }
}
