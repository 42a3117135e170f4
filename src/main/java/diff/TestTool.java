/*
 * Command-line harness that compares two text files with LineDiff.diff and prints each
 * difference's two texts and start and end positions, then the elapsed time. Each file is opened
 * as a stream, read with the platform default charset, wrapped in a LineIndexedAccess and passed
 * on; any exception is caught and printed, not rethrown.
 */
package diff;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class TestTool 
{
    public TestTool() {
        // With no paths given, fixed Windows-style paths are used.
        this( "c:\\a.txt", "c:\\b.txt" );
    }
    
    public TestTool( String textPathA, String textPathB ) {
        File file1 = new File( textPathA );
        File file2 = new File( textPathB );
        // Try-with-resources closes both streams even when diffing throws; if the second file
        // fails to open, the first is still closed.
        try( FileInputStream stream1 = new FileInputStream( file1 );
             FileInputStream stream2 = new FileInputStream( file2 ) )
        {
            
            InputStreamReader reader1 = new InputStreamReader( stream1 );
            InputStreamReader reader2 = new InputStreamReader( stream2 );
            
            LineIndexedAccess lines1 = new LineIndexedAccess( reader1 );
            LineIndexedAccess lines2 = new LineIndexedAccess( reader2 );
            Difference[] diffs = LineDiff.diff( lines1, lines2 );
            
            for( int i = 0; i < diffs.length; i++ )
            {
                System.out.println( "First String = " + diffs[ i ].getFirstText() );
                System.out.println( "Second String = " + diffs[ i ].getSecondText() );
                System.out.println( "First start = " + diffs[ i ].getFirstStart() );
                System.out.println( "First end = " + diffs[ i ].getFirstEnd() );
                System.out.println( "Second start = " + diffs[ i ].getSecondStart() );
                System.out.println( "Second end = " + diffs[ i ].getSecondEnd() );
            }
        }
        catch( Exception e )
        {
            System.out.println( e + "" );
        }
    }
    
    public static void main( String[] args )
    {
        long time = System.currentTimeMillis();
        
        // Fewer than two arguments selects the default paths; any arguments past the second are
        // ignored.
        if ( args == null || args.length < 2 )
        {
            System.out.println( "use time = " + ( System.currentTimeMillis() - time ) + "  ms" );
            new TestTool();
        }
        else
        {
            new TestTool( args[ 0 ], args[ 1 ] );
        }
        
        // The constructor does all the work, so this span covers reading, diffing and printing.
        time = System.currentTimeMillis() - time;
        System.out.println( "use time = " + time + "  ms" );
    }
}
