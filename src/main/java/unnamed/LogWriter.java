package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * Sends text written to this Writer to Log.d under one tag, one line at a time: a newline ends a
 * line, and flush or close send a partial line.
 */
public final class LogWriter extends Writer
{
	private final String tag;
	private StringBuilder buffer = new StringBuilder(128);

	public LogWriter(String tag)
	{
		this.tag = tag;
	}

	@Override public final void close()
	{
		flushLine();
	}

	@Override public final void flush()
	{
		flushLine();
	}

	@Override public final void write(char[] cbuf, int off, int len)
	{
		for (int i = 0; i < len; ++i)
		{
			char c = cbuf[off + i];
			if (c == '\n')
			{
				flushLine();
			}
			else
			{
				buffer.append(c);
			}
		}
	}

	private void flushLine()
	{
		// An empty buffer logs nothing, so consecutive newlines produce no blank entries.
		if (buffer.length() > 0)
		{
			Log.d(tag, buffer.toString());
			buffer.delete(0, buffer.length());
		}
	}
}
