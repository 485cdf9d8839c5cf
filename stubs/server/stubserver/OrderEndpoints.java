/*
 * The backend stand-in's Order paths (see StubServer).
 */
package stubserver;

class OrderEndpoints {

    static void register(StubServer server) {
    }
}
