/*
 * The backend stand-in's Home paths (see StubServer).
 */
package stubserver;

class HomeEndpoints {

    static void register(StubServer server) {
    }
}
