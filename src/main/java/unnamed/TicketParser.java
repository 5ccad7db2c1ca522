/*
 * Parser behind Ticket.PARSER. a(...) runs Ticket's stream constructor.
 */
package unnamed;

final class TicketParser extends lU {
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new Ticket(input, extensionRegistry);
   }
}
