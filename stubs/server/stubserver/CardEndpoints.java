/*
 * The backend stand-in's Card paths: my orders, card package, recharge, bind and loss report,
 * member centre, coupons, user info and feedback (see StubServer).
 */
package stubserver;

class CardEndpoints {

    static void register(StubServer server) {
    }
}
