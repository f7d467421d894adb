// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class CinemaApi {
    private final ApiStandIn api;

    CinemaApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
