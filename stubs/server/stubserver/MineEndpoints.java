/*
 * The backend stand-in's Mine paths (see StubServer).
 */
package stubserver;

class MineEndpoints {

    static void register(StubServer server) {
    }
}
