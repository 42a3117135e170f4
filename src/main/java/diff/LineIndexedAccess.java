/*
 * Holds a text as a Vector of line Strings. The Reader constructor splits the text after each '\n'
 * and keeps the terminator, so "\r\n" stays whole. The other constructor keeps the given Vector
 * itself. The reads index that Vector with positions cast to int.
 */
package diff;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * The lines of a text, each String keeping its line terminator.
 */
public class LineIndexedAccess extends ObjectIndexedAccess 
{
    private Vector lines;
    
    public LineIndexedAccess( Reader reader ) throws IOException {
        lines = new Vector();
        BufferedReader in = new BufferedReader( reader );
        StringBuffer line = new StringBuffer();
        int c;
        while( ( c = in.read() ) != -1 )
        {
            line.append( (char) c );
            if( c == '\n' )
            {
                lines.add( line.toString() );
                line.setLength( 0 );
            }
        }
        // Trailing text with no '\n' still becomes a last line. Empty input yields no lines.
        if( line.length() > 0 )
            lines.add( line.toString() );
    }
    
    public LineIndexedAccess( Vector lines ) {
        this.lines = lines;
    }
    
    public Object readAt( long pos ) {
        return lines.get( (int) pos );
    }
    
    public void readFullyAt( long pos, Object[] buffer ) {
        for( int i = 0; i < buffer.length; i++ )
            buffer[ i ] = lines.get( (int) pos + i );
    }
    
    /**
     * Allocates exactly len slots and fills them from pos onwards.
     */
    public Object[] readFullyAt( long pos, long len ) {
        Object[] buffer = new Object[ (int) len ];
        readFullyAt( pos, buffer );
        return buffer;
    }
    
    public long length() {
        return lines.size();
    }
}
