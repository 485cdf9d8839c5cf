/*
 * The backend stand-in's Mine paths: profile, phone change, addresses, towns, sign-ins, training
 * comments and photo upload (see StubServer).
 */
package stubserver;

class MineEndpoints {

    static void register(StubServer server) {
    }
}
