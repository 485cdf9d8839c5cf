/*
 * The backend stand-in's Parking paths (see StubServer).
 */
package stubserver;

class ParkingEndpoints {

    static void register(StubServer server) {
    }
}
