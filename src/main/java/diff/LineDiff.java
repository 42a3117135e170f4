/*
 * Compares two line sequences. It reads both sides fully and fills a longest-common-subsequence
 * table from the end backwards. It then walks both sides from the start and emits one Difference
 * for each run of unmatched lines between matching lines, plus any run left after the last match.
 * Each Difference carries the run's lines joined as text.
 */
package diff;

import java.io.IOException;
import java.util.Vector;

/**
 * Line diff by a longest common subsequence of lines, found by dynamic programming.
 */
public class LineDiff 
{
    public static Difference[] diff( ObjectIndexedAccess first, ObjectIndexedAccess second ) throws IOException {
        Object[] a = first.readFullyAt( 0, first.length() );
        Object[] b = second.readFullyAt( 0, second.length() );
        int n = a.length;
        int m = b.length;
        // lcs[i][j] is the length of a longest common subsequence of a[i..] and b[j..].
        int[][] lcs = new int[ n + 1 ][ m + 1 ];
        // Both loops run backwards so that lcs[i+1][j+1], lcs[i+1][j] and lcs[i][j+1] are filled
        // before lcs[i][j]. Row n and column m stay 0.
        for( int i = n - 1; i >= 0; i-- )
            for( int j = m - 1; j >= 0; j-- )
                lcs[ i ][ j ] = a[ i ].equals( b[ j ] ) ? lcs[ i + 1 ][ j + 1 ] + 1 : Math.max( lcs[ i + 1 ][ j ], lcs[ i ][ j + 1 ] );
        
        Vector diffs = new Vector();
        int i = 0, j = 0, i0 = 0, j0 = 0;
        // On a mismatch, the first side's line is skipped whenever dropping it keeps as long a
        // common subsequence (a tie counts too). The second side's line is skipped only after the
        // first side is used up or loses. A matching pair closes the open run, and i0 and j0
        // restart just past it.
        while( i < n || j < m )
        {
            if( i < n && j < m && a[ i ].equals( b[ j ] ) )
            {
                add( diffs, a, i0, i, b, j0, j );
                i0 = ++i;
                j0 = ++j;
            }
            else if( j == m || ( i < n && lcs[ i + 1 ][ j ] >= lcs[ i ][ j + 1 ] ) )
                i++;
            else
                j++;
        }
        add( diffs, a, i0, n, b, j0, m );
        return (Difference[]) diffs.toArray( new Difference[ diffs.size() ] );
    }
    
    private static void add( Vector diffs, Object[] a, int i0, int i1, Object[] b, int j0, int j1 ) {
        if( i0 == i1 && j0 == j1 )
            return;
        // An empty side gets start equal to its count so far and end 0. For example, "x b c d"
        // against "b C d e" ends with i0=i1=4 and j0=3, j1=4, giving (4, 0, 4, 4).
        diffs.add( new Difference( i1 > i0 ? i0 + 1 : i0, i1 > i0 ? i1 : 0,
                                   j1 > j0 ? j0 + 1 : j0, j1 > j0 ? j1 : 0,
                                   text( a, i0, i1 ), text( b, j0, j1 ) ) );
    }
    
    private static String text( Object[] lines, int from, int to ) {
        if( from == to )
            return null;
        StringBuffer text = new StringBuffer();
        for( int i = from; i < to; i++ )
            text.append( lines[ i ] );
        return text.toString();
    }
}
