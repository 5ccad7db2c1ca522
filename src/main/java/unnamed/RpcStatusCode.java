package unnamed;

/**
 * Maps status values to wire numbers 0 and 1; forNumber returns null for others, leaving
 * RpcStatusResponse at its fallback OK.
 */
public enum RpcStatusCode
{
	OK(0),
	RPC_ERROR(1),
	;

	private final int number;

	static
	{
		new RpcStatusCodeMap();
	}

	RpcStatusCode(int rawNumber)
	{
		this.number = rawNumber;
	}

	public final int getNumber()
	{
		return number;
	}

	public static RpcStatusCode forNumber(int value)
	{
		switch (value)
		{
			case 0:
				return OK;
			case 1:
				return RPC_ERROR;
			default:
				return null;
		}
	}
}
