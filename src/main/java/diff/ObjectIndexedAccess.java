/*
 * Abstract random access to a sequence of objects by long position: read one, read many, or query
 * the total length.
 */
package diff;

import java.io.IOException;

public abstract class ObjectIndexedAccess 
{
	public abstract Object readAt( long pos ) throws IOException; 
	public abstract void readFullyAt( long pos, Object[] buffer ) throws IOException;
	public abstract Object[] readFullyAt( long pos, long len ) throws IOException;
	public abstract long length();
}
