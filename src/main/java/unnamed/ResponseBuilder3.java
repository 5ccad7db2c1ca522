/*
 * Builds Response3 values without holding any state: buildPartial0 and build create a new
 * Response3 each time, the copy methods build one and merge it into a fresh builder, and mergeFrom
 * changes nothing. parsePartialFrom reads through Response3.PARSER and merges the result, even
 * from a failed parse.
 */
package unnamed;

public final class ResponseBuilder3
        extends mc
        implements ml
{
  static ResponseBuilder3 create()
  {
    return new ResponseBuilder3();
  }

  @Override
  public final lT a(lX input, ma extensionRegistry) throws me
  {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final mc c() {
    return copyBuilt();
  }

  @Override
  public final Object clone() {
    return copyBuilt();
  }

  @Override
  public final mc d() {
    super.d();
    return this;
  }

  @Override
  public final lT e() {
    return copyBuilt();
  }

  @Override
  public final mj f() {
    return buildPartial0();
  }

  ResponseBuilder3()
  {
  }

  private ResponseBuilder3 copyBuilt()
  {
    return new ResponseBuilder3().mergeFrom(buildPartial0());
  }

  public final Response3 build()
  {
    Response3 response = buildPartial0();
    // Response3.h always returns true, so build never throws here.
    if (!response.h()) {
      throw a(response);
    }
    return response;
  }

  private Response3 buildPartial0()
  {
    Response3 response = new Response3(this);
    return response;
  }

  private ResponseBuilder3 mergeFrom(Response3 other) {
    if (other == Response3.getDefaultInstance()) {
      return this;
    }
    return this;
  }

  @Override
  public final boolean h() {
    // With no fields, there is nothing that can be missing.
    return true;
  }

  private ResponseBuilder3 parsePartialFrom(lX x, ma extensionRegistry) throws me {
    Response3 parsed = null;
    try {
      parsed = (Response3)Response3.PARSER.a(x, extensionRegistry);
    }
    catch (me e)
    {
      parsed = (Response3)e.a();
      // The finally block still merges the partial message from the exception before the exception
      // propagates.
      throw e; } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
