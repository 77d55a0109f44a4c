/*
 * Reads lines from a byte stream through its own buffer, ending each at LF and dropping a CR just
 * before it. readLine first looks for a LF in the bytes already buffered. If none is found, it
 * moves them into a LineBuffer and refills until a LF appears. readLine and close both lock on the
 * stream, and after close any readLine throws.
 */
package app.text;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

class LineReader
implements Closeable
{
	private static final byte CARRIAGE_RETURN = 0x0D;
	private static final byte LINE_FEED = 0x0A;

	private final InputStream stream;
	final Charset charset;
	
	/**
	 * Bytes from pos up to end are unread; end is set to -1 once a refill inside readLine's
	 * multi-read loop hits the end of the stream.
	 */
	private byte [] buffer;
	private int pos;
	private int end;

	public LineReader ( InputStream in, Charset charset ) 
	{
		this( in, 8192, charset );
	}
	
	public LineReader ( InputStream in, int capacity, Charset charset ) 
	{
		if ( in == null || charset == null ) throw new NullPointerException();
		if ( capacity < 0 ) throw new IllegalArgumentException( "capacity <= 0" );
		if ( !charset.equals( Charsets.ASCII ) ) throw new IllegalArgumentException( "Unsupported encoding" );
		
		this.stream = in;
		this.charset = charset;
		this.buffer = new byte [capacity];
	}

	/**
	 * Overwrites the whole buffer with the next read. On end of stream it throws EOFException and
	 * leaves pos and end as they were.
	 */
	private void fill() throws IOException 
	{
    	int result = stream.read( this.buffer, 0, this.buffer.length );
    	if ( result == -1 ) throw new EOFException();
    	this.pos = 0;
    	this.end = result;
    }

    @Override
    public void close() throws IOException 
    {
        // Nulling the buffer marks the reader closed, so a second close skips the stream and does
        // nothing.
        synchronized ( this.stream ) 
        {
            if ( this.buffer != null ) 
            {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

	/**
	 * True only after the multi-read loop in readLine met the end of the stream. An EOF on the
	 * first fill leaves end unchanged, so isEof stays false.
	 */
	public boolean isEof() 
    {
	    return this.end == -1;
    }
    
    public String readLine() throws IOException 
    {
        synchronized ( this.stream ) 
        {
            if ( this.buffer == null ) throw new IOException( "LineReader is closed" );
            // Refills only when every buffered byte is consumed; on the first call pos and end are
            // both 0.
            if ( this.pos >= this.end ) fill();

            for ( int i = this.pos; i != this.end; ++i )
            {
                if ( this.buffer[i] == LINE_FEED ) 
                {
                    int logicalEnd = i;
                    // The i != pos test stops an index of -1 when a blank line starts at 0. For
                    // "ab\r\n" with pos 0, i is 3, logicalEnd is 2, the line is "ab" and pos
                    // becomes 4.
                    if ( i != this.pos && this.buffer[i-1] == CARRIAGE_RETURN ) --logicalEnd;
                    String line = new String( this.buffer, this.pos, logicalEnd - this.pos, this.charset.name() );
                    this.pos = i + 1;
                    return line;
                }
            }

            // Sized for the leftover bytes plus 80 more for the rest of the line.
            LineBuffer out = new LineBuffer( this, this.end - this.pos + 80 );
            for (;;)
            {
                out.write( this.buffer, this.pos, this.end - this.pos );
                
                // marks end of stream if fill() throws
                this.end = -1;
                // If the stream ends here, EOFException propagates and the bytes gathered in out
                // are discarded, so a last line without LF is not returned.
                fill();
                
                for ( int i = this.pos; i != this.end; ++i )
                {
                    if ( this.buffer[i] == LINE_FEED )	//full line built in out
                    {
                        // A LF at the start of the new buffer adds nothing. Any CR from the end of
                        // the previous read then stays as the last byte in out, and
                        // LineBuffer.toString removes it.
                        if ( i != this.pos ) out.write( this.buffer, this.pos, i - this.pos );
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
