/*
 * Collects the bytes of a line that spans several reads of LineReader and turns them into a String
 * in the reader's charset. It drops one trailing carriage return, so a CR LF split across two
 * reads ends the same way as one found in a single buffer.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class LineBuffer
extends ByteArrayOutputStream 
{
	final LineReader reader;

	LineBuffer ( LineReader reader, int capacity ) 
	{
		super(capacity);
		this.reader = reader;
	}

	@Override
	public String toString() 
	{
		int size = count;
		// drop a trailing carriage return
		if (size > 0 && buf[size-1] == '\r') --size;
		
		try
		{
		    return new String( buf, 0, size, this.reader.charset.name() );
		}
		catch ( UnsupportedEncodingException e )
		{
			// LineReader accepts only the ASCII charset, whose name every Java platform supports,
			// so this branch is not expected to run.
			throw new AssertionError(e);
		}
    }
}
