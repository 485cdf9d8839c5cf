/*
 * The backend stand-in's Train paths (see StubServer).
 */
package stubserver;

class TrainEndpoints {

    static void register(StubServer server) {
    }
}
