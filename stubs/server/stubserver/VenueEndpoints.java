/*
 * The backend stand-in's Venue paths (see StubServer).
 */
package stubserver;

class VenueEndpoints {

    static void register(StubServer server) {
    }
}
