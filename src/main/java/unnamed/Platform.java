package unnamed;

/**
 * Maps platform values to wire numbers 0 and 1; forNumber returns null for any other number, and
 * the parser then ignores it.
 */
public enum Platform
{
	ANDROID(0),
	IOS(1),
	;

	private final int number;

	static
	{
		new PlatformMap();
	}

	Platform(int rawNumber)
	{
		this.number = rawNumber;
	}

	public final int getNumber()
	{
		return number;
	}

	public static Platform forNumber(int value)
	{
		switch (value)
		{
			case 0:
				return ANDROID;
			case 1:
				return IOS;
			default:
				return null;
		}
	}
}
