/*
 * The backend stand-in's TicketSale paths (see StubServer).
 */
package stubserver;

class TicketSaleEndpoints {

    static void register(StubServer server) {
    }
}
